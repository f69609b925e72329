/*
 * Builds one row of a settings screen from a single inflated layout. initView reads the styled
 * attributes, and setAttrsToView uses settings_type to fill title and info, choose which of the
 * icon, option, slider, switch or checkbox to show, and set the three dividers. After that,
 * callers drive the row through public setters and the public child fields. Slider rows also get
 * plus and minus buttons wired through RepeatListener, and the enabled flag, kept by enable and
 * disable, dims the row and gates performToggle.
 */
package rk.android.app.appbar.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import rk.android.app.appbar.R;
import rk.android.app.appbar.util.Utils;
import rk.android.app.appbar.views.search.RepeatListener;

/**
 * A single settings row whose visible children depend on its settings_type attribute. All
 * children are inflated every time, and each type hides the ones it does not use.
 */
public class SettingsView extends RelativeLayout {

    /**
     * The values of the settings_type attribute, one case each in setAttrsToView.
     */
    public static final int SETTINGS_TEXT = 0;
    public static final int SETTINGS_ICON = 1;
    public static final int SETTINGS_ICON_WITH_OPTION = 2;
    public static final int SETTINGS_SLIDER = 3;
    public static final int SETTINGS_TOGGLE = 4;

    public static final int SETTINGS_TOGGLE_WITH_ICON = 5;
    public static final int SETTINGS_CHECKBOX = 6;
    public static final int SETTINGS_CHECKBOX_WITH_ICON = 7;
    public static final int SETTINGS_SWITCH_COLORED = 8;
    public static final int SETTINGS_TEXT_WITH_OPTION = 9;

    public static final String SETTINGS_ALIAS = "#ALIAS#";

    /**
     * Mirrors the last enable() or disable() call and is read by performToggle; because it is
     * public, writing it directly changes only that gate, not alpha or child states.
     */
    public boolean enabled = true;
    /**
     * Alpha applied to the inner layout by disable and enable: half transparent when disabled,
     * opaque when enabled.
     */
    public static final float SETTINGS_DISABLE_ALPHA = 0.5f;
    public static final float SETTINGS_ENABLE_ALPHA = 1.0f;

    /**
     * Saved by the constructors before initView, which reads all three. The one-argument
     * constructor leaves attrs null and styleAttr 0, so the type falls back to SETTINGS_ICON and
     * the dividers stay hidden unless the theme supplies values.
     */
    Context context;
    AttributeSet attrs;
    int styleAttr;

    /**
     * Assigned once in initView and never replaced, so callers may work on these children
     * directly.
     */
    public ImageView icon;
    public RelativeLayout layout;
    public TextView title, info, text;
    public SwitchMaterial toggle;
    public Slider slider;
    public CheckBox checkBox;
    public ImageView option, slider_add, slider_remove;

    public View divider_top, divider_bottom, divider_right;

