package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

/**
 * Binding for view_seekbar_color. The bar is a platform SeekBar, not the Material Slider used in
 * view_color.
 */
@SuppressLint("NonConstantResourceId")
public final class ViewSeekbarColorBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView value;

    @NonNull
    public static ViewSeekbarColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Digunakan untuk inflate layout XML, hasilnya sendiri adalah object yang kalian buat
     * @param inflater object LayoutInflater dari Activity / Fragment
     * @param parent ViewGroup tempat layout di inflate
     * @param attachToParent true jika View layout harus di tambahkan ke parent View
     */
    @NonNull
    public static ViewSeekbarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below so the layout root is what gets bound.
        View root = inflater.inflate(R.layout.view_seekbar_color, parent, false);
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
    public static ViewSeekbarColorBinding bind(@NonNull View rootView) {
        // id follows the current lookup so the exception names the first missing ID, in the order
        // icon, seek_bar, value.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);

        if (icon != null) {
            id = R.id.seek_bar;
            SeekBar seek_bar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);

            if (seek_bar != null) {
                id = R.id.value;
                TextView value = ViewBindings.findChildViewById(rootView, R.id.value);

                if (value != null) return new ViewSeekbarColorBinding((RelativeLayout) rootView, icon, seek_bar, value);
            }
        }

        // Reached only when a lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ViewSeekbarColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull SeekBar seekBar, @NonNull TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.seekBar = seekBar;
        this.value = value;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return this.rootView; }

}
