package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

/**
 * Binding for view_search. Five children are looked up; searchLayout is not looked up.
 */
@SuppressLint("NonConstantResourceId")
public final class ViewSearchBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout appBar;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final View backView;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Digunakan untuk inflate layout XML, hasilnya sendiri adalah object yang kalian buat
     * @param inflater object LayoutInflater dari Activity / Fragment
     * @param parent ViewGroup tempat layout di inflate
     * @param attachToParent true jika View layout harus di tambahkan ke parent View
     */
    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false here so inflate returns the layout root, not the parent.
        View root = inflater.inflate(R.layout.view_search, parent, false);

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
    public static ViewSearchBinding bind(@NonNull View rootView) {
        // Lookup order is app_bar, back, back_view, close, search_edit; id tracks the current ID so
        // the exception names the first one missing.
        int id = R.id.app_bar;
        RelativeLayout app_bar = ViewBindings.findChildViewById(rootView, R.id.app_bar);

        if (app_bar != null) {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, R.id.back);

            if (back != null) {
                id = R.id.back_view;
                // back_view is typed as plain View, so any widget with this ID satisfies it.
                View back_view = ViewBindings.findChildViewById(rootView, R.id.back_view);

                if (back_view != null) {
                    id = R.id.close;
                    ImageButton close = ViewBindings.findChildViewById(rootView, R.id.close);

                    if (close != null) {
                        id = R.id.search_edit;
                        EditText search_edit = ViewBindings.findChildViewById(rootView, R.id.search_edit);

                        if (search_edit != null) {
                            // The root view doubles as the search layout
                            FrameLayout frame_layout = (FrameLayout) rootView;
                            // rootView and searchLayout are the same instance, so hiding or
                            // resizing searchLayout applies to the whole inflated view.
                            return new ViewSearchBinding(frame_layout, app_bar, back, back_view, close, search_edit, frame_layout);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ViewSearchBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout app_bar, @NonNull ImageButton back, @NonNull View back_view, @NonNull ImageButton close, @NonNull EditText search_edit, @NonNull FrameLayout search_layout) {
        this.rootView = rootView;
        this.appBar = app_bar;
        this.back = back;
        this.backView = back_view;
        this.close = close;
        this.searchEdit = search_edit;
        this.searchLayout = search_layout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

}
