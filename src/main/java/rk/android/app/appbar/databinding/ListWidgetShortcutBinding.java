/*
 * Binds the list_widget_shortcut layout, a RelativeLayout root with four ImageViews, a nested
 * RelativeLayout and a TextView, to typed fields. ll is the root itself, cast directly rather than
 * found by ID. inflate builds the tree and passes its root to bind. bind resolves the seven
 * ID-based children in a fixed order and creates the binding only when all are present, otherwise
 * it throws naming the first missing ID.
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

public final class ListWidgetShortcutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeBottom;

  @NonNull
  public final ImageView badgeTop;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, assigned by casting the root rather than by searching for it.
   */
  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final ImageView paddingBottom;

  @NonNull
  public final ImageView paddingTop;

  /**
   * A separate RelativeLayout found by the rl_icon ID, unlike ll, which is the root.
   */
  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView title;

  private ListWidgetShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeBottom, @NonNull ImageView badgeTop, @NonNull ImageView icon,
      @NonNull RelativeLayout ll, @NonNull ImageView paddingBottom, @NonNull ImageView paddingTop,
      @NonNull RelativeLayout rlIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeBottom = badgeBottom;
    this.badgeTop = badgeTop;
    this.icon = icon;
    this.ll = ll;
    this.paddingBottom = paddingBottom;
    this.paddingTop = paddingTop;
    this.rlIcon = rlIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWidgetShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWidgetShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attachment happens only through
    // addView, which requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.list_widget_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWidgetShortcutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The order is badge_bottom, badge_top, icon, padding_bottom, padding_top, rl_icon, title. If
    // badge_top and title are both missing, the message names badge_top.
    missingId: {
      id = R.id.badge_bottom;
      ImageView badgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (badgeBottom == null) {
        break missingId;
      }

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

      // The cast sits between the icon and padding_bottom lookups. A non-RelativeLayout root
      // throws ClassCastException before any later missing view can be reported.
      RelativeLayout ll = (RelativeLayout) rootView;

      id = R.id.padding_bottom;
      ImageView paddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingBottom == null) {
        break missingId;
      }

      id = R.id.padding_top;
      ImageView paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      // The type is inferred from the assignment. A view under rl_icon that is not a
      // RelativeLayout throws ClassCastException here.
      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again and passed alongside ll, so getRoot and ll return the same object.
      return new ListWidgetShortcutBinding((RelativeLayout) rootView, badgeBottom, badgeTop, icon,
          ll, paddingBottom, paddingTop, rlIcon, title);
    }
    // id holds the last ID assigned before the failed lookup, and getResourceName converts it to a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