    public SettingsView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    public SettingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        this.styleAttr = defStyle;
        initView();
    }

    private void initView() {
        // Attaches the layout to this row, so the lookups below find the children under this view.
        inflate(context, R.layout.view_settings, this);

        // The array lives only for initView: setAttrsToView reads it and it is recycled right
        // after, so a caller of the public setAttrsToView must pass its own unrecycled array.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SettingsView, styleAttr, 0);

        layout = findViewById(R.id.layout);
        title = findViewById(R.id.title);
        info = findViewById(R.id.info);
        text = findViewById(R.id.text);
        icon = findViewById(R.id.icon);
        option = findViewById(R.id.option);
        toggle = findViewById(R.id.toggle);
        checkBox = findViewById(R.id.checkbox);
        slider = findViewById(R.id.slider);
        slider_add = findViewById(R.id.slider_add);
        slider_remove = findViewById(R.id.slider_remove);

        divider_top = findViewById(R.id.view_top);
        divider_bottom = findViewById(R.id.view_bottom);
        divider_right = findViewById(R.id.view_right);

        setAttrsToView(arr);

        arr.recycle();
    }

    public void setAttrsToView(TypedArray arr) {
        // A missing settings_type gives SETTINGS_ICON. A number outside 0 to 9 matches no case, so
        // no text is set and every child keeps the layout's visibility; the dividers below are
        // still applied.
        switch (arr.getInt(R.styleable.SettingsView_settings_type, SETTINGS_ICON)) {
            case SETTINGS_TEXT:
                // An absent title or info yields null, which a TextView shows as empty text.
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                text.setVisibility(GONE);
                icon.setVisibility(GONE);
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setVisibility(GONE);
                toggle.setVisibility(GONE);
                checkBox.setVisibility(GONE);
                break;
            case SETTINGS_ICON:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                text.setVisibility(GONE);
                icon.setVisibility(VISIBLE);
                icon.setImageDrawable(arr.getDrawable(R.styleable.SettingsView_settings_icon));
                // settings_color_enable gates this tint. If it is false, the drawable keeps its
                // own colours.
                if (arr.getBoolean(R.styleable.SettingsView_settings_color_enable, false)) {
                    // Without settings_icon_color the tint falls back to the theme's colorPrimary,
                    // read through Utils.getAttrColor.
                    icon.setImageTintList(ColorStateList.valueOf(arr.getColor(R.styleable.SettingsView_settings_icon_color, Utils.getAttrColor(context, R.attr.colorPrimary))));
                }
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setVisibility(GONE);
                toggle.setVisibility(GONE);
                checkBox.setVisibility(GONE);
                break;
            case SETTINGS_ICON_WITH_OPTION:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                text.setVisibility(GONE);
                icon.setVisibility(VISIBLE);
                icon.setImageDrawable(arr.getDrawable(R.styleable.SettingsView_settings_icon));
                if (arr.getBoolean(R.styleable.SettingsView_settings_color_enable, false)) {
                    icon.setImageTintList(ColorStateList.valueOf(arr.getColor(R.styleable.SettingsView_settings_icon_color, Utils.getAttrColor(context, R.attr.colorPrimary))));
                }
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                // Unlike the main icon, the option icon is tinted for every row of this type,
                // again with colorPrimary as the fallback.
                option.setImageDrawable(arr.getDrawable(R.styleable.SettingsView_settings_option_icon));
                option.setImageTintList(ColorStateList.valueOf(arr.getColor(R.styleable.SettingsView_settings_option_icon_color, Utils.getAttrColor(context, R.attr.colorPrimary))));
                option.setVisibility(VISIBLE);
                toggle.setVisibility(GONE);
                checkBox.setVisibility(GONE);
                break;
            case SETTINGS_SLIDER:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                // This type hides info and shows text instead, which setProgress later fills with
                // the value.
                info.setVisibility(GONE);
                text.setVisibility(VISIBLE);
                icon.setVisibility(GONE);
                slider.setVisibility(VISIBLE);
                slider_add.setVisibility(VISIBLE);
                slider_remove.setVisibility(VISIBLE);
                // All four read 0 when absent, so a row lacking them spans 0 to 0 at 0. With min
                // 0, max 100, value 50 and step 5, the slider snaps to multiples of 5.
                slider.setValueFrom(arr.getFloat(R.styleable.SettingsView_settings_slider_min, 0));
                slider.setValueTo(arr.getFloat(R.styleable.SettingsView_settings_slider_max, 0));
                slider.setValue(arr.getFloat(R.styleable.SettingsView_settings_slider_value, 0));
                slider.setStepSize(arr.getFloat(R.styleable.SettingsView_settings_slider_step, 0));
                option.setVisibility(GONE);
                toggle.setVisibility(GONE);
                checkBox.setVisibility(GONE);
                // Only slider rows get button listeners; other types leave slider_add and
                // slider_remove hidden and unwired.
                initSliderListeners();
                break;
            case SETTINGS_TOGGLE:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                text.setVisibility(GONE);
                icon.setVisibility(GONE);
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setVisibility(GONE);
                toggle.setVisibility(VISIBLE);
                checkBox.setVisibility(GONE);
                break;
            case SETTINGS_TOGGLE_WITH_ICON:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                text.setVisibility(GONE);
                icon.setVisibility(VISIBLE);
                icon.setImageDrawable(arr.getDrawable(R.styleable.SettingsView_settings_icon));
                if (arr.getBoolean(R.styleable.SettingsView_settings_color_enable, false)) {
                    icon.setImageTintList(ColorStateList.valueOf(arr.getColor(R.styleable.SettingsView_settings_icon_color, Utils.getAttrColor(context, R.attr.colorPrimary))));
                }
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setVisibility(GONE);
                toggle.setVisibility(VISIBLE);
                checkBox.setVisibility(GONE);
                break;
            case SETTINGS_CHECKBOX:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                text.setVisibility(GONE);
                icon.setVisibility(GONE);
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setVisibility(GONE);
                toggle.setVisibility(GONE);
                checkBox.setVisibility(VISIBLE);
                break;
            case SETTINGS_CHECKBOX_WITH_ICON:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                text.setVisibility(GONE);
                icon.setVisibility(VISIBLE);
                icon.setImageDrawable(arr.getDrawable(R.styleable.SettingsView_settings_icon));
                if (arr.getBoolean(R.styleable.SettingsView_settings_color_enable, false)) {
                    icon.setImageTintList(ColorStateList.valueOf(arr.getColor(R.styleable.SettingsView_settings_icon_color, Utils.getAttrColor(context, R.attr.colorPrimary))));
                }
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setVisibility(GONE);
                toggle.setVisibility(GONE);
                checkBox.setVisibility(VISIBLE);
                break;
            case SETTINGS_SWITCH_COLORED:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                // The same settings_color_enable gates the title colour here rather than an icon
                // tint.
                if (arr.getBoolean(R.styleable.SettingsView_settings_color_enable, false)) {
                    // Falls back to the theme's colorPrimaryText when settings_title_color is
                    // absent.
                    title.setTextColor(ColorStateList.valueOf(arr.getColor(R.styleable.SettingsView_settings_title_color, Utils.getAttrColor(context, R.attr.colorPrimaryText))));
                }
                // Applied for this type whether or not colouring is on; 16 when
                // settings_title_size is absent, read as a plain float and taken as sp.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, arr.getFloat(R.styleable.SettingsView_settings_title_size, 16));
                info.setVisibility(GONE);
                text.setVisibility(GONE);
                icon.setVisibility(GONE);
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setVisibility(GONE);
                toggle.setVisibility(VISIBLE);
                checkBox.setVisibility(GONE);
                break;
            case SETTINGS_TEXT_WITH_OPTION:
                title.setText(arr.getText(R.styleable.SettingsView_settings_title));
                info.setText(arr.getText(R.styleable.SettingsView_settings_info));
                // Only this type changes the info typeface, to the condensed sans-serif family.
                info.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                text.setVisibility(GONE);
                icon.setVisibility(GONE);
                slider.setVisibility(GONE);
                slider_add.setVisibility(GONE);
                slider_remove.setVisibility(GONE);
                option.setImageDrawable(arr.getDrawable(R.styleable.SettingsView_settings_option_icon));
                option.setImageTintList(ColorStateList.valueOf(arr.getColor(R.styleable.SettingsView_settings_option_icon_color, Utils.getAttrColor(context, R.attr.colorPrimary))));
                option.setVisibility(VISIBLE);
                toggle.setVisibility(GONE);
                checkBox.setVisibility(GONE);
                break;
        }

        // Each divider is set independently of the type and of the others, hidden unless its flag
        // is true.
        if (arr.getBoolean(R.styleable.SettingsView_setting_top_divider, false)) {
            divider_top.setVisibility(VISIBLE);
        } else {
            divider_top.setVisibility(GONE);
        }

        if (arr.getBoolean(R.styleable.SettingsView_setting_bottom_divider, false)) {
            divider_bottom.setVisibility(VISIBLE);
        } else {
            divider_bottom.setVisibility(GONE);
        }

        if (arr.getBoolean(R.styleable.SettingsView_setting_right_divider, false)) {
            divider_right.setVisibility(VISIBLE);
        } else {
            divider_right.setVisibility(GONE);
        }
    }

    /**
     * The buttons move the value by one step (1 on a slider with no step size). Each one stops
     * once the value reaches its bound.
     */
    private void initSliderListeners() {
        slider_add.setOnTouchListener(new RepeatListener(400, 100, view -> {
            if (slider.getValue() < slider.getValueTo()) {
                // Example: value 95, step 10, max 100 gives min(105, 100) = 100, and the guard
                // then stops further presses. The label text is not changed here, only the slider
                // value.
                slider.setValue(Math.min(slider.getValue() + (slider.getStepSize() > 0 ? slider.getStepSize() : 1), slider.getValueTo()));
            }
        }));

        slider_remove.setOnTouchListener(new RepeatListener(400, 100, view -> {
            if (slider.getValue() > slider.getValueFrom()) {
                // Example: value 3, step 5, min 0 gives max(-2, 0) = 0.
                slider.setValue(Math.max(slider.getValue() - (slider.getStepSize() > 0 ? slider.getStepSize() : 1), slider.getValueFrom()));
            }
        }));
    }

    //Using for Each
    public void setTitle(String text) {
        title.setText(text);
    }

    //Using for Text
    public void setInfo(String text) {
        info.setText(text);
    }

    //Using for Icon
    public void setImageIcon(Icon icon) {
        this.icon.setImageIcon(icon);
        // Every image overload applies the same 5 dp padding on each side; at density 2.0 that is
        // 10 px.
        int spacing = getDP(context, 5);
        this.icon.setPadding(spacing, spacing, spacing, spacing);
    }

    public void setImageIcon(Bitmap bitmap) {
        this.icon.setImageBitmap(bitmap);
        int spacing = getDP(context, 5);
        this.icon.setPadding(spacing, spacing, spacing, spacing);
    }

    public void setImageIcon(Drawable drawable) {
        this.icon.setImageDrawable(drawable);
        int spacing = getDP(context, 5);
        this.icon.setPadding(spacing, spacing, spacing, spacing);
    }

    public void setImageIcon(int id) {
        this.icon.setImageResource(id);
        int spacing = getDP(context, 5);
        this.icon.setPadding(spacing, spacing, spacing, spacing);
    }

    public void setImageTint(int tint) {
        // Overrides any tint taken from attributes; clearImageTint removes it so the image shows
        // its own colours.
        this.icon.setImageTintList(ColorStateList.valueOf(tint));
    }

    public void clearImageTint() {
        this.icon.setImageTintList(null);
    }

    //Using for Slider
    public void setProgress(int progress) {
        // The label shows the plain number, so 7 displays "7".
        slider.setValue(progress);
        text.setText(String.valueOf(progress));
    }

    public void setProgress(int progress, int[] text) {
        slider.setValue(progress);
        // The int[] goes to TextView.setText(int), so it holds string resource ids indexed by
        // progress; progress must lie between 0 and text.length - 1, or the array read throws.
        this.text.setText(text[progress]);
    }

    public void setOnSliderListener(Slider.OnChangeListener listener) {
        // Adds rather than replaces, so each call stacks another listener, while the switch and
        // checkbox setters below replace theirs.
        this.slider.addOnChangeListener(listener);
    }

    public int getProgress() {
        // The cast truncates toward zero, so 2.7 reads as 2.
        return (int) slider.getValue();
    }

    //Using for Switch
    public void setSwitchState(boolean value) {
        // CompoundButton.setChecked calls the checked-change listener when the state actually
        // changes, so setting state from code after setOnSwitchListener triggers that listener.
        toggle.setChecked(value);
    }

    public void setOnSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        toggle.setOnCheckedChangeListener(listener);
    }

    //Using for Checkbox
    public void setCheckBoxState(boolean value) {
        checkBox.setChecked(value);
    }

    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void performToggle() {
        if (enabled) {
            // Clicks both controls whatever the row type, so each one flips and reports to its own
            // listener; nothing happens while the row is disabled.
            toggle.performClick();
            checkBox.performClick();
        }
    }

    public void disable() {
        // Dims and disables the inner layout plus the switch and checkbox, then records the state
        // that performToggle checks; enable reverses each step with full alpha.
        layout.setAlpha(SETTINGS_DISABLE_ALPHA);
        layout.setEnabled(false);
        toggle.setEnabled(false);
        checkBox.setEnabled(false);
        enabled = false;
    }

    public void enable() {
        layout.setAlpha(SETTINGS_ENABLE_ALPHA);
        layout.setEnabled(true);
        toggle.setEnabled(true);
        checkBox.setEnabled(true);
        enabled = true;
    }

    //Get the dp value by density
    public static int getDP(Context context, int value) {
        // Multiplies by the screen density and truncates: 5 dp at density 2.75 is 13.75, giving 13
        // px.
        return (int) (value * Utils.getDensity(context));
    }
}
