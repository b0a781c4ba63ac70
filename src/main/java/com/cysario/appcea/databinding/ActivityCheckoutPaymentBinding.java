/*
 * Holds typed, non-null references to the views of the activity_checkout_payment layout, so
 * callers can reach them without their own id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves each required child by id in a fixed order and
 * passes them all to the private constructor. A binding is only created once every lookup has
 * succeeded; otherwise bind throws a NullPointerException naming the first absent id. All
 * references are final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.components.CheckoutPaymentComponent;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityCheckoutPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind requires it to be a
   * RelativeLayout and casts it without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton btnConfirm;

  @NonNull
  public final TextView btnOkTicket;

  @NonNull
  public final MaterialButton btnTicket;

  /**
   * An app view class, found by id in the same way as the platform widgets; bind fails if the
   * layout holds no view with this id.
   */
  @NonNull
  public final CheckoutPaymentComponent cpMethods;

  @NonNull
  public final EditText etCodeTicket;

  @NonNull
  public final ImageView ivActionTicket;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEtCodeTicket;

  @NonNull
  public final RelativeLayout rlGiftCardContainer;

  @NonNull
  public final RelativeLayout rlHeaderTicket;

  @NonNull
  public final RelativeLayout rlResultTicketError;

  @NonNull
  public final RelativeLayout rlTicket;

  @NonNull
  public final RecyclerView rvCredits;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final ScrollView srollView;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull markings on the public fields.
   */
  private ActivityCheckoutPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CAButton btnConfirm, @NonNull TextView btnOkTicket,
      @NonNull MaterialButton btnTicket, @NonNull CheckoutPaymentComponent cpMethods,
      @NonNull EditText etCodeTicket, @NonNull ImageView ivActionTicket, @NonNull ImageView ivTag,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlEtCodeTicket,
      @NonNull RelativeLayout rlGiftCardContainer, @NonNull RelativeLayout rlHeaderTicket,
      @NonNull RelativeLayout rlResultTicketError, @NonNull RelativeLayout rlTicket,
      @NonNull RecyclerView rvCredits, @NonNull RecyclerView rvGift, @NonNull ScrollView srollView,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnOkTicket = btnOkTicket;
    this.btnTicket = btnTicket;
    this.cpMethods = cpMethods;
    this.etCodeTicket = etCodeTicket;
    this.ivActionTicket = ivActionTicket;
    this.ivTag = ivTag;
    this.rlContent = rlContent;
    this.rlEtCodeTicket = rlEtCodeTicket;
    this.rlGiftCardContainer = rlGiftCardContainer;
    this.rlHeaderTicket = rlHeaderTicket;
    this.rlResultTicketError = rlResultTicketError;
    this.rlTicket = rlTicket;
    this.rvCredits = rvCredits;
    this.rvGift = rvGift;
    this.srollView = srollView;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from a container and is left
   * for the caller to place.
   */
  @NonNull
  public static ActivityCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater would otherwise return the parent
    // rather than the inflated root, while a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_checkout_payment, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the value handed to bind as the layout's own root; with
      // attachToParent true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When every view is found, the labelled block ends in a return; any break skips that return
    // and falls through to the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the views below rootView, so the root itself is never matched
      // against these ids.
      CAButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnOkTicket;
      TextView btnOkTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnOkTicket == null) {
        break missingId;
      }

      id = R.id.btnTicket;
      MaterialButton btnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.cpMethods;
      CheckoutPaymentComponent cpMethods = ViewBindings.findChildViewById(rootView, id);
      if (cpMethods == null) {
        break missingId;
      }

      id = R.id.etCodeTicket;
      EditText etCodeTicket = ViewBindings.findChildViewById(rootView, id);
      if (etCodeTicket == null) {
        break missingId;
      }

      id = R.id.ivActionTicket;
      ImageView ivActionTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivActionTicket == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlEtCodeTicket;
      RelativeLayout rlEtCodeTicket = ViewBindings.findChildViewById(rootView, id);
      if (rlEtCodeTicket == null) {
        break missingId;
      }

      id = R.id.rlGiftCardContainer;
      RelativeLayout rlGiftCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftCardContainer == null) {
        break missingId;
      }

      id = R.id.rlHeaderTicket;
      RelativeLayout rlHeaderTicket = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTicket == null) {
        break missingId;
      }

      id = R.id.rlResultTicketError;
      RelativeLayout rlResultTicketError = ViewBindings.findChildViewById(rootView, id);
      if (rlResultTicketError == null) {
        break missingId;
      }

      id = R.id.rlTicket;
      RelativeLayout rlTicket = ViewBindings.findChildViewById(rootView, id);
      if (rlTicket == null) {
        break missingId;
      }

      id = R.id.rvCredits;
      RecyclerView rvCredits = ViewBindings.findChildViewById(rootView, id);
      if (rvCredits == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.srollView;
      ScrollView srollView = ViewBindings.findChildViewById(rootView, id);
      if (srollView == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityCheckoutPaymentBinding((RelativeLayout) rootView, btnConfirm, btnOkTicket,
          btnTicket, cpMethods, etCodeTicket, ivActionTicket, ivTag, rlContent, rlEtCodeTicket,
          rlGiftCardContainer, rlHeaderTicket, rlResultTicketError, rlTicket, rvCredits, rvGift,
          srollView, tvTotal);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tvTotal
    // yields a message ending in id/tvTotal; only the first missing view in lookup order is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
