/*
 * Binds the coupons screen layout: two chips, an embedded error layout, a list, a LinearLayout
 * selector and a toolbar. inflate builds R.layout.activity_coupons and passes the root to bind.
 * bind resolves each id in declaration order and throws a NullPointerException naming the first
 * one it cannot find. The error area is exposed as a nested LayoutCouponErrorBinding rather than a
 * plain view, so its own children are reached through layoutError.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.cysario.appcea.R;

public final class ActivityCouponsBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip availableCoupons;

  @NonNull
  public final Chip expiredCoupons;

  /**
   * A binding for an embedded layout rather than a single view; its root is the view carrying
   * R.id.layoutError in this tree.
   */
  @NonNull
  public final LayoutCouponErrorBinding layoutError;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final LinearLayout selector;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip availableCoupons, @NonNull Chip expiredCoupons,
      @NonNull LayoutCouponErrorBinding layoutError, @NonNull RecyclerView rvCoupons,
      @NonNull LinearLayout selector, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.availableCoupons = availableCoupons;
    this.expiredCoupons = expiredCoupons;
    this.layoutError = layoutError;
    this.rvCoupons = rvCoupons;
    this.selector = selector;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root; the parent only supplies layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.availableCoupons;
      Chip availableCoupons = ViewBindings.findChildViewById(rootView, id);
      if (availableCoupons == null) {
        break missingId;
      }

      id = R.id.expiredCoupons;
      Chip expiredCoupons = ViewBindings.findChildViewById(rootView, id);
      if (expiredCoupons == null) {
        break missingId;
      }

      id = R.id.layoutError;
      // The view is looked up as a plain View and then handed to LayoutCouponErrorBinding.bind,
      // which resolves the views inside it.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it happens even if rvCoupons,
      // selector or toolbar turn out to be missing afterwards.
      LayoutCouponErrorBinding binding_layoutError = LayoutCouponErrorBinding.bind(layoutError);

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.selector;
      LinearLayout selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCouponsBinding((ConstraintLayout) rootView, availableCoupons,
          expiredCoupons, binding_layoutError, rvCoupons, selector, toolbar);
    }
    // Example: if toolbar is the only missing view, all five earlier lookups and the nested bind
    // succeed, and id ends as R.id.toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
