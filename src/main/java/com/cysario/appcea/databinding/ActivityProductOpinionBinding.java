/*
 * Wraps the activity_product_opinion layout, whose root is a CoordinatorLayout, and exposes its
 * app bar, RecyclerView and MaterialToolbar as final fields. inflate creates the view tree and
 * hands it to bind. bind resolves the three children in a fixed order and either returns a fully
 * populated instance or throws, naming the missing ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cysario.appcea.R;

public final class ActivityProductOpinionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerviewProductOpinion;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityProductOpinionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerviewProductOpinion,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerviewProductOpinion = recyclerviewProductOpinion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_opinion, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductOpinionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order appBar, recyclerviewProductOpinion, toolbar; if appBar and toolbar
    // are both missing, the exception names appBar because the first failure breaks out.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerviewProductOpinion;
      RecyclerView recyclerviewProductOpinion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProductOpinion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three views were found; the root must be a CoordinatorLayout or this cast throws
      // ClassCastException.
      return new ActivityProductOpinionBinding((CoordinatorLayout) rootView, appBar,
          recyclerviewProductOpinion, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
