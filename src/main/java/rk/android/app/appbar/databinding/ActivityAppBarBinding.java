/*
 * Connects the main settings screen layout to typed references held in one immutable object: its
 * SettingsView rows, preview area, stack, grid, scroll container and nested toolbar. inflate
 * creates the view tree and then calls bind, and bind can also be used on its own with an existing
 * root. bind searches for every required child by id in a fixed order and throws on the first one
 * that is absent. Only when all are present does it return the holder whose getRoot is the
 * ConstraintLayout root. The constraint field is the same object as the root, so both refer to one
 * view.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.StackView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import rk.android.app.appbar.R;
import rk.android.app.appbar.views.SettingsView;

public final class ActivityAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsView addApps;

  @NonNull
  public final ImageView background;

  @NonNull
  public final SettingsView backgroundColor;

  @NonNull
  public final SettingsView backgroundRadius;

  @NonNull
  public final SettingsView badgeColor;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final SettingsView centerIcon;

  /**
   * This is not a child: it is the root view itself, cast during bind, so it can never cause a
   * missing-id failure.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView emptyInfo;

  @NonNull
  public final SettingsView fixPadding;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final SettingsView gridColumn;

  @NonNull
  public final SettingsView hideLabel;

  @NonNull
  public final SettingsView iconPack;

  @NonNull
  public final SettingsView iconShape;

  @NonNull
  public final SettingsView iconSize;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists. The typed fields
   * would instead fail with ClassCastException if the view found had another class.
   */
  @NonNull
  public final View listView;

  @NonNull
  public final SettingsView loopViews;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingsView showBackground;

  @NonNull
  public final SettingsView showBadge;

  @NonNull
  public final StackView stack;

  @NonNull
  public final SettingsView titleColor;

  /**
   * Holds a nested binding rather than a view, built from the toolbar child in bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final SettingsView viewMode;

  private ActivityAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsView addApps, @NonNull ImageView background,
      @NonNull SettingsView backgroundColor, @NonNull SettingsView backgroundRadius,
      @NonNull SettingsView badgeColor, @NonNull MaterialButton buttonAdd,
      @NonNull SettingsView centerIcon, @NonNull ConstraintLayout constraint,
      @NonNull TextView emptyInfo, @NonNull SettingsView fixPadding, @NonNull RecyclerView grid,
      @NonNull SettingsView gridColumn, @NonNull SettingsView hideLabel,
      @NonNull SettingsView iconPack, @NonNull SettingsView iconShape, @NonNull SettingsView iconSize,
      @NonNull View listView, @NonNull SettingsView loopViews, @NonNull LinearLayout lyAdd,
      @NonNull LinearLayout mainContainer, @NonNull RelativeLayout preview,
      @NonNull NestedScrollView scrollView, @NonNull SettingsView showBackground,
      @NonNull SettingsView showBadge, @NonNull StackView stack, @NonNull SettingsView titleColor,
      @NonNull ToolbarBinding toolbar, @NonNull View view, @NonNull SettingsView viewMode) {
    this.rootView = rootView;
    this.addApps = addApps;
    this.background = background;
    this.backgroundColor = backgroundColor;
    this.backgroundRadius = backgroundRadius;
    this.badgeColor = badgeColor;
    this.buttonAdd = buttonAdd;
    this.centerIcon = centerIcon;
    this.constraint = constraint;
    this.emptyInfo = emptyInfo;
    this.fixPadding = fixPadding;
    this.grid = grid;
    this.gridColumn = gridColumn;
    this.hideLabel = hideLabel;
    this.iconPack = iconPack;
    this.iconShape = iconShape;
    this.iconSize = iconSize;
    this.listView = listView;
    this.loopViews = loopViews;
    this.lyAdd = lyAdd;
    this.mainContainer = mainContainer;
    this.preview = preview;
    this.scrollView = scrollView;
    this.showBackground = showBackground;
    this.showBadge = showBadge;
    this.stack = stack;
    this.titleColor = titleColor;
    this.toolbar = toolbar;
    this.view = view;
    this.viewMode = viewMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the inflated root layout parameters from the parent
    // without attaching it. Attachment happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityAppBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every step writes id before searching, so on a break the variable still holds the id that
    // failed. The first absent view in this order is the one reported; for example, with both
    // icon_pack and stack missing, the message names icon_pack.
    missingId: {
      id = R.id.add_apps;
      SettingsView addApps = ViewBindings.findChildViewById(rootView, id);
      if (addApps == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_color;
      SettingsView backgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.background_radius;
      SettingsView backgroundRadius = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRadius == null) {
        break missingId;
      }

      id = R.id.badge_color;
      SettingsView badgeColor = ViewBindings.findChildViewById(rootView, id);
      if (badgeColor == null) {
        break missingId;
      }

      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.center_icon;
      SettingsView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore raises ClassCastException only after the seven earlier children were found; if
      // an earlier child is missing, its id is reported instead.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.empty_info;
      TextView emptyInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyInfo == null) {
        break missingId;
      }

      id = R.id.fix_padding;
      SettingsView fixPadding = ViewBindings.findChildViewById(rootView, id);
      if (fixPadding == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.grid_column;
      SettingsView gridColumn = ViewBindings.findChildViewById(rootView, id);
      if (gridColumn == null) {
        break missingId;
      }

      id = R.id.hide_label;
      SettingsView hideLabel = ViewBindings.findChildViewById(rootView, id);
      if (hideLabel == null) {
        break missingId;
      }

      id = R.id.icon_pack;
      SettingsView iconPack = ViewBindings.findChildViewById(rootView, id);
      if (iconPack == null) {
        break missingId;
      }

      id = R.id.icon_shape;
      SettingsView iconShape = ViewBindings.findChildViewById(rootView, id);
      if (iconShape == null) {
        break missingId;
      }

      id = R.id.icon_size;
      SettingsView iconSize = ViewBindings.findChildViewById(rootView, id);
      if (iconSize == null) {
        break missingId;
      }

      id = R.id.list_view;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loop_views;
      SettingsView loopViews = ViewBindings.findChildViewById(rootView, id);
      if (loopViews == null) {
        break missingId;
      }

      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_background;
      SettingsView showBackground = ViewBindings.findChildViewById(rootView, id);
      if (showBackground == null) {
        break missingId;
      }

      id = R.id.show_badge;
      SettingsView showBadge = ViewBindings.findChildViewById(rootView, id);
      if (showBadge == null) {
        break missingId;
      }

      // The stack and the grid are both required children, so the layout must provide each of them
      // or bind fails naming the absent one.
      id = R.id.stack;
      StackView stack = ViewBindings.findChildViewById(rootView, id);
      if (stack == null) {
        break missingId;
      }

      id = R.id.title_color;
      SettingsView titleColor = ViewBindings.findChildViewById(rootView, id);
      if (titleColor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view found above is handed to ToolbarBinding.bind, and the field stores the
      // nested binding, not the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all 28 searched children exist, with
      // the 29th reference being the cast root held in constraint.
      id = R.id.view_mode;
      SettingsView viewMode = ViewBindings.findChildViewById(rootView, id);
      if (viewMode == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored in constraint, so
      // getRoot and constraint return one view.
      return new ActivityAppBarBinding((ConstraintLayout) rootView, addApps, background,
          backgroundColor, backgroundRadius, badgeColor, buttonAdd, centerIcon, constraint,
          emptyInfo, fixPadding, grid, gridColumn, hideLabel, iconPack, iconShape, iconSize,
          listView, loopViews, lyAdd, mainContainer, preview, scrollView, showBackground,
          showBadge, stack, titleColor, binding_toolbar, view, viewMode);
    }
    // This is reached only by a break. getResourceName turns the numeric id into its resource name
    // for the message, and the exception thrown is a NullPointerException rather than a checked
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
