/*
 * Binds the dialog_shortcut_maker layout to typed fields. inflate loads the layout and hands its
 * root to bind, which finds two TextViews and a MaterialButton under it and stores them with the
 * RelativeLayout root. Callers can also pass a root inflated elsewhere straight to bind. Both
 * paths end in the same lookup, so a layout lacking any of the three IDs fails the same way.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import rk.android.app.appbar.R;

public final class DialogShortcutMakerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertInfo;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final MaterialButton buttonOk;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private DialogShortcutMakerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertInfo, @NonNull TextView alertTitle, @NonNull MaterialButton buttonOk) {
    this.rootView = rootView;
    this.alertInfo = alertInfo;
    this.alertTitle = alertTitle;
    this.buttonOk = buttonOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so parent only supplies layout
    // parameters for the root. Attaching, if asked for, is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shortcut_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutMakerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alertInfo;
      TextView alertInfo = ViewBindings.findChildViewById(rootView, id);
      if (alertInfo == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      return new DialogShortcutMakerBinding((RelativeLayout) rootView, alertInfo, alertTitle,
          buttonOk);
    }
    // This is reached only through a break. id still holds the ID whose lookup returned null, so
    // the message names the first missing view. For example, it names button_ok when both
    // TextViews exist but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
