/*
 * Gives typed access to the coupon_new_badge layout, a ConstraintLayout root and one TextView,
 * which bind finds by id and which both inflate overloads reach after loading the layout.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CouponNewBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponNew;

  private CouponNewBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponNew) {
    this.rootView = rootView;
    this.tvCouponNew = tvCouponNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponNewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponNewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_new_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponNewBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_coupon_new;
      TextView tvCouponNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNew == null) {
        break missingId;
      }

      // Only a found view reaches this constructor, so tvCouponNew is non-null as its annotation
      // states.
      return new CouponNewBadgeBinding((ConstraintLayout) rootView, tvCouponNew);
    }
    // getResourceName turns the int id into its package:type/entry name, so the
    // NullPointerException message names tv_coupon_new rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
