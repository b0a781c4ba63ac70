/*
 * Gives typed access to the views of the activity_order_detail layout, including two nested
 * bindings for included sub-layouts. inflate builds the tree and hands the root to bind. bind
 * walks thirty-two ids in a fixed order, using plain lookups for most of them. For iCardPromoter
 * and vCartResume it finds the container view and wraps it with that sub-layout's own bind. Only
 * when every lookup succeeds does bind call the private constructor. Otherwise the first missing
 * id becomes a NullPointerException naming it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton btProductReturn;

  @NonNull
  public final CAButton btnActionBank;

  /**
   * A binding object rather than a view; its own fields reach the card's children, and its root is
   * the view found under iCardPromoter.
   */
  @NonNull
  public final CardPromoterMinhaceaBinding iCardPromoter;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ImageView ivShipping;

  @NonNull
  public final RelativeLayout rlBankSlip;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlCredit;

  @NonNull
  public final RelativeLayout rlGift;

  /**
   * Typed LinearLayout even though the other rl fields are RelativeLayout; the type comes from the
   * view found under rl_header, and code using it must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final RecyclerView rvSeller;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbarOrderDetail;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvNameReceiver;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextView tvTotalShipping;

  @NonNull
  public final TextView tvValueBankSlip;

  /**
   * A second nested binding, built from the view found under vCartResume in the same way as
   * iCardPromoter.
   */
  @NonNull
  public final LayoutCartResumeBinding vCartResume;

  /**
   * Private and called only at the end of bind, so every argument has already passed its null
   * check; fields are final and never change after this.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CAButton btProductReturn, @NonNull CAButton btnActionBank,
      @NonNull CardPromoterMinhaceaBinding iCardPromoter, @NonNull ImageView ivCredit,
      @NonNull ImageView ivGift, @NonNull ImageView ivPayment, @NonNull ImageView ivShipping,
      @NonNull RelativeLayout rlBankSlip, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlCredit, @NonNull RelativeLayout rlGift,
      @NonNull LinearLayout rlHeader, @NonNull RelativeLayout rlOrder,
      @NonNull RecyclerView rvPayment, @NonNull RecyclerView rvSeller,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbarOrderDetail,
      @NonNull TextView tvAddress, @NonNull TextView tvCredit, @NonNull TextView tvCreditValue,
      @NonNull TextView tvDate, @NonNull TextView tvGift, @NonNull TextView tvGiftValue,
      @NonNull TextView tvNameReceiver, @NonNull TextView tvOrderId, @NonNull TextView tvStatus,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTotal, @NonNull TextView tvTotalDiscount,
      @NonNull TextView tvTotalShipping, @NonNull TextView tvValueBankSlip,
      @NonNull LayoutCartResumeBinding vCartResume) {
    this.rootView = rootView;
    this.btProductReturn = btProductReturn;
    this.btnActionBank = btnActionBank;
    this.iCardPromoter = iCardPromoter;
    this.ivCredit = ivCredit;
    this.ivGift = ivGift;
    this.ivPayment = ivPayment;
    this.ivShipping = ivShipping;
    this.rlBankSlip = rlBankSlip;
    this.rlContent = rlContent;
    this.rlCredit = rlCredit;
    this.rlGift = rlGift;
    this.rlHeader = rlHeader;
    this.rlOrder = rlOrder;
    this.rvPayment = rvPayment;
    this.rvSeller = rvSeller;
    this.scrollView = scrollView;
    this.toolbarOrderDetail = toolbarOrderDetail;
    this.tvAddress = tvAddress;
    this.tvCredit = tvCredit;
    this.tvCreditValue = tvCreditValue;
    this.tvDate = tvDate;
    this.tvGift = tvGift;
    this.tvGiftValue = tvGiftValue;
    this.tvNameReceiver = tvNameReceiver;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalShipping = tvTotalShipping;
    this.tvValueBankSlip = tvValueBankSlip;
    this.vCartResume = vCartResume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives the root its layout params while
    // returning the root itself, which bind needs; addView then attaches it when asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each check stores its id before the lookup, so when a break leaves the block, id still holds
    // the view that was missing.
    missingId: {
      id = R.id.btProductReturn;
      // The lookup returns whatever view has this id cast to the declared type. A view of another
      // class under this id throws ClassCastException at this assignment, not the missing-view
      // error.
      CAButton btProductReturn = ViewBindings.findChildViewById(rootView, id);
      if (btProductReturn == null) {
        break missingId;
      }

      id = R.id.btn_action_bank;
      CAButton btnActionBank = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBank == null) {
        break missingId;
      }

      id = R.id.iCardPromoter;
      // Looked up as a plain View because only the container is needed here; the typed children
      // are resolved by the nested bind on the next line.
      View iCardPromoter = ViewBindings.findChildViewById(rootView, id);
      if (iCardPromoter == null) {
        break missingId;
      }
      // The nested bind does its own checks, so a child missing inside the card surfaces from that
      // call rather than through the message at the end of this method. Its failure stops the
      // remaining lookups below.
      CardPromoterMinhaceaBinding binding_iCardPromoter = CardPromoterMinhaceaBinding.bind(iCardPromoter);

      id = R.id.ivCredit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.ivShipping;
      ImageView ivShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivShipping == null) {
        break missingId;
      }

      // The remaining plain lookups follow the same pattern; their order only decides which id is
      // named when several are missing. Example: if both rl_bank_slip and tvTotal were absent, the
      // message would name rl_bank_slip, because it is checked first.
      id = R.id.rl_bank_slip;
      RelativeLayout rlBankSlip = ViewBindings.findChildViewById(rootView, id);
      if (rlBankSlip == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlCredit;
      RelativeLayout rlCredit = ViewBindings.findChildViewById(rootView, id);
      if (rlCredit == null) {
        break missingId;
      }

      id = R.id.rlGift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rvPayment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.rvSeller;
      RecyclerView rvSeller = ViewBindings.findChildViewById(rootView, id);
      if (rvSeller == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_order_detail;
      Toolbar toolbarOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditValue;
      TextView tvCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftValue;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tvNameReceiver;
      TextView tvNameReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReceiver == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalDiscount;
      TextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalShipping;
      TextView tvTotalShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShipping == null) {
        break missingId;
      }

      id = R.id.tvValueBankSlip;
      TextView tvValueBankSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBankSlip == null) {
        break missingId;
      }

      id = R.id.vCartResume;
      // Like iCardPromoter, this is found as a plain View, so only the container's presence is
      // checked here.
      View vCartResume = ViewBindings.findChildViewById(rootView, id);
      if (vCartResume == null) {
        break missingId;
      }
      // Bound last, so a failure inside the cart summary is raised only after every other view
      // above was found.
      LayoutCartResumeBinding binding_vCartResume = LayoutCartResumeBinding.bind(vCartResume);

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, btProductReturn,
          btnActionBank, binding_iCardPromoter, ivCredit, ivGift, ivPayment, ivShipping, rlBankSlip,
          rlContent, rlCredit, rlGift, rlHeader, rlOrder, rvPayment, rvSeller, scrollView,
          toolbarOrderDetail, tvAddress, tvCredit, tvCreditValue, tvDate, tvGift, tvGiftValue,
          tvNameReceiver, tvOrderId, tvStatus, tvSubTotal, tvTotal, tvTotalDiscount,
          tvTotalShipping, tvValueBankSlip, binding_vCartResume);
    }
    // getResourceName gives the full name of the stored id, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
