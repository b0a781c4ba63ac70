/*
 * Holds typed references to the views of the new_activity_loyalty layout. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up each required child by id, wraps
 * the nested header in its own binding, and builds the instance through the private constructor. A
 * missing view makes bind throw a NullPointerException that names the first id not found, so a
 * returned binding has every field set.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;

public final class NewActivityLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Binding for the header included in this layout; its own fields reach the header's child views.
   */
  @NonNull
  public final NewViewLoyaltyHeaderBinding headerLayout;

  /**
   * Same object that getRoot returns, since bind casts the root view itself rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpLoyalty;

  private NewActivityLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull NewViewLoyaltyHeaderBinding headerLayout, @NonNull ConstraintLayout mainContent,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpLoyalty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.headerLayout = headerLayout;
    this.mainContent = mainContent;
    this.swiperefresh = swiperefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.vpLoyalty = vpLoyalty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the call still
    // returns the inflated root, not parent, so bind receives the right view. When attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.new_activity_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityLoyaltyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and the first null stops them: if both tabs and toolbar were
    // absent, the message would name tabs, since it is checked first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapseToolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks and may throw for a view missing inside the header,
      // naming that inner id rather than header_layout.
      NewViewLoyaltyHeaderBinding binding_headerLayout = NewViewLoyaltyHeaderBinding.bind(headerLayout);

      // Throws ClassCastException if the layout root is not a ConstraintLayout; no lookup is
      // needed because the root is this view.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpLoyalty;
      ViewPager2 vpLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (vpLoyalty == null) {
        break missingId;
      }

      return new NewActivityLoyaltyBinding((ConstraintLayout) rootView, appbar, collapseToolbar,
          binding_headerLayout, mainContent, swiperefresh, tabs, toolbar, vpLoyalty);
    }
    // Here id still holds the view that was missing. getResourceName gives the
    // "package:type/entry" form, for example "com.cysario.appcea:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
