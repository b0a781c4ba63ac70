/*
 * Binds the activity_review_cart layout, whose RelativeLayout root holds two buttons, four
 * ImageViews, several TextViews and layout containers, and an embedded cart resume section.
 * inflate creates the tree without letting the inflater attach it. bind then resolves all fifteen
 * child IDs in declaration order and passes them to the private constructor. The v_cartResume
 * child is bound through LayoutCartResumeBinding, so its inner views are reached through
 * vCartResume rather than directly. Any missing ID stops binding with a NullPointerException that
 * names that resource.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityReviewCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton btnCheckout;

  @NonNull
  public final MaterialButton btnCloseReview;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final LinearLayout lnPhotoProducts;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlIv4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCondiction;

  @NonNull
  public final TextView tvMoreQtd;

  @NonNull
  public final TextView tvQtd;

  /**
   * Nested binding for the v_cartResume subtree; its views are reached as fields of vCartResume,
   * not as fields of this class.
   */
  @NonNull
  public final LayoutCartResumeBinding vCartResume;

  /**
   * Typed as plain View because bind only checks that a view with this ID exists and never narrows
   * it to a subclass.
   */
  @NonNull
  public final View vMoreQtd;

  /**
   * Private; bind is the only caller and passes views already checked for null, so every public
   * field is non-null after construction.
   */
  private ActivityReviewCartBinding(@NonNull RelativeLayout rootView,
      @NonNull CAButton btnCheckout, @NonNull MaterialButton btnCloseReview, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull LinearLayout lnPhotoProducts, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlIv4, @NonNull TextView tv1, @NonNull TextView tvCondiction,
      @NonNull TextView tvMoreQtd, @NonNull TextView tvQtd,
      @NonNull LayoutCartResumeBinding vCartResume, @NonNull View vMoreQtd) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnCloseReview = btnCloseReview;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.lnPhotoProducts = lnPhotoProducts;
    this.rlContent = rlContent;
    this.rlIv4 = rlIv4;
    this.tv1 = tv1;
    this.tvCondiction = tvCondiction;
    this.tvMoreQtd = tvMoreQtd;
    this.tvQtd = tvQtd;
    this.vCartResume = vCartResume;
    this.vMoreQtd = vMoreQtd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, so bind can cast it.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_review_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewCartBinding bind(@NonNull View rootView) {
    // Tracks the ID most recently searched, so the shared failure path after the labeled block can
    // report it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so a layout missing both iv2 and
      // tvQtd reports only iv2.
      id = R.id.btnCheckout;
      CAButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnCloseReview;
      MaterialButton btnCloseReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReview == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.lnPhotoProducts;
      LinearLayout lnPhotoProducts = ViewBindings.findChildViewById(rootView, id);
      if (lnPhotoProducts == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlIv4;
      RelativeLayout rlIv4 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_condiction;
      TextView tvCondiction = ViewBindings.findChildViewById(rootView, id);
      if (tvCondiction == null) {
        break missingId;
      }

      id = R.id.tvMoreQtd;
      TextView tvMoreQtd = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQtd == null) {
        break missingId;
      }

      id = R.id.tvQtd;
      TextView tvQtd = ViewBindings.findChildViewById(rootView, id);
      if (tvQtd == null) {
        break missingId;
      }

      id = R.id.v_cartResume;
      View vCartResume = ViewBindings.findChildViewById(rootView, id);
      if (vCartResume == null) {
        break missingId;
      }
      // Bound before vMoreQtd is looked up, so LayoutCartResumeBinding.bind runs on this subtree
      // even when vMoreQtd later turns out to be missing.
      LayoutCartResumeBinding binding_vCartResume = LayoutCartResumeBinding.bind(vCartResume);

      id = R.id.vMoreQtd;
      View vMoreQtd = ViewBindings.findChildViewById(rootView, id);
      if (vMoreQtd == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found. A root of another type therefore
      // fails with ClassCastException rather than the missing-ID error.
      return new ActivityReviewCartBinding((RelativeLayout) rootView, btnCheckout, btnCloseReview,
          iv1, iv2, iv3, iv4, lnPhotoProducts, rlContent, rlIv4, tv1, tvCondiction, tvMoreQtd,
          tvQtd, binding_vCartResume, vMoreQtd);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
