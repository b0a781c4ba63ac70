/*
 * Binds the discount screen layout: an image button, a TabLayout, a ViewPager and two
 * CoordinatorLayout containers. inflate builds R.layout.activity_discount and passes its root to
 * bind. bind checks the five ids in order and returns a binding only when all are found. Otherwise
 * it throws with the first missing id's resource name.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;

public final class ActivityDiscountBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btDiscountBack;

  @NonNull
  public final TabLayout discountDots;

  @NonNull
  public final ViewPager discountViewPager;

  @NonNull
  public final CoordinatorLayout wrapDiscountDots;

  @NonNull
  public final CoordinatorLayout wrapperBtn;

  private ActivityDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btDiscountBack, @NonNull TabLayout discountDots,
      @NonNull ViewPager discountViewPager, @NonNull CoordinatorLayout wrapDiscountDots,
      @NonNull CoordinatorLayout wrapperBtn) {
    this.rootView = rootView;
    this.btDiscountBack = btDiscountBack;
    this.discountDots = discountDots;
    this.discountViewPager = discountViewPager;
    this.wrapDiscountDots = wrapDiscountDots;
    this.wrapperBtn = wrapperBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_discount, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return, so control reaches the throw with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.bt_discount_back;
      ImageButton btDiscountBack = ViewBindings.findChildViewById(rootView, id);
      if (btDiscountBack == null) {
        break missingId;
      }

      id = R.id.discount_dots;
      TabLayout discountDots = ViewBindings.findChildViewById(rootView, id);
      if (discountDots == null) {
        break missingId;
      }

      id = R.id.discount_view_pager;
      ViewPager discountViewPager = ViewBindings.findChildViewById(rootView, id);
      if (discountViewPager == null) {
        break missingId;
      }

      id = R.id.wrap_discount_dots;
      CoordinatorLayout wrapDiscountDots = ViewBindings.findChildViewById(rootView, id);
      if (wrapDiscountDots == null) {
        break missingId;
      }

      id = R.id.wrapper_btn;
      CoordinatorLayout wrapperBtn = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityDiscountBinding((ConstraintLayout) rootView, btDiscountBack, discountDots,
          discountViewPager, wrapDiscountDots, wrapperBtn);
    }
    // Example: if discount_view_pager is missing, the back button and the TabLayout are found
    // first. The third lookup breaks with id = R.id.discount_view_pager, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
