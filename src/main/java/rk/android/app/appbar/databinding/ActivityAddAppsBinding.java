/*
 * Connects the add-apps screen layout to typed references for its buttons, grid, preview,
 * containers and nested toolbar, held in one immutable object. Callers either inflate the layout,
 * which ends by calling bind, or call bind on a root that is already inflated. bind looks up each
 * child by id, fails on the first one that is absent, and then builds the holder whose getRoot
 * returns the RelativeLayout root.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import rk.android.app.appbar.R;

public final class ActivityAddAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addApp;

  @NonNull
  public final MaterialButton addShortcut;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final RelativeLayout preview;

  /**
   * Holds a nested binding rather than a view; bind builds it from the toolbar child.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view;

  private ActivityAddAppsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addApp,
      @NonNull MaterialButton addShortcut, @NonNull MaterialButton buttonAdd,
      @NonNull RecyclerView grid, @NonNull LinearLayout lyAdd, @NonNull LinearLayout lyButtons,
      @NonNull RelativeLayout preview, @NonNull ToolbarBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.addApp = addApp;
    this.addShortcut = addShortcut;
    this.buttonAdd = buttonAdd;
    this.grid = grid;
    this.lyAdd = lyAdd;
    this.lyButtons = lyButtons;
    this.preview = preview;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false, so the inflater can take layout
    // parameters from the parent without attaching the root. Attaching is left to the flag below,
    // and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAppsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step stores the id before it searches, so a break leaves id naming the view that was
    // not found. For example, if grid is absent, id stays at R.id.grid and the later ids are never
    // searched.
    missingId: {
      id = R.id.add_app;
      MaterialButton addApp = ViewBindings.findChildViewById(rootView, id);
      if (addApp == null) {
        break missingId;
      }

      id = R.id.add_shortcut;
      MaterialButton addShortcut = ViewBindings.findChildViewById(rootView, id);
      if (addShortcut == null) {
        break missingId;
      }

      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.ly_buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view found above becomes the root passed to ToolbarBinding.bind, and the field
      // stores that nested binding instead of the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityAddAppsBinding((RelativeLayout) rootView, addApp, addShortcut, buttonAdd,
          grid, lyAdd, lyButtons, preview, binding_toolbar, view);
    }
    // This is reached only through a break; getResourceName turns the numeric id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
