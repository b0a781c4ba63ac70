/*
 * Holds typed references to the views of the cart discount layout so callers reach them without
 * repeated lookups. Instances come only from bind, which both inflate overloads reach after
 * inflating R.layout.layout_cart_discount. bind resolves the children in a fixed order, stops at
 * the first absent one, and otherwise hands them all to the private constructor. The loading area
 * is wrapped in its own CaProgressBinding rather than exposed as a plain view. getRoot returns the
 * same RelativeLayout that bind received, so the binding and the view tree stay tied together.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class LayoutCartDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btDiscountClear;

  @NonNull
  public final MaterialButton btDiscountDeleteCoupon;

  @NonNull
  public final TextView btDiscountOk;

  @NonNull
  public final MaterialButton btDiscountToggleView;

  @NonNull
  public final TextView btnCoupon;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final ImageView ivDiscountAction;

  @NonNull
  public final ImageView ivDiscountActionClose;

  @NonNull
  public final ImageView ivDiscountTag;

  @NonNull
  public final RelativeLayout rlDiscountHeader;

  @NonNull
  public final TextView textCartCouponError;

  @NonNull
  public final TextView tvDiscountResult;

  @NonNull
  public final LinearLayout vDiscount;

  @NonNull
  public final RelativeLayout vDiscountClear;

  @NonNull
  public final RelativeLayout vDiscountEt;

  /**
   * Nested binding for the loading child, built by CaProgressBinding.bind on that child rather
   * than assembled field by field in this class.
   */
  @NonNull
  public final CaProgressBinding vDiscountLoading;

  @NonNull
  public final RelativeLayout vDiscountResult;

  @NonNull
  public final RelativeLayout vDiscountResult1;

  @NonNull
  public final RelativeLayout vDiscountResultError;

  /**
   * Private so only bind can build an instance, after it has found every view passed here; each
   * public field is final and set once, so the references never change for the life of the
   * binding.
   */
  private LayoutCartDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btDiscountClear, @NonNull MaterialButton btDiscountDeleteCoupon,
      @NonNull TextView btDiscountOk, @NonNull MaterialButton btDiscountToggleView,
      @NonNull TextView btnCoupon, @NonNull EditText etDiscount,
      @NonNull ImageView ivDiscountAction, @NonNull ImageView ivDiscountActionClose,
      @NonNull ImageView ivDiscountTag, @NonNull RelativeLayout rlDiscountHeader,
      @NonNull TextView textCartCouponError, @NonNull TextView tvDiscountResult,
      @NonNull LinearLayout vDiscount, @NonNull RelativeLayout vDiscountClear,
      @NonNull RelativeLayout vDiscountEt, @NonNull CaProgressBinding vDiscountLoading,
      @NonNull RelativeLayout vDiscountResult, @NonNull RelativeLayout vDiscountResult1,
      @NonNull RelativeLayout vDiscountResultError) {
    this.rootView = rootView;
    this.btDiscountClear = btDiscountClear;
    this.btDiscountDeleteCoupon = btDiscountDeleteCoupon;
    this.btDiscountOk = btDiscountOk;
    this.btDiscountToggleView = btDiscountToggleView;
    this.btnCoupon = btnCoupon;
    this.etDiscount = etDiscount;
    this.ivDiscountAction = ivDiscountAction;
    this.ivDiscountActionClose = ivDiscountActionClose;
    this.ivDiscountTag = ivDiscountTag;
    this.rlDiscountHeader = rlDiscountHeader;
    this.textCartCouponError = textCartCouponError;
    this.tvDiscountResult = tvDiscountResult;
    this.vDiscount = vDiscount;
    this.vDiscountClear = vDiscountClear;
    this.vDiscountEt = vDiscountEt;
    this.vDiscountLoading = vDiscountLoading;
    this.vDiscountResult = vDiscountResult;
    this.vDiscountResult1 = vDiscountResult1;
    this.vDiscountResultError = vDiscountResultError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can derive layout params from it, but always passes false for
    // attaching, so the root joins parent only through the addView below; with attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_cart_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the error path with id still
    // holding the identifier being searched for; reaching the return inside the block means every
    // child was found. Example: if btDiscountClear is present but btDiscountDeleteCoupon is
    // absent, the second check breaks with id set to R.id.btDiscountDeleteCoupon and the exception
    // names that entry.
    missingId: {
      id = R.id.btDiscountClear;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null when nothing matches; the result is assigned to the declared widget type, so a view
      // of another class under this id fails with ClassCastException.
      MaterialButton btDiscountClear = ViewBindings.findChildViewById(rootView, id);
      if (btDiscountClear == null) {
        break missingId;
      }

      id = R.id.btDiscountDeleteCoupon;
      MaterialButton btDiscountDeleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btDiscountDeleteCoupon == null) {
        break missingId;
      }

      id = R.id.btDiscountOk;
      TextView btDiscountOk = ViewBindings.findChildViewById(rootView, id);
      if (btDiscountOk == null) {
        break missingId;
      }

      id = R.id.btDiscountToggleView;
      MaterialButton btDiscountToggleView = ViewBindings.findChildViewById(rootView, id);
      if (btDiscountToggleView == null) {
        break missingId;
      }

      id = R.id.btnCoupon;
      TextView btnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.ivDiscountAction;
      ImageView ivDiscountAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountAction == null) {
        break missingId;
      }

      id = R.id.ivDiscountActionClose;
      ImageView ivDiscountActionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountActionClose == null) {
        break missingId;
      }

      id = R.id.ivDiscountTag;
      ImageView ivDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountTag == null) {
        break missingId;
      }

      id = R.id.rlDiscountHeader;
      RelativeLayout rlDiscountHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountHeader == null) {
        break missingId;
      }

      id = R.id.textCartCouponError;
      TextView textCartCouponError = ViewBindings.findChildViewById(rootView, id);
      if (textCartCouponError == null) {
        break missingId;
      }

      id = R.id.tvDiscountResult;
      TextView tvDiscountResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountResult == null) {
        break missingId;
      }

      id = R.id.vDiscount;
      LinearLayout vDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vDiscount == null) {
        break missingId;
      }

      id = R.id.vDiscountClear;
      RelativeLayout vDiscountClear = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountClear == null) {
        break missingId;
      }

      id = R.id.vDiscountEt;
      RelativeLayout vDiscountEt = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountEt == null) {
        break missingId;
      }

      id = R.id.vDiscountLoading;
      // Taken as a plain View because the included layout decides its type; it is then passed to
      // CaProgressBinding.bind, which builds the nested binding from that view.
      View vDiscountLoading = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountLoading == null) {
        break missingId;
      }
      CaProgressBinding binding_vDiscountLoading = CaProgressBinding.bind(vDiscountLoading);

      id = R.id.vDiscountResult;
      RelativeLayout vDiscountResult = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountResult == null) {
        break missingId;
      }

      id = R.id.vDiscountResult1;
      RelativeLayout vDiscountResult1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountResult1 == null) {
        break missingId;
      }

      id = R.id.vDiscountResultError;
      RelativeLayout vDiscountResultError = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountResultError == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException here,
      // even after all lookups have succeeded.
      return new LayoutCartDiscountBinding((RelativeLayout) rootView, btDiscountClear,
          btDiscountDeleteCoupon, btDiscountOk, btDiscountToggleView, btnCoupon, etDiscount,
          ivDiscountAction, ivDiscountActionClose, ivDiscountTag, rlDiscountHeader,
          textCartCouponError, tvDiscountResult, vDiscount, vDiscountClear, vDiscountEt,
          binding_vDiscountLoading, vDiscountResult, vDiscountResult1, vDiscountResultError);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/etDiscount, so the message shows which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
