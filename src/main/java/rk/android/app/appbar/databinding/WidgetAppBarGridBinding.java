/*
 * Wraps the view tree of R.layout.widget_app_bar_grid in an object whose fields point straight at
 * its children: one ImageView and one hundred GridViews with ids from grid_view10 to grid_view109,
 * under a RelativeLayout root. Both inflate overloads build the tree and hand it to bind, which
 * looks up every child by id and only then calls the private constructor, so an instance exists
 * only when all 101 children were found. Fields are final and set once, and no static state is
 * shared between instances. A tree lacking any of the ids makes bind throw instead of returning a
 * partial binding.
 */
package rk.android.app.appbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rk.android.app.appbar.R;

/**
 * Holds typed references to the children of one inflated tree, so callers can use them without
 * repeated findViewById calls; the only ways to get an instance are the two inflate overloads and
 * bind.
 */
public final class WidgetAppBarGridBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout before storing it here, so a root of any other type fails with
   * ClassCastException before an instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single non-grid child. bind looks it up before any grid, so when it is missing the error
   * names the background id no matter which grids are also absent.
   */
  @NonNull
  public final ImageView background;

  /**
   * Fields run in text order of their names, not numeric order, so gridView10 is followed by
   * gridView100 through gridView109 and only then by gridView11. The constructor parameters and
   * bind's lookups follow this same sequence.
   */
  @NonNull
  public final GridView gridView10;

  @NonNull
  public final GridView gridView100;

  @NonNull
  public final GridView gridView101;

  @NonNull
  public final GridView gridView102;

  @NonNull
  public final GridView gridView103;

  @NonNull
  public final GridView gridView104;

  @NonNull
  public final GridView gridView105;

  @NonNull
  public final GridView gridView106;

  @NonNull
  public final GridView gridView107;

  @NonNull
  public final GridView gridView108;

  @NonNull
  public final GridView gridView109;

  /**
   * The two-digit names resume here after the three-digit block; gridView11 is the twelfth grid
   * field counted from gridView10.
   */
  @NonNull
  public final GridView gridView11;

  @NonNull
  public final GridView gridView12;

  @NonNull
  public final GridView gridView13;

  @NonNull
  public final GridView gridView14;

  @NonNull
  public final GridView gridView15;

  @NonNull
  public final GridView gridView16;

  @NonNull
  public final GridView gridView17;

  @NonNull
  public final GridView gridView18;

  @NonNull
  public final GridView gridView19;

  @NonNull
  public final GridView gridView20;

  @NonNull
  public final GridView gridView21;

  @NonNull
  public final GridView gridView22;

  @NonNull
  public final GridView gridView23;

  @NonNull
  public final GridView gridView24;

  @NonNull
  public final GridView gridView25;

  @NonNull
  public final GridView gridView26;

  @NonNull
  public final GridView gridView27;

  @NonNull
  public final GridView gridView28;

  @NonNull
  public final GridView gridView29;

  @NonNull
  public final GridView gridView30;

  @NonNull
  public final GridView gridView31;

  @NonNull
  public final GridView gridView32;

  @NonNull
  public final GridView gridView33;

  @NonNull
  public final GridView gridView34;

  @NonNull
  public final GridView gridView35;

  @NonNull
  public final GridView gridView36;

  @NonNull
  public final GridView gridView37;

  @NonNull
  public final GridView gridView38;

  @NonNull
  public final GridView gridView39;

  @NonNull
  public final GridView gridView40;

  @NonNull
  public final GridView gridView41;

  @NonNull
  public final GridView gridView42;

  @NonNull
  public final GridView gridView43;

  @NonNull
  public final GridView gridView44;

  @NonNull
  public final GridView gridView45;

  @NonNull
  public final GridView gridView46;

  @NonNull
  public final GridView gridView47;

  @NonNull
  public final GridView gridView48;

  @NonNull
  public final GridView gridView49;

  @NonNull
  public final GridView gridView50;

  @NonNull
  public final GridView gridView51;

  @NonNull
  public final GridView gridView52;

  @NonNull
  public final GridView gridView53;

  @NonNull
  public final GridView gridView54;

  @NonNull
  public final GridView gridView55;

  @NonNull
  public final GridView gridView56;

  @NonNull
  public final GridView gridView57;

  @NonNull
  public final GridView gridView58;

  @NonNull
  public final GridView gridView59;

  /**
   * Fields are public and final, so code holding a binding can read and change each GridView, for
   * example its adapter or visibility, but cannot make the field point to another view.
   */
  @NonNull
  public final GridView gridView60;

  @NonNull
  public final GridView gridView61;

  @NonNull
  public final GridView gridView62;

  @NonNull
  public final GridView gridView63;

  @NonNull
  public final GridView gridView64;

  @NonNull
  public final GridView gridView65;

  @NonNull
  public final GridView gridView66;

  @NonNull
  public final GridView gridView67;

  @NonNull
  public final GridView gridView68;

  @NonNull
  public final GridView gridView69;

  @NonNull
  public final GridView gridView70;

  @NonNull
  public final GridView gridView71;

  @NonNull
  public final GridView gridView72;

  @NonNull
  public final GridView gridView73;

  @NonNull
  public final GridView gridView74;

  @NonNull
  public final GridView gridView75;

  @NonNull
  public final GridView gridView76;

  @NonNull
  public final GridView gridView77;

  @NonNull
  public final GridView gridView78;

  @NonNull
  public final GridView gridView79;

  @NonNull
  public final GridView gridView80;

  @NonNull
  public final GridView gridView81;

  @NonNull
  public final GridView gridView82;

  @NonNull
  public final GridView gridView83;

  @NonNull
  public final GridView gridView84;

  @NonNull
  public final GridView gridView85;

  @NonNull
  public final GridView gridView86;

  @NonNull
  public final GridView gridView87;

  @NonNull
  public final GridView gridView88;

  @NonNull
  public final GridView gridView89;

  @NonNull
  public final GridView gridView90;

  @NonNull
  public final GridView gridView91;

  @NonNull
  public final GridView gridView92;

  @NonNull
  public final GridView gridView93;

  @NonNull
  public final GridView gridView94;

  @NonNull
  public final GridView gridView95;

  @NonNull
  public final GridView gridView96;

  @NonNull
  public final GridView gridView97;

  @NonNull
  public final GridView gridView98;

  /**
   * Last of the one hundred grid fields, which cover each integer suffix from 10 to 109 exactly
   * once. Its lookup is the last one bind performs, so an instance exists only after this view was
   * found too.
   */
  @NonNull
  public final GridView gridView99;

  /**
   * Private, so instances come only from bind, called directly or through inflate, which ensures
   * every argument was found in the tree. The constructor stores the references as given and
   * checks nothing itself.
   */
  private WidgetAppBarGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull GridView gridView10, @NonNull GridView gridView100, @NonNull GridView gridView101,
      @NonNull GridView gridView102, @NonNull GridView gridView103, @NonNull GridView gridView104,
      @NonNull GridView gridView105, @NonNull GridView gridView106, @NonNull GridView gridView107,
      @NonNull GridView gridView108, @NonNull GridView gridView109, @NonNull GridView gridView11,
      @NonNull GridView gridView12, @NonNull GridView gridView13, @NonNull GridView gridView14,
      @NonNull GridView gridView15, @NonNull GridView gridView16, @NonNull GridView gridView17,
      @NonNull GridView gridView18, @NonNull GridView gridView19, @NonNull GridView gridView20,
      @NonNull GridView gridView21, @NonNull GridView gridView22, @NonNull GridView gridView23,
      @NonNull GridView gridView24, @NonNull GridView gridView25, @NonNull GridView gridView26,
      @NonNull GridView gridView27, @NonNull GridView gridView28, @NonNull GridView gridView29,
      @NonNull GridView gridView30, @NonNull GridView gridView31, @NonNull GridView gridView32,
      @NonNull GridView gridView33, @NonNull GridView gridView34, @NonNull GridView gridView35,
      @NonNull GridView gridView36, @NonNull GridView gridView37, @NonNull GridView gridView38,
      @NonNull GridView gridView39, @NonNull GridView gridView40, @NonNull GridView gridView41,
      @NonNull GridView gridView42, @NonNull GridView gridView43, @NonNull GridView gridView44,
      @NonNull GridView gridView45, @NonNull GridView gridView46, @NonNull GridView gridView47,
      @NonNull GridView gridView48, @NonNull GridView gridView49, @NonNull GridView gridView50,
      @NonNull GridView gridView51, @NonNull GridView gridView52, @NonNull GridView gridView53,
      @NonNull GridView gridView54, @NonNull GridView gridView55, @NonNull GridView gridView56,
      @NonNull GridView gridView57, @NonNull GridView gridView58, @NonNull GridView gridView59,
      @NonNull GridView gridView60, @NonNull GridView gridView61, @NonNull GridView gridView62,
      @NonNull GridView gridView63, @NonNull GridView gridView64, @NonNull GridView gridView65,
      @NonNull GridView gridView66, @NonNull GridView gridView67, @NonNull GridView gridView68,
      @NonNull GridView gridView69, @NonNull GridView gridView70, @NonNull GridView gridView71,
      @NonNull GridView gridView72, @NonNull GridView gridView73, @NonNull GridView gridView74,
      @NonNull GridView gridView75, @NonNull GridView gridView76, @NonNull GridView gridView77,
      @NonNull GridView gridView78, @NonNull GridView gridView79, @NonNull GridView gridView80,
      @NonNull GridView gridView81, @NonNull GridView gridView82, @NonNull GridView gridView83,
      @NonNull GridView gridView84, @NonNull GridView gridView85, @NonNull GridView gridView86,
      @NonNull GridView gridView87, @NonNull GridView gridView88, @NonNull GridView gridView89,
      @NonNull GridView gridView90, @NonNull GridView gridView91, @NonNull GridView gridView92,
      @NonNull GridView gridView93, @NonNull GridView gridView94, @NonNull GridView gridView95,
      @NonNull GridView gridView96, @NonNull GridView gridView97, @NonNull GridView gridView98,
      @NonNull GridView gridView99) {
    // Each parameter goes to the field of the same name. Because the call at the end of bind
    // passes arguments by position and all grids share one type, swapping two of them there would
    // still compile but would attach the wrong views to the fields.
    this.rootView = rootView;
    this.background = background;
    this.gridView10 = gridView10;
    this.gridView100 = gridView100;
    this.gridView101 = gridView101;
    this.gridView102 = gridView102;
    this.gridView103 = gridView103;
    this.gridView104 = gridView104;
    this.gridView105 = gridView105;
    this.gridView106 = gridView106;
    this.gridView107 = gridView107;
    this.gridView108 = gridView108;
    this.gridView109 = gridView109;
    this.gridView11 = gridView11;
    this.gridView12 = gridView12;
    this.gridView13 = gridView13;
    this.gridView14 = gridView14;
    this.gridView15 = gridView15;
    this.gridView16 = gridView16;
    this.gridView17 = gridView17;
    this.gridView18 = gridView18;
    this.gridView19 = gridView19;
    this.gridView20 = gridView20;
    this.gridView21 = gridView21;
    this.gridView22 = gridView22;
    this.gridView23 = gridView23;
    this.gridView24 = gridView24;
    this.gridView25 = gridView25;
    this.gridView26 = gridView26;
    this.gridView27 = gridView27;
    this.gridView28 = gridView28;
    this.gridView29 = gridView29;
    this.gridView30 = gridView30;
    this.gridView31 = gridView31;
    this.gridView32 = gridView32;
    this.gridView33 = gridView33;
    this.gridView34 = gridView34;
    this.gridView35 = gridView35;
    this.gridView36 = gridView36;
    this.gridView37 = gridView37;
    this.gridView38 = gridView38;
    this.gridView39 = gridView39;
    this.gridView40 = gridView40;
    this.gridView41 = gridView41;
    this.gridView42 = gridView42;
    this.gridView43 = gridView43;
    this.gridView44 = gridView44;
    this.gridView45 = gridView45;
    this.gridView46 = gridView46;
    this.gridView47 = gridView47;
    this.gridView48 = gridView48;
    this.gridView49 = gridView49;
    this.gridView50 = gridView50;
    this.gridView51 = gridView51;
    this.gridView52 = gridView52;
    this.gridView53 = gridView53;
    this.gridView54 = gridView54;
    this.gridView55 = gridView55;
    this.gridView56 = gridView56;
    this.gridView57 = gridView57;
    this.gridView58 = gridView58;
    this.gridView59 = gridView59;
    this.gridView60 = gridView60;
    this.gridView61 = gridView61;
    this.gridView62 = gridView62;
    this.gridView63 = gridView63;
    this.gridView64 = gridView64;
    this.gridView65 = gridView65;
    this.gridView66 = gridView66;
    this.gridView67 = gridView67;
    this.gridView68 = gridView68;
    this.gridView69 = gridView69;
    this.gridView70 = gridView70;
    this.gridView71 = gridView71;
    this.gridView72 = gridView72;
    this.gridView73 = gridView73;
    this.gridView74 = gridView74;
    this.gridView75 = gridView75;
    this.gridView76 = gridView76;
    this.gridView77 = gridView77;
    this.gridView78 = gridView78;
    this.gridView79 = gridView79;
    this.gridView80 = gridView80;
    this.gridView81 = gridView81;
    this.gridView82 = gridView82;
    this.gridView83 = gridView83;
    this.gridView84 = gridView84;
    this.gridView85 = gridView85;
    this.gridView86 = gridView86;
    this.gridView87 = gridView87;
    this.gridView88 = gridView88;
    this.gridView89 = gridView89;
    this.gridView90 = gridView90;
    this.gridView91 = gridView91;
    this.gridView92 = gridView92;
    this.gridView93 = gridView93;
    this.gridView94 = gridView94;
    this.gridView95 = gridView95;
    this.gridView96 = gridView96;
    this.gridView97 = gridView97;
    this.gridView98 = gridView98;
    this.gridView99 = gridView99;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference on every call, never a new view, and the result is narrowed
    // from View to RelativeLayout.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With no parent, the inflater has no
   * container to build layout params for the root, so the root carries none until some caller adds
   * it to a ViewGroup.
   */
  @NonNull
  public static WidgetAppBarGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.widget_app_bar_grid and binds it. parent may be null only when
   * attachToParent is false; with true and a null parent, the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static WidgetAppBarGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout's own root rather than parent, and
    // bind needs that root. A non-null parent is still used to build layout params for the root
    // from its XML attributes.
    View root = inflater.inflate(R.layout.widget_app_bar_grid, parent, false);
    if (attachToParent) {
      // Adding the root by hand afterwards gives the same tree as attaching during inflation,
      // while keeping the root itself in hand for bind.
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here, after the root may already have been
    // added to parent, so a failed call can leave an unbound tree attached.
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated from this layout. It returns a binding only when the
   * root is a RelativeLayout and all 101 children are present; otherwise it throws
   * NullPointerException naming the first missing id in lookup order.
   */
  @NonNull
  public static WidgetAppBarGridBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block and is reported.
    int id;
    // The labeled block has a single way out for failures: each failed lookup breaks out with id
    // still holding the id it tried. The only normal finish inside the block is the return, so
    // reaching the code after it always means a view was missing.
    missingId: {
      // Setting id before each lookup is what lets the code after the block tell which view
      // failed. Moving an assignment below its lookup would report the previous id instead.
      id = R.id.background;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and its
      // generic result is taken as ImageView here. A view with this id but another type would
      // throw ClassCastException at this assignment rather than being reported as missing.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The grid lookups start here and follow the same text order as the fields, and that order
      // decides which id gets reported. For example, if grid_view105 and grid_view11 are both
      // absent, the break happens at grid_view105, the seventh grid checked, and grid_view11 is
      // never reached.
      id = R.id.grid_view10;
      GridView gridView10 = ViewBindings.findChildViewById(rootView, id);
      if (gridView10 == null) {
        break missingId;
      }

      id = R.id.grid_view100;
      GridView gridView100 = ViewBindings.findChildViewById(rootView, id);
      if (gridView100 == null) {
        break missingId;
      }

      id = R.id.grid_view101;
      GridView gridView101 = ViewBindings.findChildViewById(rootView, id);
      if (gridView101 == null) {
        break missingId;
      }

      id = R.id.grid_view102;
      GridView gridView102 = ViewBindings.findChildViewById(rootView, id);
      if (gridView102 == null) {
        break missingId;
      }

      id = R.id.grid_view103;
      GridView gridView103 = ViewBindings.findChildViewById(rootView, id);
      if (gridView103 == null) {
        break missingId;
      }

      id = R.id.grid_view104;
      GridView gridView104 = ViewBindings.findChildViewById(rootView, id);
      if (gridView104 == null) {
        break missingId;
      }

      id = R.id.grid_view105;
      GridView gridView105 = ViewBindings.findChildViewById(rootView, id);
      if (gridView105 == null) {
        break missingId;
      }

      id = R.id.grid_view106;
      GridView gridView106 = ViewBindings.findChildViewById(rootView, id);
      if (gridView106 == null) {
        break missingId;
      }

      id = R.id.grid_view107;
      GridView gridView107 = ViewBindings.findChildViewById(rootView, id);
      if (gridView107 == null) {
        break missingId;
      }

      id = R.id.grid_view108;
      GridView gridView108 = ViewBindings.findChildViewById(rootView, id);
      if (gridView108 == null) {
        break missingId;
      }

      id = R.id.grid_view109;
      GridView gridView109 = ViewBindings.findChildViewById(rootView, id);
      if (gridView109 == null) {
        break missingId;
      }

      // After grid_view109 the lookups return to two-digit ids. By this point the background and
      // eleven grids have already been found.
      id = R.id.grid_view11;
      GridView gridView11 = ViewBindings.findChildViewById(rootView, id);
      if (gridView11 == null) {
        break missingId;
      }

      id = R.id.grid_view12;
      GridView gridView12 = ViewBindings.findChildViewById(rootView, id);
      if (gridView12 == null) {
        break missingId;
      }

      id = R.id.grid_view13;
      GridView gridView13 = ViewBindings.findChildViewById(rootView, id);
      if (gridView13 == null) {
        break missingId;
      }

      id = R.id.grid_view14;
      GridView gridView14 = ViewBindings.findChildViewById(rootView, id);
      if (gridView14 == null) {
        break missingId;
      }

      id = R.id.grid_view15;
      GridView gridView15 = ViewBindings.findChildViewById(rootView, id);
      if (gridView15 == null) {
        break missingId;
      }

      id = R.id.grid_view16;
      GridView gridView16 = ViewBindings.findChildViewById(rootView, id);
      if (gridView16 == null) {
        break missingId;
      }

      id = R.id.grid_view17;
      GridView gridView17 = ViewBindings.findChildViewById(rootView, id);
      if (gridView17 == null) {
        break missingId;
      }

      id = R.id.grid_view18;
      GridView gridView18 = ViewBindings.findChildViewById(rootView, id);
      if (gridView18 == null) {
        break missingId;
      }

      id = R.id.grid_view19;
      GridView gridView19 = ViewBindings.findChildViewById(rootView, id);
      if (gridView19 == null) {
        break missingId;
      }

      id = R.id.grid_view20;
      GridView gridView20 = ViewBindings.findChildViewById(rootView, id);
      if (gridView20 == null) {
        break missingId;
      }

      id = R.id.grid_view21;
      GridView gridView21 = ViewBindings.findChildViewById(rootView, id);
      if (gridView21 == null) {
        break missingId;
      }

      id = R.id.grid_view22;
      GridView gridView22 = ViewBindings.findChildViewById(rootView, id);
      if (gridView22 == null) {
        break missingId;
      }

      id = R.id.grid_view23;
      GridView gridView23 = ViewBindings.findChildViewById(rootView, id);
      if (gridView23 == null) {
        break missingId;
      }

      id = R.id.grid_view24;
      GridView gridView24 = ViewBindings.findChildViewById(rootView, id);
      if (gridView24 == null) {
        break missingId;
      }

      id = R.id.grid_view25;
      GridView gridView25 = ViewBindings.findChildViewById(rootView, id);
      if (gridView25 == null) {
        break missingId;
      }

      id = R.id.grid_view26;
      GridView gridView26 = ViewBindings.findChildViewById(rootView, id);
      if (gridView26 == null) {
        break missingId;
      }

      id = R.id.grid_view27;
      GridView gridView27 = ViewBindings.findChildViewById(rootView, id);
      if (gridView27 == null) {
        break missingId;
      }

      id = R.id.grid_view28;
      GridView gridView28 = ViewBindings.findChildViewById(rootView, id);
      if (gridView28 == null) {
        break missingId;
      }

      id = R.id.grid_view29;
      GridView gridView29 = ViewBindings.findChildViewById(rootView, id);
      if (gridView29 == null) {
        break missingId;
      }

      id = R.id.grid_view30;
      GridView gridView30 = ViewBindings.findChildViewById(rootView, id);
      if (gridView30 == null) {
        break missingId;
      }

      id = R.id.grid_view31;
      GridView gridView31 = ViewBindings.findChildViewById(rootView, id);
      if (gridView31 == null) {
        break missingId;
      }

      id = R.id.grid_view32;
      GridView gridView32 = ViewBindings.findChildViewById(rootView, id);
      if (gridView32 == null) {
        break missingId;
      }

      id = R.id.grid_view33;
      GridView gridView33 = ViewBindings.findChildViewById(rootView, id);
      if (gridView33 == null) {
        break missingId;
      }

      id = R.id.grid_view34;
      GridView gridView34 = ViewBindings.findChildViewById(rootView, id);
      if (gridView34 == null) {
        break missingId;
      }

      id = R.id.grid_view35;
      GridView gridView35 = ViewBindings.findChildViewById(rootView, id);
      if (gridView35 == null) {
        break missingId;
      }

      id = R.id.grid_view36;
      GridView gridView36 = ViewBindings.findChildViewById(rootView, id);
      if (gridView36 == null) {
        break missingId;
      }

      id = R.id.grid_view37;
      GridView gridView37 = ViewBindings.findChildViewById(rootView, id);
      if (gridView37 == null) {
        break missingId;
      }

      id = R.id.grid_view38;
      GridView gridView38 = ViewBindings.findChildViewById(rootView, id);
      if (gridView38 == null) {
        break missingId;
      }

      id = R.id.grid_view39;
      GridView gridView39 = ViewBindings.findChildViewById(rootView, id);
      if (gridView39 == null) {
        break missingId;
      }

      id = R.id.grid_view40;
      GridView gridView40 = ViewBindings.findChildViewById(rootView, id);
      if (gridView40 == null) {
        break missingId;
      }

      id = R.id.grid_view41;
      GridView gridView41 = ViewBindings.findChildViewById(rootView, id);
      if (gridView41 == null) {
        break missingId;
      }

      id = R.id.grid_view42;
      GridView gridView42 = ViewBindings.findChildViewById(rootView, id);
      if (gridView42 == null) {
        break missingId;
      }

      id = R.id.grid_view43;
      GridView gridView43 = ViewBindings.findChildViewById(rootView, id);
      if (gridView43 == null) {
        break missingId;
      }

      id = R.id.grid_view44;
      GridView gridView44 = ViewBindings.findChildViewById(rootView, id);
      if (gridView44 == null) {
        break missingId;
      }

      id = R.id.grid_view45;
      GridView gridView45 = ViewBindings.findChildViewById(rootView, id);
      if (gridView45 == null) {
        break missingId;
      }

      id = R.id.grid_view46;
      GridView gridView46 = ViewBindings.findChildViewById(rootView, id);
      if (gridView46 == null) {
        break missingId;
      }

      id = R.id.grid_view47;
      GridView gridView47 = ViewBindings.findChildViewById(rootView, id);
      if (gridView47 == null) {
        break missingId;
      }

      id = R.id.grid_view48;
      GridView gridView48 = ViewBindings.findChildViewById(rootView, id);
      if (gridView48 == null) {
        break missingId;
      }

      id = R.id.grid_view49;
      GridView gridView49 = ViewBindings.findChildViewById(rootView, id);
      if (gridView49 == null) {
        break missingId;
      }

      // Example: if grid_view50 is absent, the 51 lookups for background, grid_view10,
      // grid_view100 to grid_view109 and grid_view11 to grid_view49 all succeed. This fifty-second
      // lookup breaks with id equal to R.id.grid_view50, and the message ends with a name of the
      // form package:id/grid_view50.
      id = R.id.grid_view50;
      GridView gridView50 = ViewBindings.findChildViewById(rootView, id);
      if (gridView50 == null) {
        break missingId;
      }

      id = R.id.grid_view51;
      GridView gridView51 = ViewBindings.findChildViewById(rootView, id);
      if (gridView51 == null) {
        break missingId;
      }

      id = R.id.grid_view52;
      GridView gridView52 = ViewBindings.findChildViewById(rootView, id);
      if (gridView52 == null) {
        break missingId;
      }

      id = R.id.grid_view53;
      GridView gridView53 = ViewBindings.findChildViewById(rootView, id);
      if (gridView53 == null) {
        break missingId;
      }

      id = R.id.grid_view54;
      GridView gridView54 = ViewBindings.findChildViewById(rootView, id);
      if (gridView54 == null) {
        break missingId;
      }

      id = R.id.grid_view55;
      GridView gridView55 = ViewBindings.findChildViewById(rootView, id);
      if (gridView55 == null) {
        break missingId;
      }

      id = R.id.grid_view56;
      GridView gridView56 = ViewBindings.findChildViewById(rootView, id);
      if (gridView56 == null) {
        break missingId;
      }

      id = R.id.grid_view57;
      GridView gridView57 = ViewBindings.findChildViewById(rootView, id);
      if (gridView57 == null) {
        break missingId;
      }

      id = R.id.grid_view58;
      GridView gridView58 = ViewBindings.findChildViewById(rootView, id);
      if (gridView58 == null) {
        break missingId;
      }

      id = R.id.grid_view59;
      GridView gridView59 = ViewBindings.findChildViewById(rootView, id);
      if (gridView59 == null) {
        break missingId;
      }

      id = R.id.grid_view60;
      GridView gridView60 = ViewBindings.findChildViewById(rootView, id);
      if (gridView60 == null) {
        break missingId;
      }

      id = R.id.grid_view61;
      GridView gridView61 = ViewBindings.findChildViewById(rootView, id);
      if (gridView61 == null) {
        break missingId;
      }

      id = R.id.grid_view62;
      GridView gridView62 = ViewBindings.findChildViewById(rootView, id);
      if (gridView62 == null) {
        break missingId;
      }

      id = R.id.grid_view63;
      GridView gridView63 = ViewBindings.findChildViewById(rootView, id);
      if (gridView63 == null) {
        break missingId;
      }

      id = R.id.grid_view64;
      GridView gridView64 = ViewBindings.findChildViewById(rootView, id);
      if (gridView64 == null) {
        break missingId;
      }

      id = R.id.grid_view65;
      GridView gridView65 = ViewBindings.findChildViewById(rootView, id);
      if (gridView65 == null) {
        break missingId;
      }

      id = R.id.grid_view66;
      GridView gridView66 = ViewBindings.findChildViewById(rootView, id);
      if (gridView66 == null) {
        break missingId;
      }

      id = R.id.grid_view67;
      GridView gridView67 = ViewBindings.findChildViewById(rootView, id);
      if (gridView67 == null) {
        break missingId;
      }

      id = R.id.grid_view68;
      GridView gridView68 = ViewBindings.findChildViewById(rootView, id);
      if (gridView68 == null) {
        break missingId;
      }

      id = R.id.grid_view69;
      GridView gridView69 = ViewBindings.findChildViewById(rootView, id);
      if (gridView69 == null) {
        break missingId;
      }

      // Each lookup walks the tree again from rootView, and none reuses an earlier result, so
      // binding costs roughly one tree search per required id.
      id = R.id.grid_view70;
      GridView gridView70 = ViewBindings.findChildViewById(rootView, id);
      if (gridView70 == null) {
        break missingId;
      }

      id = R.id.grid_view71;
      GridView gridView71 = ViewBindings.findChildViewById(rootView, id);
      if (gridView71 == null) {
        break missingId;
      }

      id = R.id.grid_view72;
      GridView gridView72 = ViewBindings.findChildViewById(rootView, id);
      if (gridView72 == null) {
        break missingId;
      }

      id = R.id.grid_view73;
      GridView gridView73 = ViewBindings.findChildViewById(rootView, id);
      if (gridView73 == null) {
        break missingId;
      }

      id = R.id.grid_view74;
      GridView gridView74 = ViewBindings.findChildViewById(rootView, id);
      if (gridView74 == null) {
        break missingId;
      }

      id = R.id.grid_view75;
      GridView gridView75 = ViewBindings.findChildViewById(rootView, id);
      if (gridView75 == null) {
        break missingId;
      }

      id = R.id.grid_view76;
      GridView gridView76 = ViewBindings.findChildViewById(rootView, id);
      if (gridView76 == null) {
        break missingId;
      }

      id = R.id.grid_view77;
      GridView gridView77 = ViewBindings.findChildViewById(rootView, id);
      if (gridView77 == null) {
        break missingId;
      }

      id = R.id.grid_view78;
      GridView gridView78 = ViewBindings.findChildViewById(rootView, id);
      if (gridView78 == null) {
        break missingId;
      }

      id = R.id.grid_view79;
      GridView gridView79 = ViewBindings.findChildViewById(rootView, id);
      if (gridView79 == null) {
        break missingId;
      }

      id = R.id.grid_view80;
      GridView gridView80 = ViewBindings.findChildViewById(rootView, id);
      if (gridView80 == null) {
        break missingId;
      }

      id = R.id.grid_view81;
      GridView gridView81 = ViewBindings.findChildViewById(rootView, id);
      if (gridView81 == null) {
        break missingId;
      }

      id = R.id.grid_view82;
      GridView gridView82 = ViewBindings.findChildViewById(rootView, id);
      if (gridView82 == null) {
        break missingId;
      }

      id = R.id.grid_view83;
      GridView gridView83 = ViewBindings.findChildViewById(rootView, id);
      if (gridView83 == null) {
        break missingId;
      }

      id = R.id.grid_view84;
      GridView gridView84 = ViewBindings.findChildViewById(rootView, id);
      if (gridView84 == null) {
        break missingId;
      }

      id = R.id.grid_view85;
      GridView gridView85 = ViewBindings.findChildViewById(rootView, id);
      if (gridView85 == null) {
        break missingId;
      }

      id = R.id.grid_view86;
      GridView gridView86 = ViewBindings.findChildViewById(rootView, id);
      if (gridView86 == null) {
        break missingId;
      }

      id = R.id.grid_view87;
      GridView gridView87 = ViewBindings.findChildViewById(rootView, id);
      if (gridView87 == null) {
        break missingId;
      }

      id = R.id.grid_view88;
      GridView gridView88 = ViewBindings.findChildViewById(rootView, id);
      if (gridView88 == null) {
        break missingId;
      }

      id = R.id.grid_view89;
      GridView gridView89 = ViewBindings.findChildViewById(rootView, id);
      if (gridView89 == null) {
        break missingId;
      }

      id = R.id.grid_view90;
      GridView gridView90 = ViewBindings.findChildViewById(rootView, id);
      if (gridView90 == null) {
        break missingId;
      }

      id = R.id.grid_view91;
      GridView gridView91 = ViewBindings.findChildViewById(rootView, id);
      if (gridView91 == null) {
        break missingId;
      }

      id = R.id.grid_view92;
      GridView gridView92 = ViewBindings.findChildViewById(rootView, id);
      if (gridView92 == null) {
        break missingId;
      }

      id = R.id.grid_view93;
      GridView gridView93 = ViewBindings.findChildViewById(rootView, id);
      if (gridView93 == null) {
        break missingId;
      }

      id = R.id.grid_view94;
      GridView gridView94 = ViewBindings.findChildViewById(rootView, id);
      if (gridView94 == null) {
        break missingId;
      }

      id = R.id.grid_view95;
      GridView gridView95 = ViewBindings.findChildViewById(rootView, id);
      if (gridView95 == null) {
        break missingId;
      }

      id = R.id.grid_view96;
      GridView gridView96 = ViewBindings.findChildViewById(rootView, id);
      if (gridView96 == null) {
        break missingId;
      }

      id = R.id.grid_view97;
      GridView gridView97 = ViewBindings.findChildViewById(rootView, id);
      if (gridView97 == null) {
        break missingId;
      }

      id = R.id.grid_view98;
      GridView gridView98 = ViewBindings.findChildViewById(rootView, id);
      if (gridView98 == null) {
        break missingId;
      }

      // The last lookup. Passing it is the only way to reach the constructor call below.
      id = R.id.grid_view99;
      GridView gridView99 = ViewBindings.findChildViewById(rootView, id);
      if (gridView99 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since the
      // compiler cannot catch a swap among arguments of the same type. The cast here is the only
      // check made on the root's type.
      return new WidgetAppBarGridBinding((RelativeLayout) rootView, background, gridView10,
          gridView100, gridView101, gridView102, gridView103, gridView104, gridView105, gridView106,
          gridView107, gridView108, gridView109, gridView11, gridView12, gridView13, gridView14,
          gridView15, gridView16, gridView17, gridView18, gridView19, gridView20, gridView21,
          gridView22, gridView23, gridView24, gridView25, gridView26, gridView27, gridView28,
          gridView29, gridView30, gridView31, gridView32, gridView33, gridView34, gridView35,
          gridView36, gridView37, gridView38, gridView39, gridView40, gridView41, gridView42,
          gridView43, gridView44, gridView45, gridView46, gridView47, gridView48, gridView49,
          gridView50, gridView51, gridView52, gridView53, gridView54, gridView55, gridView56,
          gridView57, gridView58, gridView59, gridView60, gridView61, gridView62, gridView63,
          gridView64, gridView65, gridView66, gridView67, gridView68, gridView69, gridView70,
          gridView71, gridView72, gridView73, gridView74, gridView75, gridView76, gridView77,
          gridView78, gridView79, gridView80, gridView81, gridView82, gridView83, gridView84,
          gridView85, gridView86, gridView87, gridView88, gridView89, gridView90, gridView91,
          gridView92, gridView93, gridView94, gridView95, gridView96, gridView97, gridView98,
          gridView99);
    }
    // This line is reached only through a break, so id holds the first missing view's id.
    // getResourceName turns it into the package:type/entry form and throws
    // Resources.NotFoundException if the root's Resources does not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure the caller gets no binding at all; the views found before the break are dropped
    // along with the local variables that held them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
