package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import rk.android.app.appbar.R;

/**
 * Binding for view_color. All three children are required; bind never returns a partial binding.
 */
@SuppressLint("NonConstantResourceId")
public final class ViewColorBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconColor;

    @NonNull
    public final com.google.android.material.slider.Slider slider;

    @NonNull
    public final TextView textColor;

    @NonNull
    public static ViewColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Digunakan untuk inflate layout XML, hasilnya sendiri adalah object yang kalian buat
     * @param inflater object LayoutInflater dari Activity / Fragment
     * @param parent ViewGroup tempat layout di inflate
     * @param attachToParent true jika View layout harus di tambahkan ke parent View
     */
    @NonNull
    public static ViewColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below so the returned view is the layout root rather than
        // the parent, which inflate returns when asked to attach.
        View root = inflater.inflate(R.layout.view_color, parent, false);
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
    public static ViewColorBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the exception names the first missing view in
        // the order icon_color, slider, text_color.
        int id = R.id.icon_color;
        ImageView icon_color = ViewBindings.findChildViewById(rootView, R.id.icon_color);

        if (icon_color != null) {
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, R.id.slider);

            if (slider != null) {
                id = R.id.text_color;
                TextView text_color = ViewBindings.findChildViewById(rootView, R.id.text_color);

                // The root cast runs only after all children are found, so a non-RelativeLayout
                // root is reported as a cast failure, not a missing view.
                if (text_color != null) return new ViewColorBinding((RelativeLayout) rootView, icon_color, slider, text_color);
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ViewColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon_color, @NonNull com.google.android.material.slider.Slider slider, @NonNull TextView text_color) {
        this.rootView = rootView;
        this.iconColor = icon_color;
        this.slider = slider;
        this.textColor = text_color;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return this.rootView; }

}
