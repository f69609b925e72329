/*
 * Static helpers that build Material dialogs and one popup menu from layouts. Each dialog inflates
 * its layout, shows it through MaterialAlertDialogBuilder and then makes the window background
 * transparent, so only the inflated layout is drawn. Choices flow back through Utils.setTheme, the
 * PreferenceManager, or the onColor and OnPopup callbacks. The color dialog keeps its four channel
 * values in one-element arrays that all of its slider and button lambdas share.
 */
package rk.android.app.appbar.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.manager.PreferenceManager;
import rk.android.app.appbar.views.ColorView;

public class Dialogs {
    public static void showWhatsNewDialog(Context context,
                                          LayoutInflater inflater,
                                          PreferenceManager preferenceManager,boolean isManual) {
        // If the package lookup throws, 1 is used as the version code.
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),0).versionCode;
        }catch (Exception ignore){
        }
        // The dialog shows when the installed code exceeds the stored one (stored defaults to 0)
        // or when asked for manually. The new code is saved first, so the automatic dialog appears
        // once per version.
        if(versionCode>preferenceManager.getVersionNumber()||isManual) {
            preferenceManager.setVersionNumber(versionCode);
            View view = inflater.inflate(R.layout.dialog_release, null);
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                    .setView(view)
                    .setCancelable(true)
                    .show();
            MaterialButton button = view.findViewById(R.id.button_ok);
            button.setOnClickListener(v -> alertDialog.dismiss());
            // getWindow is only read after show(); requireNonNull turns a missing window into a
            // NullPointerException.
            Objects.requireNonNull(alertDialog.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void showThemeDialog(Context context, LayoutInflater layoutInflater,
                                       PreferenceManager preferenceManager,Class<?> mainActivity) {
        View view = layoutInflater.inflate(R.layout.dialog_theme,null);
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(true)
                .show();
        Objects.requireNonNull(alertDialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RadioButton light = view.findViewById(R.id.radio_light);
        RadioButton dark = view.findViewById(R.id.radio_dark);
        RadioButton system = view.findViewById(R.id.radio_system);
        RadioButton battery = view.findViewById(R.id.radio_battery);
        // Checks the radio that matches the current default night mode. Any value other than yes,
        // no or auto-battery, including follow-system, checks the system option.
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                dark.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_NO:
                light.setChecked(true);
                break;
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                battery.setChecked(true);
                break;
            default:
                system.setChecked(true);
                break;
        }
        // The listeners are attached after the preselection above, so those setChecked calls do
        // not trigger setTheme or dismiss the dialog.
        light.setOnCheckedChangeListener((compoundButton, b) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_NO, mainActivity);
            alertDialog.dismiss();
        });
        dark.setOnCheckedChangeListener((compoundButton, b) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_YES, mainActivity);
            alertDialog.dismiss();
        });
        battery.setOnCheckedChangeListener(((compoundButton, b) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, mainActivity);
            alertDialog.dismiss();
        }));
        system.setOnCheckedChangeListener((compoundButton, b) -> {
            Utils.setTheme(context, preferenceManager, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, mainActivity);
            alertDialog.dismiss();
        });

    }


    /**
     * Shows a popup anchored to the view and maps three menu items to OnPopup methods;
     * onDoubleClick is never called from here.
     */
    public static void listIconPopup(Context context, View view,
                                     OnPopup onPopup)
    {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.shortcut_popup,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_edit) {
                onPopup.onEdit();
            } else if(item.getItemId() == R.id.action_label) {
                onPopup.onEditLabel();
            } else if(item.getItemId() == R.id.action_remove) {
                onPopup.onRemove();
            }
            // Returning false reports the click as not consumed, after the callback has already
            // run.
            return false;
        });
        popupMenu.show();

    }

    //shortcut maker promotion
    public static void showShortcutDialog(Context context, LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.dialog_shortcut_maker,null);
        AlertDialog alertDialog= new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(true)
                .show();
        MaterialButton button = view.findViewById(R.id.button_ok);
        // The link opens through Utils.openLink, and the dialog closes afterwards.
        button.setOnClickListener(v -> {
            Utils.openLink(context,"https://play.google.com/store/apps/details?id=com.example.shortcutmaker");
            alertDialog.dismiss();
        });
        Objects.requireNonNull(alertDialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * titleText becomes the title. intColor is the starting ARGB color. callback receives the chosen
     * color as an int.
     */
    public static void selectColor(Context context, String titleText,
                                   LayoutInflater inflater,
                                   int intColor, onColor callback)
    {
        View view = inflater.inflate(R.layout.dialog_color,null);
        AlertDialog alertDialog= new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(true)
                .show();
        Objects.requireNonNull(alertDialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = view.findViewById(R.id.title);
        TextInputEditText editText = view.findViewById(R.id.edit);
        ImageView colorIcon = view.findViewById(R.id.color_icon);
        ImageView oldColorIcon = view.findViewById(R.id.old_color_icon);
        ColorView colorViewAlpha = view.findViewById(R.id.color_alpha);
        ColorView colorViewRed = view.findViewById(R.id.color_red);
        ColorView colorViewGreen = view.findViewById(R.id.color_green);
        ColorView colorViewBlue = view.findViewById(R.id.color_blue);
        MaterialButton buttonNo = view.findViewById(R.id.button_no);
        MaterialButton buttonYes = view.findViewById(R.id.button_Yes);
        title.setText(titleText);
        // -999 means no color was set yet
        if(intColor==Constants.INVALID_COLOR)
            intColor = Utils.getAttrColor(context,R.attr.colorPrimary);
        // Lambdas can only capture effectively final locals, so each channel sits in a one-element
        // array that the listeners can update. For example, 0x80FF0000 gives alpha 128, red 255,
        // green 0 and blue 0.
        final int[] alpha = {Color.alpha(intColor)};
        final int[] red = {Color.red(intColor)};
        final int[] green = {Color.green(intColor)};
        final int[] blue = {Color.blue(intColor)};
        // Both previews start at the initial color; oldColorIcon keeps it as a reference while
        // colorIcon follows the sliders.
        oldColorIcon.setImageTintList(ColorStateList.valueOf(Color.argb(Color.alpha(intColor),
                Color.red(intColor),Color.green(intColor),Color.blue(intColor))));
        colorIcon.setImageTintList(ColorStateList.valueOf(Color.argb(Color.alpha(intColor),
                Color.red(intColor),Color.green(intColor),Color.blue(intColor))));
        colorViewAlpha.setProgress(alpha[0]);
        colorViewRed.setProgress(red[0]);
        colorViewGreen.setProgress(green[0]);
        colorViewBlue.setProgress(blue[0]);

        // Seeds the text field with eight hex digits, e.g. "80FF0000" for the example above.
        editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));

        // Every slider listener follows the same path: store the value truncated to int, update
        // its label, recolor the preview, and rewrite the hex field. Any typed text is replaced on
        // each slider move.
        colorViewAlpha.setOnSliderListener((slider, value, fromUser) -> {
            alpha[0] = (int) value;
            colorViewAlpha.setValueText(alpha[0]);
            colorIcon.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0],
                    green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        colorViewRed.setOnSliderListener((slider, value, fromUser) -> {
            red[0] = (int) value;
            colorViewRed.setValueText(red[0]);
            colorIcon.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0],
                    green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        colorViewGreen.setOnSliderListener((slider, value, fromUser) -> {
            green[0] = (int) value;
            colorViewGreen.setValueText(green[0]);
            colorIcon.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0],
                    green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        colorViewBlue.setOnSliderListener((slider, value, fromUser) -> {
            blue[0] = (int) value;
            colorViewBlue.setValueText(blue[0]);
            colorIcon.setImageTintList(ColorStateList.valueOf(Color.argb(alpha[0], red[0],
                    green[0], blue[0])));
            editText.setText(getHexString(alpha[0], red[0], green[0], blue[0]));
        });
        // buttonYes only dismisses the dialog; no color is reported through the callback.
        buttonYes.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        // buttonNo parses the field with "#" prefixed, so "FF0000" gives opaque red and "80FF0000"
        // half-transparent red. If parsing throws, the current slider values are reported instead.
        buttonNo.setOnClickListener(v -> {
            try {
                // With a null text, no color is reported, but the dialog still closes.
                if(editText.getText()!=null)
                    callback.OnColorSelected(Color.parseColor("#" + editText.getText().toString()));
            }catch (Exception e){
                callback.OnColorSelected(Color.parseColor("#" + getHexString(alpha[0], red[0], green[0], blue[0])));
            }
            alertDialog.dismiss();
        });
    }
    /**
     * Each channel becomes two uppercase hex digits in ARGB order: (255, 18, 52, 86) gives
     * "FF123456". This assumes every channel is in 0..255.
     */
    public static String getHexString(int a, int r, int g, int b) {
        return String.format("%02x", a).toUpperCase() + String.format("%02x", r).toUpperCase() +
                String.format("%02x", g).toUpperCase() + String.format("%02x", b).toUpperCase();
    }

    public static void showHelp(Context context, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_help,null);
        AlertDialog alertDialog= new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(true)
                .show();
        MaterialButton button = view.findViewById(R.id.button_ok);
        button.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        Objects.requireNonNull(alertDialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Receives the final ARGB int from the color dialog.
     */
    public interface onColor{
        void OnColorSelected(int intColor);
    }
    /**
     * Menu actions for a shortcut; listIconPopup calls the edit, label and remove methods.
     */
    public interface OnPopup{
        void onEdit();
        void onRemove();
        void onEditLabel();
        void onDoubleClick();
    }

}
