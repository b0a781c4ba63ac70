/*
 * Gives typed access to the views of the activity_pdp layout, so callers do not repeat id lookups.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each required child by id, binds the included shimmer layout through its own binding class, and
 * returns one immutable instance. If any required view is missing, bind throws instead of
 * returning a partial binding, so every public field is non-null once an instance exists.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.andremion.counterfab.CounterFab;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;

public final class ActivityPdpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonScrollToTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CounterFab fabBag;

  @NonNull
  public final FragmentContainerView fragMinhaCeaNavigationBar;

  @NonNull
  public final RecyclerView recyclerviewPdp;

  /**
   * Not a raw view but the binding of the included shimmer layout, built in bind from the view
   * with id shimmer, so its children are reached as shimmer.viewBlock1 and so on.
   */
  @NonNull
  public final ActivityPdpShimmerBinding shimmer;

  @NonNull
  public final TabLayout tabLayoutDots;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPdpBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton buttonScrollToTop, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CounterFab fabBag, @NonNull FragmentContainerView fragMinhaCeaNavigationBar,
      @NonNull RecyclerView recyclerviewPdp, @NonNull ActivityPdpShimmerBinding shimmer,
      @NonNull TabLayout tabLayoutDots, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonScrollToTop = buttonScrollToTop;
    this.collapsingToolbar = collapsingToolbar;
    this.fabBag = fabBag;
    this.fragMinhaCeaNavigationBar = fragMinhaCeaNavigationBar;
    this.recyclerviewPdp = recyclerviewPdp;
    this.shimmer = shimmer;
    this.tabLayoutDots = tabLayoutDots;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root rather than parent; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.activity_pdp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error code below with id still set to the view that
    // failed; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has this id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonScrollToTop;
      MaterialButton buttonScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonScrollToTop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab_bag;
      CounterFab fabBag = ViewBindings.findChildViewById(rootView, id);
      if (fabBag == null) {
        break missingId;
      }

      id = R.id.frag_MinhaCeaNavigationBar;
      FragmentContainerView fragMinhaCeaNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (fragMinhaCeaNavigationBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_pdp;
      RecyclerView recyclerviewPdp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPdp == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a shimmer child is missing, so such
      // a failure names an id from the shimmer layout rather than one from this layout.
      ActivityPdpShimmerBinding shimmerBinding = ActivityPdpShimmerBinding.bind(shimmer);

      id = R.id.tabLayoutDots;
      TabLayout tabLayoutDots = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDots == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when all children were found.
      return new ActivityPdpBinding((LinearLayout) rootView, appBar, buttonScrollToTop,
          collapsingToolbar, fabBag, fragMinhaCeaNavigationBar, recyclerviewPdp, shimmerBinding,
          tabLayoutDots, toolbar, viewPager);
    }
    // Example: if appBar and buttonScrollToTop are found but collapsing_toolbar is not, id still
    // holds R.id.collapsing_toolbar, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
