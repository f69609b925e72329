/*
 * Binds the list_widget_list layout to a LinearLayout root, two ImageViews and a TextView, plus
 * ll, which is the root itself rather than a looked-up child. inflate builds the tree from the
 * layout and delegates to bind. bind resolves badge_top, icon and title by ID and throws naming
 * the first missing one.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

public final class ListWidgetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeTop;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, taken by casting the root in bind instead of by an ID lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView title;

  private ListWidgetListBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeTop,
      @NonNull ImageView icon, @NonNull LinearLayout ll, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeTop = badgeTop;
    this.icon = icon;
    this.ll = ll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters and attached separately, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWidgetListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.badge_top;
      ImageView badgeTop = ViewBindings.findChildViewById(rootView, id);
      if (badgeTop == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast runs before the title lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException even if title is also missing.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ll and the root argument refer to one object. The second cast of rootView cannot fail once
      // the earlier one has passed.
      return new ListWidgetListBinding((LinearLayout) rootView, badgeTop, icon, ll, title);
    }
    // id still holds badge_top, icon or title, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
