/*
 * Binds the list_widget layout, whose root is a MaterialCardView, to three ImageViews, a
 * RecyclerView, a plain View and a TextView. inflate builds the tree from the layout resource and
 * passes the root to bind. bind resolves the six children in a fixed order. It returns a binding
 * only when all of them exist, otherwise it throws naming the first missing ID.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import rk.android.app.appbar.R;

public final class ListWidgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView addApps;

  @NonNull
  public final ImageView backup;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed only as View, so callers get no subclass methods on list_view without a cast of their
   * own.
   */
  @NonNull
  public final View listView;

  @NonNull
  public final ImageView style;

  @NonNull
  public final TextView title;

  /**
   * Every argument comes from bind's non-null checks, so no field is ever null after construction.
   */
  private ListWidgetBinding(@NonNull MaterialCardView rootView, @NonNull ImageView addApps,
      @NonNull ImageView backup, @NonNull RecyclerView list, @NonNull View listView,
      @NonNull ImageView style, @NonNull TextView title) {
    this.rootView = rootView;
    this.addApps = addApps;
    this.backup = backup;
    this.list = list;
    this.listView = listView;
    this.style = style;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. addView then attaches the root when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The order is add_apps, backup, list, list_view, style, title. If backup and title are both
    // absent, the exception names backup, since the search stops at the first miss.
    missingId: {
      id = R.id.add_apps;
      ImageView addApps = ViewBindings.findChildViewById(rootView, id);
      if (addApps == null) {
        break missingId;
      }

      id = R.id.backup;
      ImageView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      // findChildViewById infers its return type from this assignment. A view under the list ID
      // that is not a RecyclerView throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_view;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.style;
      ImageView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast. getRoot returns that same object typed
      // as MaterialCardView.
      return new ListWidgetBinding((MaterialCardView) rootView, addApps, backup, list, listView,
          style, title);
    }
    // The int ID left in id is converted to its resource name so the message identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
