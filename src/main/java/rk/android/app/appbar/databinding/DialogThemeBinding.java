/*
 * Binds the dialog_theme layout, a RelativeLayout holding four RadioButtons and a title TextView,
 * to typed final fields. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind can also be called directly on a root inflated elsewhere. The lookups run in a
 * fixed order, and the binding is created only when all five views exist, so every public field is
 * non-null once construction succeeds.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioBattery;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioButton radioSystem;

  @NonNull
  public final TextView title;

  private DialogThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioBattery, @NonNull RadioButton radioDark,
      @NonNull RadioButton radioLight, @NonNull RadioButton radioSystem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.radioBattery = radioBattery;
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.radioSystem = radioSystem;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The manual addView keeps attachment separate from
    // lookup, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run radio_battery, radio_dark, radio_light, radio_system, then title. The first null
    // breaks out, so if radio_dark and title are both absent, only radio_dark is reported.
    missingId: {
      id = R.id.radio_battery;
      RadioButton radioBattery = ViewBindings.findChildViewById(rootView, id);
      if (radioBattery == null) {
        break missingId;
      }

      id = R.id.radio_dark;
      RadioButton radioDark = ViewBindings.findChildViewById(rootView, id);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radio_light;
      RadioButton radioLight = ViewBindings.findChildViewById(rootView, id);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.radio_system;
      RadioButton radioSystem = ViewBindings.findChildViewById(rootView, id);
      if (radioSystem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-ID exception.
      return new DialogThemeBinding((RelativeLayout) rootView, radioBattery, radioDark, radioLight,
          radioSystem, title);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. The
    // failure surfaces as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
