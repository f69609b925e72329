/*
 * Connects the app-list screen layout to typed references in one immutable object: its search
 * view, pull-to-refresh container, list, empty-state image and text, add button and nested
 * toolbar. inflate builds the view tree and passes its root to bind, which can also be called on
 * an existing root. bind checks each required child by id in a fixed order and throws on the first
 * one missing, so a returned binding always has every field set.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import rk.android.app.appbar.R;
import rk.android.app.appbar.views.SearchView;

public final class ActivityAppsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, returned by getRoot; during bind it is only cast, never searched
   * for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView textEmpty;

  /**
   * Holds the nested binding made from the toolbar child, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view;

  private ActivityAppsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonAdd, @NonNull ImageView imageEmpty, @NonNull RecyclerView list,
      @NonNull LinearLayout lyAdd, @NonNull RelativeLayout rlEmpty, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textEmpty,
      @NonNull ToolbarBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.imageEmpty = imageEmpty;
    this.list = list;
    this.lyAdd = lyAdd;
    this.rlEmpty = rlEmpty;
    this.searchView = searchView;
    this.swipeToRefresh = swipeToRefresh;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but false keeps the root detached. The root is
    // attached only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step sets id before searching, so a break leaves the failing id behind. For example, a
    // layout lacking both list and text_empty is reported as missing list, the earlier of the two.
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The field type is the app's own SearchView, not the platform one, so the layout element
      // with this id must be that class or the assignment throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is built right after the toolbar is found and before view is searched. An exception
      // from ToolbarBinding.bind would therefore surface before a missing view is reported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CoordinatorLayout, even after
      // every child was found.
      return new ActivityAppsBinding((CoordinatorLayout) rootView, buttonAdd, imageEmpty, list,
          lyAdd, rlEmpty, searchView, swipeToRefresh, textEmpty, binding_toolbar, view);
    }
    // This is reached only through a break; the id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
