/*
 * Holds typed references to the promoter code layout, which has a ConstraintLayout root and
 * fourteen bound children, one of them a nested CaProgressBinding. Both inflate methods create the
 * layout without attaching it, optionally add it to a parent, and pass the new root to bind. bind
 * looks up each child in a fixed order and wraps the loading view in its own binding. It
 * constructs this object only after every lookup has succeeded. The first miss raises a
 * NullPointerException naming the missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ViewPromoterCustomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which bind enforces by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDiscountDeleteCoupon;

  @NonNull
  public final TextView btPromoterCodeOk;

  @NonNull
  public final MaterialButton btPromoterCodeOpen;

  @NonNull
  public final TextView etPromoter;

  @NonNull
  public final EditText etPromoterCode;

  @NonNull
  public final ImageView ivPromoterCodeIcon;

  @NonNull
  public final ImageView ivPromoterCodeToggle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPromoterCodeResult;

  /**
   * A binding for a nested layout rather than a single view; its root is the view found under
   * R.id.vDiscountLoading.
   */
  @NonNull
  public final CaProgressBinding vDiscountLoading;

  @NonNull
  public final ConstraintLayout vPromoterCode;

  @NonNull
  public final RelativeLayout vPromoterCodeResult;

  @NonNull
  public final RelativeLayout vPromoterEt;

  @NonNull
  public final ConstraintLayout vPromoterHeader;

  /**
   * Private, and called only from bind after every lookup returned a view, so all public fields
   * are non-null.
   */
  private ViewPromoterCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDiscountDeleteCoupon, @NonNull TextView btPromoterCodeOk,
      @NonNull MaterialButton btPromoterCodeOpen, @NonNull TextView etPromoter,
      @NonNull EditText etPromoterCode, @NonNull ImageView ivPromoterCodeIcon,
      @NonNull ImageView ivPromoterCodeToggle, @NonNull TextView tvError,
      @NonNull TextView tvPromoterCodeResult, @NonNull CaProgressBinding vDiscountLoading,
      @NonNull ConstraintLayout vPromoterCode, @NonNull RelativeLayout vPromoterCodeResult,
      @NonNull RelativeLayout vPromoterEt, @NonNull ConstraintLayout vPromoterHeader) {
    this.rootView = rootView;
    this.btDiscountDeleteCoupon = btDiscountDeleteCoupon;
    this.btPromoterCodeOk = btPromoterCodeOk;
    this.btPromoterCodeOpen = btPromoterCodeOpen;
    this.etPromoter = etPromoter;
    this.etPromoterCode = etPromoterCode;
    this.ivPromoterCodeIcon = ivPromoterCodeIcon;
    this.ivPromoterCodeToggle = ivPromoterCodeToggle;
    this.tvError = tvError;
    this.tvPromoterCodeResult = tvPromoterCodeResult;
    this.vDiscountLoading = vDiscountLoading;
    this.vPromoterCode = vPromoterCode;
    this.vPromoterCodeResult = vPromoterCodeResult;
    this.vPromoterEt = vPromoterEt;
    this.vPromoterHeader = vPromoterHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: the view is created detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewPromoterCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoterCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params;
    // attaching is done separately below so that bind always receives the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.view_promoter_custom, parent, false);
    // Passing true requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static ViewPromoterCustomBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btDiscountDeleteCoupon;
      MaterialButton btDiscountDeleteCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btDiscountDeleteCoupon == null) {
        break missingId;
      }

      id = R.id.btPromoterCodeOk;
      TextView btPromoterCodeOk = ViewBindings.findChildViewById(rootView, id);
      if (btPromoterCodeOk == null) {
        break missingId;
      }

      id = R.id.btPromoterCodeOpen;
      MaterialButton btPromoterCodeOpen = ViewBindings.findChildViewById(rootView, id);
      if (btPromoterCodeOpen == null) {
        break missingId;
      }

      id = R.id.etPromoter;
      TextView etPromoter = ViewBindings.findChildViewById(rootView, id);
      if (etPromoter == null) {
        break missingId;
      }

      id = R.id.etPromoterCode;
      EditText etPromoterCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoterCode == null) {
        break missingId;
      }

      id = R.id.ivPromoterCodeIcon;
      ImageView ivPromoterCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoterCodeIcon == null) {
        break missingId;
      }

      id = R.id.ivPromoterCodeToggle;
      ImageView ivPromoterCodeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoterCodeToggle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPromoterCodeResult;
      TextView tvPromoterCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterCodeResult == null) {
        break missingId;
      }

      id = R.id.vDiscountLoading;
      // Looked up as a plain View because it is only the root of the nested layout;
      // CaProgressBinding.bind then resolves that layout's own children.
      View vDiscountLoading = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountLoading == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so if a later view is missing
      // this binding is discarded and only the later id is reported.
      CaProgressBinding binding_vDiscountLoading = CaProgressBinding.bind(vDiscountLoading);

      id = R.id.vPromoterCode;
      ConstraintLayout vPromoterCode = ViewBindings.findChildViewById(rootView, id);
      if (vPromoterCode == null) {
        break missingId;
      }

      id = R.id.vPromoterCodeResult;
      RelativeLayout vPromoterCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (vPromoterCodeResult == null) {
        break missingId;
      }

      id = R.id.vPromoterEt;
      RelativeLayout vPromoterEt = ViewBindings.findChildViewById(rootView, id);
      if (vPromoterEt == null) {
        break missingId;
      }

      id = R.id.vPromoterHeader;
      ConstraintLayout vPromoterHeader = ViewBindings.findChildViewById(rootView, id);
      if (vPromoterHeader == null) {
        break missingId;
      }

      return new ViewPromoterCustomBinding((ConstraintLayout) rootView, btDiscountDeleteCoupon,
          btPromoterCodeOk, btPromoterCodeOpen, etPromoter, etPromoterCode, ivPromoterCodeIcon,
          ivPromoterCodeToggle, tvError, tvPromoterCodeResult, binding_vDiscountLoading,
          vPromoterCode, vPromoterCodeResult, vPromoterEt, vPromoterHeader);
    }
    // Reports whichever lookup failed; for example, a missing tvError leaves id equal to
    // R.id.tvError even though the nine views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
