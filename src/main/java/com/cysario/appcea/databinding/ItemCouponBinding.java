/*
 * Binds the item_coupon layout, a CardView root holding a LinearLayout, a ConstraintLayout, an
 * icon and eight TextViews, and exposes each as a final field. The single-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the root to bind. bind
 * resolves all eleven children in declaration order before the private constructor stores them. A
 * layout lacking any of these IDs cannot produce a binding; bind throws instead and names the
 * first absent view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnCoupon;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ImageView icCoupon;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExpireDateLabel;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the order bind passes the views in. Many parameters share the
   * TextView type, so swapping two would compile but wire the wrong views.
   */
  private ItemCouponBinding(@NonNull CardView rootView, @NonNull LinearLayout btnCoupon,
      @NonNull ConstraintLayout clCoupon, @NonNull ImageView icCoupon, @NonNull TextView tvCopy,
      @NonNull TextView tvCoupon, @NonNull TextView tvDescription, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExpireDateLabel, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCoupon = btnCoupon;
    this.clCoupon = clCoupon;
    this.icCoupon = icCoupon;
    this.tvCopy = tvCopy;
    this.tvCoupon = tvCoupon;
    this.tvDescription = tvDescription;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateLabel = tvExpireDateLabel;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does that separately, so the returned root is
    // the card and not the parent. A null parent combined with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence, each assigning id first. If tvExpireDate is the first absent
    // view, id holds R.id.tvExpireDate at the break, and tvExpireDateLabel through tvTitle are
    // never searched.
    missingId: {
      id = R.id.btnCoupon;
      LinearLayout btnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.icCoupon;
      ImageView icCoupon = ViewBindings.findChildViewById(rootView, id);
      if (icCoupon == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvExpireDateLabel;
      TextView tvExpireDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateLabel == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemCouponBinding((CardView) rootView, btnCoupon, clCoupon, icCoupon, tvCopy,
          tvCoupon, tvDescription, tvExpireDate, tvExpireDateLabel, tvMoreInfo, tvSubtitle,
          tvTitle);
    }
    // Reached only after a break; reports the missing view by its resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
