/*
 * Binds the item_app layout, a RelativeLayout holding a CheckBox, an ImageView and a TextView, to
 * typed fields. inflate loads the layout under an optional parent and delegates to bind, which
 * resolves each child by ID and builds the binding only when all three are found.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final ImageView imageApp;

  @NonNull
  public final TextView textAppName;

  /**
   * Receives views already checked non-null by bind. It only stores them and performs no lookups
   * of its own.
   */
  private ItemAppBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxSelect,
      @NonNull ImageView imageApp, @NonNull TextView textAppName) {
    this.rootView = rootView;
    this.checkboxSelect = checkboxSelect;
    this.imageApp = imageApp;
    this.textAppName = textAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take layout parameters matching that
    // parent's type before it is optionally added below.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The order is checkbox_select, image_app, text_app_name. If the checkbox and the name are
    // both missing, the exception names checkbox_select, because the first failure stops the
    // search.
    missingId: {
      id = R.id.checkbox_select;
      CheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.image_app;
      ImageView imageApp = ViewBindings.findChildViewById(rootView, id);
      if (imageApp == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of another class throws ClassCastException even
      // when all three children were found.
      return new ItemAppBinding((RelativeLayout) rootView, checkboxSelect, imageApp, textAppName);
    }
    // id keeps the value set just before the failed lookup, which is what ties the message to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
