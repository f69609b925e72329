/*
 * Builds the two dialogs used to manage a shortcut bar, a delete confirmation and a rename prompt,
 * and formats colors as hex strings. Each dialog inflates its own layout and shows it through a
 * cancelable Material alert with a transparent window background, then wires its buttons. Results
 * go back only through the OnDeleteDialog or OnDialog callback passed in.
 */
package rk.android.app.appbar.activities.appbar.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import rk.android.app.appbar.R;
import rk.android.app.appbar.constant.Constants;
import rk.android.app.appbar.database.ShortcutBar;

public class BarUtils {

    public static void deleteBar(Context context, LayoutInflater inflater, ShortcutBar shortcutBar, OnDeleteDialog onDelete) {
        View alertLayout = inflater.inflate(R.layout.dialog_confirm, null);
        AlertDialog alert = new MaterialAlertDialogBuilder(context).setView(alertLayout).setCancelable(true).show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MaterialButton confirmButton = alertLayout.findViewById(R.id.button_Yes);
        MaterialButton dismissButton = alertLayout.findViewById(R.id.button_no);
        TextView alertTitle = alertLayout.findViewById(R.id.alertTitle);
        TextView alertInfo = alertLayout.findViewById(R.id.alertInfo);
        // The string templates contain Constants.DEFAULT_ALIAS as a placeholder, and every
        // occurrence is replaced with the bar's title, in both the title and the description.
        alertTitle.setText(context.getResources().getString(R.string.dialog_delete_title).replace(Constants.DEFAULT_ALIAS, shortcutBar.getTitle(context)));
        alertInfo.setText(context.getResources().getString(R.string.dialog_delete_desc).replace(Constants.DEFAULT_ALIAS, shortcutBar.getTitle(context)));
        dismissButton.setOnClickListener(v -> alert.dismiss());
        confirmButton.setOnClickListener(v -> {
            // The callback runs before the dialog closes; the no button and cancelling the dialog
            // skip it.
            onDelete.onSubmit();
            alert.dismiss();
        });
    }

    public static void renameBar(Context context, LayoutInflater inflater, String title, OnDialog onDialog) {
        View alertLayout = inflater.inflate(R.layout.dialog_name, null);
        AlertDialog alert = new MaterialAlertDialogBuilder(context).setView(alertLayout).setCancelable(true).show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MaterialButton doneButton = alertLayout.findViewById(R.id.button_done);
        MaterialButton cancelButton = alertLayout.findViewById(R.id.button_cancel);
        TextInputEditText editText = alertLayout.findViewById(R.id.name_edit_text);
        // A title equal to Constants.DEFAULT_STRING starts the field empty instead of showing that
        // value.
        if (title.equals(Constants.DEFAULT_STRING)) {
            editText.setText("");
        } else {
            editText.setText(title);
        }

        cancelButton.setOnClickListener(v -> alert.dismiss());
        doneButton.setOnClickListener(v -> {
            // Empty input closes the dialog without calling onSubmit, but text made only of spaces
            // is not empty and is passed on as typed.
            if (!(editText.getText() == null || editText.getText().toString().equals(""))) {
                onDialog.onSubmit(editText.getText().toString());
            }
            alert.dismiss();
        });
    }



    public interface OnDialog {
        void onSubmit(String title);
    }

    public interface OnDeleteDialog {
        void onSubmit();
    }

    /**
     * Gives #AARRGGBB in upper case with two zero-padded hex digits per channel; alpha 255, red
     * 16, green 0 and blue 171 give #FF1000AB.
     */
    public static String getHexString(int color) {
        return "#" + String.format("%02x", Color.alpha(color)).toUpperCase() + String.format("%02x", Color.red(color)).toUpperCase() + String.format("%02x", Color.green(color)).toUpperCase() + String.format("%02x", Color.blue(color)).toUpperCase();
    }
}
