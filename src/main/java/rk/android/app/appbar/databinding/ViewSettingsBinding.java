/*
 * Wraps an inflated settings-row layout in a holder that exposes sixteen required child views as
 * final fields, plus a LinearLayout root. Callers either inflate the layout through one of the two
 * inflate overloads, or pass an existing tree to bind. The inflate overloads build the tree
 * detached, optionally add it to a parent, and then pass it to bind. bind looks up each child by
 * ID in a fixed order and constructs the holder only when every lookup succeeds; otherwise it
 * throws and names the first absent ID. Instances never hold a null view and cannot be changed
 * after construction.
 */
package rk.android.app.appbar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import rk.android.app.appbar.R;

@SuppressLint("NonConstantResourceId")
public final class ViewSettingsBinding implements ViewBinding {

    /**
     * The same object passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView info;

    /**
     * A RelativeLayout child looked up by R.id.layout, separate from the LinearLayout root.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ImageView option;

    @NonNull
    public final RelativeLayout rlOption;

    @NonNull
    public final RelativeLayout rlStart;

    @NonNull
    public final com.google.android.material.slider.Slider slider;

    @NonNull
    public final ImageView sliderAdd;

    @NonNull
    public final ImageView sliderRemove;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial toggle;

    /**
     * viewBottom, viewRight and viewTop are held only as plain View, so their type in the layout
     * can change without touching this class as long as each ID stays.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewRight;

    @NonNull
    public final View viewTop;

    @NonNull
    public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Digunakan untuk inflate layout XML, hasilnya sendiri adalah object yang kalian buat
     * @param inflater object LayoutInflater dari Activity / Fragment
     * @param parent ViewGroup tempat layout di inflate
     * @param attachToParent true jika View layout harus di tambahkan ke parent View
     */
    @NonNull
    public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params, while
        // adding the view is left to the next step.
        View root = inflater.inflate(R.layout.view_settings, parent, false);

        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; this is the only place the
            // nullable parent is dereferenced.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Digunakan untuk mendapatkan object View dari object layout yang sudah di inflate
     */
    @NonNull
    public static ViewSettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception names the first missing ID. Lookups run in
        // a fixed order, checkbox through view_top, and stop at the first null.
        int id = R.id.checkbox;
        // If checkbox is missing, id is still R.id.checkbox and control goes straight to the
        // throw. If checkbox through option are found but rl_option is absent, the message ends in
        // the resource name of rl_option.
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);

        if (checkbox != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);

            if (icon != null) {
                id = R.id.info;
                TextView info = ViewBindings.findChildViewById(rootView, R.id.info);

                if (info != null) {
                    id = R.id.layout;
                    RelativeLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);

                    if (layout != null) {
                        id = R.id.option;
                        ImageView option = ViewBindings.findChildViewById(rootView, R.id.option);

                        if (option != null) {
                            id = R.id.rl_option;
                            RelativeLayout rl_option = ViewBindings.findChildViewById(rootView, R.id.rl_option);

                            if (rl_option != null) {
                                id = R.id.rl_start;
                                RelativeLayout rl_start = ViewBindings.findChildViewById(rootView, R.id.rl_start);

                                if (rl_start != null) {
                                    id = R.id.slider;
                                    Slider slider = ViewBindings.findChildViewById(rootView, R.id.slider);

                                    if (slider != null) {
                                        id = R.id.slider_add;
                                        ImageView slider_add = ViewBindings.findChildViewById(rootView, R.id.slider_add);

                                        if (slider_add != null) {
                                            id = R.id.slider_remove;
                                            ImageView slider_remove = ViewBindings.findChildViewById(rootView, R.id.slider_remove);

                                            if (slider_remove != null) {
                                                id = R.id.text;
                                                TextView text = ViewBindings.findChildViewById(rootView, R.id.text);

                                                if (text != null) {
                                                    id = R.id.title;
                                                    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

                                                    if (title != null) {
                                                        id = R.id.toggle;
                                                        SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);

                                                        if (toggle != null) {
                                                            id = R.id.view_bottom;
                                                            View view_bottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);

                                                            if (view_bottom != null) {
                                                                id = R.id.view_right;
                                                                View view_right = ViewBindings.findChildViewById(rootView, R.id.view_right);

                                                                if (view_right != null) {
                                                                    id = R.id.view_top;
                                                                    View view_top = ViewBindings.findChildViewById(rootView, R.id.view_top);

                                                                    // Only reached after all sixteen lookups returned
                                                                    // non-null; the root must be a LinearLayout or the
                                                                    // cast throws ClassCastException.
                                                                    if (view_top != null) return new ViewSettingsBinding((LinearLayout) rootView, checkbox, icon, info, layout, option, rl_option, rl_start, slider, slider_add, slider_remove, text, title, toggle, view_bottom, view_right, view_top);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returned null. getResourceName turns the numeric ID into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // ID is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing rather than returning a partial binding keeps every @NonNull field populated,
        // so callers can use the fields without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private, so bind, after its null checks, is the only way to create an instance. Several
     * parameters share a type, such as icon, option, slider_add and slider_remove as ImageView, so
     * swapping arguments would still compile yet wire the wrong views.
     */
    private ViewSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull ImageView icon, @NonNull TextView info, @NonNull RelativeLayout layout, @NonNull ImageView option, @NonNull RelativeLayout rl_option, @NonNull RelativeLayout rl_start, @NonNull Slider slider, @NonNull ImageView slider_add, @NonNull ImageView slider_remove, @NonNull TextView text, @NonNull TextView title, @NonNull com.google.android.material.switchmaterial.SwitchMaterial toggle, @NonNull View view_bottom, @NonNull View view_right, @NonNull View view_top) {
        this.rootView = rootView;
        // Each snake_case ID becomes a camelCase field, for example rl_option to rlOption and
        // view_bottom to viewBottom.
        this.checkbox = checkbox;
        this.icon = icon;
        this.info = info;
        this.layout = layout;
        this.option = option;
        this.rlOption = rl_option;
        this.rlStart = rl_start;
        this.slider = slider;
        this.sliderAdd = slider_add;
        this.sliderRemove = slider_remove;
        this.text = text;
        this.title = title;
        this.toggle = toggle;
        this.viewBottom = view_bottom;
        this.viewRight = view_right;
        this.viewTop = view_top;
    }

    /**
     * This covariant override of ViewBinding.getRoot returns LinearLayout, so callers get the
     * concrete root type without casting.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() { return this.rootView; }

}
