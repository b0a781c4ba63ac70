/*
 * Holds typed references to the views of the activity_showcase layout so callers can use them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind, and both paths end in bind. bind looks up
 * every required view by id under the root and hands them all to the private constructor. If any
 * view is absent, bind stops at the first one in its lookup order and throws with that view's
 * resource name, so a returned binding never has a null field. Two fields are themselves bindings
 * for included layouts, built from the views found under their ids.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;
import com.cysario.appcea.util.ToolbarDropDownCustomView;

/**
 * Immutable once built: every field is final and set exactly once by the constructor, and only
 * bind calls the constructor.
 */
public final class ActivityShowcaseBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView barShowcaseSelectedList;

  @NonNull
  public final TextView barShowcaseSelectedMosaic;

  @NonNull
  public final TextView barShowcaseSelectedOnly;

  @NonNull
  public final MaterialButton btnShowcaseFilter;

  @NonNull
  public final MaterialButton btnShowcaseOrder;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CounterFab fabBag;

  @NonNull
  public final FragmentContainerView fragMinhaceaNavigationBar;

  @NonNull
  public final ImageButton imgButtomShowcaseList;

  @NonNull
  public final ImageButton imgButtomShowcaseMosaic;

  @NonNull
  public final ImageButton imgButtomShowcaseOnly;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A nested binding rather than a plain view; bind builds it from the view found under the
   * no_item_query id.
   */
  @NonNull
  public final ViewEmptyShowcaseBinding noItemQuery;

  @NonNull
  public final RecyclerView rcShowcaseOrderBy;

  @NonNull
  public final RecyclerView recyclerViewShowcaseSubcategories;

  @NonNull
  public final FrameLayout rlShowcaseOrderBy;

  @NonNull
  public final RecyclerView rvFilterTagsShowcase;

  @NonNull
  public final RecyclerView rvShowcase;

  /**
   * Also a nested binding, made by SearchScanBarcodeBinding.bind from the view with the
   * searchBarCode id.
   */
  @NonNull
  public final SearchScanBarcodeBinding searchBarCode;

  @NonNull
  public final FrameLayout searchScanWrapper;

  @NonNull
  public final FrameLayout snackbarMessage;

  @NonNull
  public final ToolbarDropDownCustomView toolbarCustom;

  @NonNull
  public final Toolbar toolbarShowcase;

  @NonNull
  public final TextView txtShowcaseQuantityFound;

  private ActivityShowcaseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView barShowcaseSelectedList, @NonNull TextView barShowcaseSelectedMosaic,
      @NonNull TextView barShowcaseSelectedOnly, @NonNull MaterialButton btnShowcaseFilter,
      @NonNull MaterialButton btnShowcaseOrder,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CounterFab fabBag,
      @NonNull FragmentContainerView fragMinhaceaNavigationBar,
      @NonNull ImageButton imgButtomShowcaseList, @NonNull ImageButton imgButtomShowcaseMosaic,
      @NonNull ImageButton imgButtomShowcaseOnly, @NonNull LinearLayout linearLayout2,
      @NonNull ViewEmptyShowcaseBinding noItemQuery, @NonNull RecyclerView rcShowcaseOrderBy,
      @NonNull RecyclerView recyclerViewShowcaseSubcategories,
      @NonNull FrameLayout rlShowcaseOrderBy, @NonNull RecyclerView rvFilterTagsShowcase,
      @NonNull RecyclerView rvShowcase, @NonNull SearchScanBarcodeBinding searchBarCode,
      @NonNull FrameLayout searchScanWrapper, @NonNull FrameLayout snackbarMessage,
      @NonNull ToolbarDropDownCustomView toolbarCustom, @NonNull Toolbar toolbarShowcase,
      @NonNull TextView txtShowcaseQuantityFound) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barShowcaseSelectedList = barShowcaseSelectedList;
    this.barShowcaseSelectedMosaic = barShowcaseSelectedMosaic;
    this.barShowcaseSelectedOnly = barShowcaseSelectedOnly;
    this.btnShowcaseFilter = btnShowcaseFilter;
    this.btnShowcaseOrder = btnShowcaseOrder;
    this.collapsingToolbar = collapsingToolbar;
    this.fabBag = fabBag;
    this.fragMinhaceaNavigationBar = fragMinhaceaNavigationBar;
    this.imgButtomShowcaseList = imgButtomShowcaseList;
    this.imgButtomShowcaseMosaic = imgButtomShowcaseMosaic;
    this.imgButtomShowcaseOnly = imgButtomShowcaseOnly;
    this.linearLayout2 = linearLayout2;
    this.noItemQuery = noItemQuery;
    this.rcShowcaseOrderBy = rcShowcaseOrderBy;
    this.recyclerViewShowcaseSubcategories = recyclerViewShowcaseSubcategories;
    this.rlShowcaseOrderBy = rlShowcaseOrderBy;
    this.rvFilterTagsShowcase = rvFilterTagsShowcase;
    this.rvShowcase = rvShowcase;
    this.searchBarCode = searchBarCode;
    this.searchScanWrapper = searchScanWrapper;
    this.snackbarMessage = snackbarMessage;
    this.toolbarCustom = toolbarCustom;
    this.toolbarShowcase = toolbarShowcase;
    this.txtShowcaseQuantityFound = txtShowcaseQuantityFound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, typed as CoordinatorLayout because bind casts
    // the root to that type.
    return rootView;
  }

  @NonNull
  public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are not resolved against any
    // container; use the three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root element's layout params are resolved, while attachToRoot
    // is false so inflate returns the layout root itself rather than the parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_showcase, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the lookups work on the same view tree whether or not
    // it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityShowcaseBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and control breaks out, id still
    // holds the id of the view that was missing.
    int id;
    // Labelled block used as a single exit for every failure: each break skips the constructor
    // call and falls through to the exception below, while success returns from inside the block.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null when no view with this id is under rootView; its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id fails with ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported; for example, with both fab_bag and rv_showcase missing, the message
      // names fab_bag.
      id = R.id.bar_showcase_selected_list;
      TextView barShowcaseSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (barShowcaseSelectedList == null) {
        break missingId;
      }

      id = R.id.bar_showcase_selected_mosaic;
      TextView barShowcaseSelectedMosaic = ViewBindings.findChildViewById(rootView, id);
      if (barShowcaseSelectedMosaic == null) {
        break missingId;
      }

      id = R.id.bar_showcase_selected_only;
      TextView barShowcaseSelectedOnly = ViewBindings.findChildViewById(rootView, id);
      if (barShowcaseSelectedOnly == null) {
        break missingId;
      }

      id = R.id.btn_showcase_filter;
      MaterialButton btnShowcaseFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnShowcaseFilter == null) {
        break missingId;
      }

      id = R.id.btn_showcase_order;
      MaterialButton btnShowcaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnShowcaseOrder == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab_bag;
      CounterFab fabBag = ViewBindings.findChildViewById(rootView, id);
      if (fabBag == null) {
        break missingId;
      }

      id = R.id.frag_minhacea_navigation_bar;
      FragmentContainerView fragMinhaceaNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (fragMinhaceaNavigationBar == null) {
        break missingId;
      }

      id = R.id.imgButtom_showcase_list;
      ImageButton imgButtomShowcaseList = ViewBindings.findChildViewById(rootView, id);
      if (imgButtomShowcaseList == null) {
        break missingId;
      }

      id = R.id.imgButtom_showcase_mosaic;
      ImageButton imgButtomShowcaseMosaic = ViewBindings.findChildViewById(rootView, id);
      if (imgButtomShowcaseMosaic == null) {
        break missingId;
      }

      id = R.id.imgButtom_showcase_only;
      ImageButton imgButtomShowcaseOnly = ViewBindings.findChildViewById(rootView, id);
      if (imgButtomShowcaseOnly == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.no_item_query;
      // Looked up as a plain View because the id marks an included layout; the typed binding is
      // made from it just below.
      View noItemQuery = ViewBindings.findChildViewById(rootView, id);
      if (noItemQuery == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding type, which becomes the noItemQuery
      // field.
      ViewEmptyShowcaseBinding binding_noItemQuery = ViewEmptyShowcaseBinding.bind(noItemQuery);

      id = R.id.rc_showcase_orderBy;
      RecyclerView rcShowcaseOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (rcShowcaseOrderBy == null) {
        break missingId;
      }

      id = R.id.recyclerView_showcase_subcategories;
      RecyclerView recyclerViewShowcaseSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShowcaseSubcategories == null) {
        break missingId;
      }

      id = R.id.rl_showcase_orderBy;
      FrameLayout rlShowcaseOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (rlShowcaseOrderBy == null) {
        break missingId;
      }

      id = R.id.rv_filter_tags_showcase;
      RecyclerView rvFilterTagsShowcase = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterTagsShowcase == null) {
        break missingId;
      }

      id = R.id.rv_showcase;
      RecyclerView rvShowcase = ViewBindings.findChildViewById(rootView, id);
      if (rvShowcase == null) {
        break missingId;
      }

      id = R.id.searchBarCode;
      // Same pattern as no_item_query: the included layout's root is found as a View first and
      // then wrapped.
      View searchBarCode = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCode == null) {
        break missingId;
      }
      SearchScanBarcodeBinding binding_searchBarCode = SearchScanBarcodeBinding.bind(searchBarCode);

      id = R.id.search_scan_wrapper;
      FrameLayout searchScanWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchScanWrapper == null) {
        break missingId;
      }

      id = R.id.snackbarMessage;
      FrameLayout snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      ToolbarDropDownCustomView toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.toolbar_showcase;
      Toolbar toolbarShowcase = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShowcase == null) {
        break missingId;
      }

      id = R.id.txt_showcase_quantity_found;
      TextView txtShowcaseQuantityFound = ViewBindings.findChildViewById(rootView, id);
      if (txtShowcaseQuantityFound == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a CoordinatorLayout; any other root type
      // throws ClassCastException here even though every lookup succeeded.
      return new ActivityShowcaseBinding((CoordinatorLayout) rootView, appBar,
          barShowcaseSelectedList, barShowcaseSelectedMosaic, barShowcaseSelectedOnly,
          btnShowcaseFilter, btnShowcaseOrder, collapsingToolbar, fabBag,
          fragMinhaceaNavigationBar, imgButtomShowcaseList, imgButtomShowcaseMosaic,
          imgButtomShowcaseOnly, linearLayout2, binding_noItemQuery, rcShowcaseOrderBy,
          recyclerViewShowcaseSubcategories, rlShowcaseOrderBy, rvFilterTagsShowcase, rvShowcase,
          binding_searchBarCode, searchScanWrapper, snackbarMessage, toolbarCustom, toolbarShowcase,
          txtShowcaseQuantityFound);
    }
    // Turns the numeric id of the first missing view into its full resource name in the
    // package:type/entry form, so the error names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
