/*
 * Binds the custom_carousel_pager layout, a ConstraintLayout root holding a CustomPageIndicator
 * and a RecyclerView. The inflate overloads load the layout and pass the root to bind, which
 * resolves piIndicator, then rvCarouselPager, and builds the binding only when both exist;
 * otherwise it throws naming the first id not found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.pageIndicator.CustomPageIndicator;

public final class CustomCarouselPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomPageIndicator piIndicator;

  @NonNull
  public final RecyclerView rvCarouselPager;

  private CustomCarouselPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPageIndicator piIndicator, @NonNull RecyclerView rvCarouselPager) {
    this.rootView = rootView;
    this.piIndicator = piIndicator;
    this.rvCarouselPager = rvCarouselPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarouselPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is added to parent below only when
    // attachToParent is true, so a null parent with true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.custom_carousel_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the indicator is absent the block exits before the RecyclerView is searched, so id
      // stays piIndicator for the message below.
      id = R.id.piIndicator;
      CustomPageIndicator piIndicator = ViewBindings.findChildViewById(rootView, id);
      if (piIndicator == null) {
        break missingId;
      }

      id = R.id.rvCarouselPager;
      RecyclerView rvCarouselPager = ViewBindings.findChildViewById(rootView, id);
      if (rvCarouselPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new CustomCarouselPagerBinding((ConstraintLayout) rootView, piIndicator,
          rvCarouselPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
