package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.StackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

/**
 * Binding for widget_app_bar_stack: a RelativeLayout root with a background and two separate
 * StackViews, all required.
 */
@SuppressLint("NonConstantResourceId")
public final class WidgetAppBarStackBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final StackView stackView;

    @NonNull
    public final StackView stackViewLoop;

    @NonNull
    public static WidgetAppBarStackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Digunakan untuk inflate layout XML, hasilnya sendiri adalah object yang kalian buat
     * @param inflater object LayoutInflater dari Activity / Fragment
     * @param parent ViewGroup tempat layout di inflate
     * @param attachToParent true jika View layout harus di tambahkan ke parent View
     */
    @NonNull
    public static WidgetAppBarStackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false here so inflate returns the layout root, not the parent.
        View root = inflater.inflate(R.layout.widget_app_bar_stack, parent, false);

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
    public static WidgetAppBarStackBinding bind(@NonNull View rootView) {
        // id follows each lookup so the exception names the first missing ID, in the order
        // background, stack_view, stack_view_loop.
        int id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);

        if (background != null) {
            id = R.id.stack_view;
            StackView stack_view = ViewBindings.findChildViewById(rootView, R.id.stack_view);

            if (stack_view != null) {
                id = R.id.stack_view_loop;
                // The two stacks use distinct IDs; a layout with only one StackView fails here.
                StackView stack_view_loop = ViewBindings.findChildViewById(rootView, R.id.stack_view_loop);

                if (stack_view_loop != null) return new WidgetAppBarStackBinding((RelativeLayout) rootView, background, stack_view, stack_view_loop);
            }
        }

        // Reached only when a lookup returned null; the root cast runs only once all three are
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private WidgetAppBarStackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background, @NonNull StackView stack_view, @NonNull StackView stack_view_loop) {
        this.rootView = rootView;
        this.background = background;
        // stack_view and stack_view_loop share a type, so swapping them in the constructor call
        // would still compile.
        this.stackView = stack_view;
        this.stackViewLoop = stack_view_loop;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return this.rootView; }

}
