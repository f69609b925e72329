/*
 * Binds the list_icon layout, a RelativeLayout root with a TextView named extra and an ImageView
 * named icon, to final fields. inflate loads the layout and delegates to bind. bind checks both
 * children and creates the binding only if neither lookup returns null.
 */
package rk.android.app.appbar.databinding;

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

import rk.android.app.appbar.R;

public final class ListIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView extra;

  @NonNull
  public final ImageView icon;

  private ListIconBinding(@NonNull RelativeLayout rootView, @NonNull TextView extra,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.extra = extra;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters for the root. It is attached only through
    // the explicit addView.
    View root = inflater.inflate(R.layout.list_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIconBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // extra is looked up first, then icon. A layout missing both reports extra.
    missingId: {
      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Otherwise this throws
      // ClassCastException rather than the missing-view exception.
      return new ListIconBinding((RelativeLayout) rootView, extra, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
