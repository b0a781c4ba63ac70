/*
 * Gives typed access to the views of the checkout_payment_pix_component layout. inflate builds the
 * tree from that layout, and bind resolves nine child ids into final fields and passes them to the
 * private constructor. The root RelativeLayout fills both rootView and rlBankPixContainer, so
 * those two fields always point at the same object. If any looked-up child is absent, no binding
 * is produced and bind throws instead.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class CheckoutPaymentPixComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnToogleBankPix;

  @NonNull
  public final CardView cvDiscountPix;

  @NonNull
  public final ImageView ivBankPix;

  @NonNull
  public final ImageView ivIconPaymentPix;

  @NonNull
  public final TextView pixTitle;

  @NonNull
  public final RelativeLayout rlBankPix;

  /**
   * Not found by id: bind stores the root here.
   */
  @NonNull
  public final RelativeLayout rlBankPixContainer;

  @NonNull
  public final RelativeLayout rlBankPixDescr;

  @NonNull
  public final TextView tvDiscountPercentage;

  @NonNull
  public final TextView tvPixDescription;

  private CheckoutPaymentPixComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnToogleBankPix, @NonNull CardView cvDiscountPix,
      @NonNull ImageView ivBankPix, @NonNull ImageView ivIconPaymentPix,
      @NonNull TextView pixTitle, @NonNull RelativeLayout rlBankPix,
      @NonNull RelativeLayout rlBankPixContainer, @NonNull RelativeLayout rlBankPixDescr,
      @NonNull TextView tvDiscountPercentage, @NonNull TextView tvPixDescription) {
    this.rootView = rootView;
    this.btnToogleBankPix = btnToogleBankPix;
    this.cvDiscountPix = cvDiscountPix;
    this.ivBankPix = ivBankPix;
    this.ivIconPaymentPix = ivIconPaymentPix;
    this.pixTitle = pixTitle;
    this.rlBankPix = rlBankPix;
    this.rlBankPixContainer = rlBankPixContainer;
    this.rlBankPixDescr = rlBankPixDescr;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvPixDescription = tvPixDescription;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without container-derived layout params.
   */
  @NonNull
  public static CheckoutPaymentPixComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentPixComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching, if requested, happens through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_payment_pix_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a RelativeLayout and all nine ids
   * resolve to views of the declared classes or their subclasses.
   */
  @NonNull
  public static CheckoutPaymentPixComponentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    // Checks go in field order, and the reported id is the last one assigned before the break. For
    // example, a layout lacking only pixTitle passes the first four lookups and is reported as
    // pixTitle.
    missingId: {
      id = R.id.btnToogleBankPix;
      MaterialButton btnToogleBankPix = ViewBindings.findChildViewById(rootView, id);
      if (btnToogleBankPix == null) {
        break missingId;
      }

      id = R.id.cvDiscountPix;
      CardView cvDiscountPix = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscountPix == null) {
        break missingId;
      }

      id = R.id.ivBankPix;
      ImageView ivBankPix = ViewBindings.findChildViewById(rootView, id);
      if (ivBankPix == null) {
        break missingId;
      }

      id = R.id.ivIconPaymentPix;
      ImageView ivIconPaymentPix = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPaymentPix == null) {
        break missingId;
      }

      id = R.id.pixTitle;
      TextView pixTitle = ViewBindings.findChildViewById(rootView, id);
      if (pixTitle == null) {
        break missingId;
      }

      id = R.id.rlBankPix;
      RelativeLayout rlBankPix = ViewBindings.findChildViewById(rootView, id);
      if (rlBankPix == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since the id search covers only the
      // root's descendants. A non-RelativeLayout root fails here with ClassCastException, after
      // the first six lookups have succeeded.
      RelativeLayout rlBankPixContainer = (RelativeLayout) rootView;

      id = R.id.rlBankPixDescr;
      RelativeLayout rlBankPixDescr = ViewBindings.findChildViewById(rootView, id);
      if (rlBankPixDescr == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      TextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvPixDescription;
      TextView tvPixDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPixDescription == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast once more for rootView,
      // which makes it identical to rlBankPixContainer.
      return new CheckoutPaymentPixComponentBinding((RelativeLayout) rootView, btnToogleBankPix,
          cvDiscountPix, ivBankPix, ivIconPaymentPix, pixTitle, rlBankPix, rlBankPixContainer,
          rlBankPixDescr, tvDiscountPercentage, tvPixDescription);
    }
    // Maps the failing id to its resource name for the message. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
