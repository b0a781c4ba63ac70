/*
 * Gives typed access to the views of the activity_showcase_new layout through the same
 * inflate-then-bind path: both inflate overloads inflate the layout and call bind, and bind
 * resolves each required id under the given root before calling the private constructor. The first
 * id that is not found stops the lookups and is reported by resource name in a
 * NullPointerException, so a built binding has no null fields. Three fields, layoutRefineOption,
 * loading and noItemQuery, are bindings of included layouts wrapped from the views found under
 * those ids.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.components.filtertaggroup.FilterTagGroup;

/**
 * All fields are final and assigned once by the constructor, which bind reaches only after all
 * sixteen lookups succeed.
 */
public final class ActivityShowcaseNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout aShowcaseRefactoringContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView componentsTopRecycler;

  @NonNull
  public final CounterFab counterFab;

  @NonNull
  public final FilterTagGroup filterTag;

  @NonNull
  public final FragmentContainerView fragMinhaceaNavigationBar;

  @NonNull
  public final FragmentContainerView fragPromoterBanner;

  /**
   * Nested binding built by LayoutShowcaseRefineOptionBinding.bind; loading and noItemQuery below
   * are built the same way from their own included layouts.
   */
  @NonNull
  public final LayoutShowcaseRefineOptionBinding layoutRefineOption;

  @NonNull
  public final CaProgressBinding loading;

  @NonNull
  public final ViewEmptyShowcaseBinding noItemQuery;

  @NonNull
  public final RecyclerView rvShowcase;

  @NonNull
  public final LinearLayout stickyComponents;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtShowcaseQuantityFound;

  /**
   * Performs no checks; non-null fields are guaranteed by bind having rejected every missing view
   * first.
   */
  private ActivityShowcaseNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout aShowcaseRefactoringContainer, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView componentsTopRecycler, @NonNull CounterFab counterFab,
      @NonNull FilterTagGroup filterTag, @NonNull FragmentContainerView fragMinhaceaNavigationBar,
      @NonNull FragmentContainerView fragPromoterBanner,
      @NonNull LayoutShowcaseRefineOptionBinding layoutRefineOption, @NonNull CaProgressBinding loading,
      @NonNull ViewEmptyShowcaseBinding noItemQuery, @NonNull RecyclerView rvShowcase,
      @NonNull LinearLayout stickyComponents, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView txtShowcaseQuantityFound) {
    this.rootView = rootView;
    this.aShowcaseRefactoringContainer = aShowcaseRefactoringContainer;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.componentsTopRecycler = componentsTopRecycler;
    this.counterFab = counterFab;
    this.filterTag = filterTag;
    this.fragMinhaceaNavigationBar = fragMinhaceaNavigationBar;
    this.fragPromoterBanner = fragPromoterBanner;
    this.layoutRefineOption = layoutRefineOption;
    this.loading = loading;
    this.noItemQuery = noItemQuery;
    this.rvShowcase = rvShowcase;
    this.stickyComponents = stickyComponents;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtShowcaseQuantityFound = txtShowcaseQuantityFound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object bind received, already cast to CoordinatorLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityShowcaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowcaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; attaching, if asked for,
    // is done separately with addView.
    View root = inflater.inflate(R.layout.activity_showcase_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowcaseNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Every failed lookup breaks out of this block to the exception below; only a full success
    // returns from inside it.
    missingId: {
      // Order of lookups decides which id is reported: if both loading and toolbar were absent,
      // the message would name loading, since it is checked first.
      id = R.id.aShowcaseRefactoring_container;
      ConstraintLayout aShowcaseRefactoringContainer = ViewBindings.findChildViewById(rootView, id);
      if (aShowcaseRefactoringContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.componentsTopRecycler;
      RecyclerView componentsTopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (componentsTopRecycler == null) {
        break missingId;
      }

      id = R.id.counterFab;
      CounterFab counterFab = ViewBindings.findChildViewById(rootView, id);
      if (counterFab == null) {
        break missingId;
      }

      id = R.id.filter_tag;
      FilterTagGroup filterTag = ViewBindings.findChildViewById(rootView, id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.frag_minhacea_navigation_bar;
      FragmentContainerView fragMinhaceaNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (fragMinhaceaNavigationBar == null) {
        break missingId;
      }

      id = R.id.frag_promoter_banner;
      FragmentContainerView fragPromoterBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragPromoterBanner == null) {
        break missingId;
      }

      id = R.id.layoutRefineOption;
      // Found as a plain View since this id marks an included layout, then wrapped in its binding
      // on the next step.
      View layoutRefineOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefineOption == null) {
        break missingId;
      }
      LayoutShowcaseRefineOptionBinding binding_layoutRefineOption = LayoutShowcaseRefineOptionBinding.bind(layoutRefineOption);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included progress layout's root becomes the loading field through
      // CaProgressBinding.bind.
      CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

      id = R.id.no_item_query;
      View noItemQuery = ViewBindings.findChildViewById(rootView, id);
      if (noItemQuery == null) {
        break missingId;
      }
      ViewEmptyShowcaseBinding binding_noItemQuery = ViewEmptyShowcaseBinding.bind(noItemQuery);

      id = R.id.rv_showcase;
      RecyclerView rvShowcase = ViewBindings.findChildViewById(rootView, id);
      if (rvShowcase == null) {
        break missingId;
      }

      id = R.id.stickyComponents;
      LinearLayout stickyComponents = ViewBindings.findChildViewById(rootView, id);
      if (stickyComponents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_showcase_quantity_found;
      TextView txtShowcaseQuantityFound = ViewBindings.findChildViewById(rootView, id);
      if (txtShowcaseQuantityFound == null) {
        break missingId;
      }

      // Requires the layout's root to be a CoordinatorLayout; another root type makes this cast
      // throw ClassCastException.
      return new ActivityShowcaseNewBinding((CoordinatorLayout) rootView,
          aShowcaseRefactoringContainer, appBar, collapsingToolbar, componentsTopRecycler,
          counterFab, filterTag, fragMinhaceaNavigationBar, fragPromoterBanner,
          binding_layoutRefineOption, binding_loading, binding_noItemQuery, rvShowcase,
          stickyComponents, toolbar, tvTitle, txtShowcaseQuantityFound);
    }
    // Converts the failing numeric id into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from ever returning a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
