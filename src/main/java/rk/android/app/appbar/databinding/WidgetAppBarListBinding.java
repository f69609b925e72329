package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

/**
 * Binding for widget_app_bar_list: a RelativeLayout root with a background image and a list, both
 * required.
 */
@SuppressLint("NonConstantResourceId")
public final class WidgetAppBarListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ListView listView;

    @NonNull
    public static WidgetAppBarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Digunakan untuk inflate layout XML, hasilnya sendiri adalah object yang kalian buat
     * @param inflater object LayoutInflater dari Activity / Fragment
     * @param parent ViewGroup tempat layout di inflate
     * @param attachToParent true jika View layout harus di tambahkan ke parent View
     */
    @NonNull
    public static WidgetAppBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false here so inflate returns the layout root instead of the parent.
        View root = inflater.inflate(R.layout.widget_app_bar_list, parent, false);

        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Digunakan untuk mendapatkan object View dari object layout yang sudah di inflate
     */
    @NonNull
    public static WidgetAppBarListBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so the exception names background if both are missing
        // and list_view only when background was found.
        int id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);

        if (background != null) {
            id = R.id.list_view;
            ListView list_view = ViewBindings.findChildViewById(rootView, R.id.list_view);

            if (list_view != null) return new WidgetAppBarListBinding((RelativeLayout) rootView, background, list_view);
        }

        // Reached only when a lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private WidgetAppBarListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background, @NonNull ListView list_view) {
        this.rootView = rootView;
        this.background = background;
        this.listView = list_view;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return this.rootView; }
}
