/*
 * A compound control that combines a slider, an icon and a text label for choosing one colour
 * channel value. initView inflates the layout, then reads the slider's range and step and the icon
 * tint from ColorView attributes. The label shows the value as two lowercase hex digits.
 */
package rk.android.app.appbar.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import rk.android.app.appbar.R;
import rk.android.app.appbar.util.Utils;

public class ColorView extends RelativeLayout {

    Context context;
    AttributeSet attrs;
    int styleAttr;

    TextView colorText;
    ImageView colorIcon;
    Slider slider;

    public ColorView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        this.styleAttr = defStyleAttr;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.view_color, this);
        // In the one-argument constructor attrs is null, so every lookup returns its default: 0
        // for the slider bounds and step, and the theme's colorPrimary for the tint.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ColorView, styleAttr, 0);

        colorText = findViewById(R.id.text_color);
        colorIcon = findViewById(R.id.icon_color);
        slider = findViewById(R.id.slider);

        setAttrsToView(typedArray);
        // The TypedArray is released only after setAttrsToView has read all values from it.
        typedArray.recycle();
    }

    public void setAttrsToView(TypedArray attrs) {
        slider.setValueFrom(attrs.getFloat(R.styleable.ColorView_color_slider_min, 0));
        slider.setValueTo(attrs.getFloat(R.styleable.ColorView_color_slider_max, 0));
        slider.setStepSize(attrs.getFloat(R.styleable.ColorView_color_slider_step, 0));
        int tint = attrs.getColor(R.styleable.ColorView_color_icon, Utils.getAttrColor(context, R.attr.colorPrimary));
        colorIcon.setImageTintList(ColorStateList.valueOf(tint));
    }

    /**
     * The value must lie inside the slider's configured range; for example, 255 shows "ff" and 10
     * shows "0a".
     */
    public void setProgress(int value) {
        slider.setValue(value);
        colorText.setText(String.format("%02x", value));
    }

    /**
     * Changes only the label and leaves the slider where it is.
     */
    public void setValueText(int value) {
        colorText.setText(String.format("%02x", value));
    }

    public void setOnSliderListener(Slider.OnChangeListener listener) {
        slider.addOnChangeListener(listener);
    }
}
