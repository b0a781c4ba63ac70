/*
 * Wraps the payment-summary layout, exposing its root LinearLayout, an included header as a nested
 * binding, a RecyclerView, and the image, text and RelativeLayout children. Either inflate method
 * builds item_summary_payment and passes its root to bind, which checks seventeen required
 * children one after another and stops at the first one it cannot find. The header is the one
 * child kept as a binding object: its view is located like the others, then handed to
 * LayoutSummaryHeaderBinding.bind, so the header's own views are reached through header rather
 * than through fields here. The finished object only holds references; it sets no text, images or
 * list adapter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * Instances are created only inside bind, since the constructor is private; each field is final
 * and assigned once.
 */
public final class ItemSummaryPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSummaryPaymentChangePayment;

  /**
   * Holds a binding rather than a View; its root is the view bind found under R.id.header.
   */
  @NonNull
  public final LayoutSummaryHeaderBinding header;

  @NonNull
  public final ImageView ivSummaryPaymentCredit;

  @NonNull
  public final ImageView ivSummaryPaymentGift;

  @NonNull
  public final ImageView ivSummaryPaymentPix;

  @NonNull
  public final RelativeLayout rlSummaryPaymentBoleto;

  @NonNull
  public final RelativeLayout rlSummaryPaymentCredit;

  @NonNull
  public final RelativeLayout rlSummaryPaymentGift;

  @NonNull
  public final RelativeLayout rlSummaryPaymentPix;

  /**
   * bind only locates this RecyclerView and attaches no adapter or layout manager, so it shows
   * nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvSummaryPaymentPayments;

  @NonNull
  public final TextView tvSummaryPaymentCredit;

  @NonNull
  public final TextView tvSummaryPaymentCreditValue;

  @NonNull
  public final TextView tvSummaryPaymentGift;

  @NonNull
  public final TextView tvSummaryPaymentGiftPix;

  @NonNull
  public final TextView tvSummaryPaymentGiftValue;

  @NonNull
  public final TextView tvSummaryPaymentPix;

  @NonNull
  public final LinearLayout vSummaryPaymentContent;

  /**
   * Several parameters share a type (six TextViews, four RelativeLayouts, three ImageViews), so
   * the order of arguments at the call in bind must match this list exactly; swapping two of the
   * same type still compiles but puts views in the wrong fields.
   */
  private ItemSummaryPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btSummaryPaymentChangePayment,
      @NonNull LayoutSummaryHeaderBinding header, @NonNull ImageView ivSummaryPaymentCredit,
      @NonNull ImageView ivSummaryPaymentGift, @NonNull ImageView ivSummaryPaymentPix,
      @NonNull RelativeLayout rlSummaryPaymentBoleto,
      @NonNull RelativeLayout rlSummaryPaymentCredit,
      @NonNull RelativeLayout rlSummaryPaymentGift, @NonNull RelativeLayout rlSummaryPaymentPix,
      @NonNull RecyclerView rvSummaryPaymentPayments, @NonNull TextView tvSummaryPaymentCredit,
      @NonNull TextView tvSummaryPaymentCreditValue, @NonNull TextView tvSummaryPaymentGift,
      @NonNull TextView tvSummaryPaymentGiftPix, @NonNull TextView tvSummaryPaymentGiftValue,
      @NonNull TextView tvSummaryPaymentPix, @NonNull LinearLayout vSummaryPaymentContent) {
    this.rootView = rootView;
    this.btSummaryPaymentChangePayment = btSummaryPaymentChangePayment;
    this.header = header;
    this.ivSummaryPaymentCredit = ivSummaryPaymentCredit;
    this.ivSummaryPaymentGift = ivSummaryPaymentGift;
    this.ivSummaryPaymentPix = ivSummaryPaymentPix;
    this.rlSummaryPaymentBoleto = rlSummaryPaymentBoleto;
    this.rlSummaryPaymentCredit = rlSummaryPaymentCredit;
    this.rlSummaryPaymentGift = rlSummaryPaymentGift;
    this.rlSummaryPaymentPix = rlSummaryPaymentPix;
    this.rvSummaryPaymentPayments = rvSummaryPaymentPayments;
    this.tvSummaryPaymentCredit = tvSummaryPaymentCredit;
    this.tvSummaryPaymentCreditValue = tvSummaryPaymentCreditValue;
    this.tvSummaryPaymentGift = tvSummaryPaymentGift;
    this.tvSummaryPaymentGiftPix = tvSummaryPaymentGiftPix;
    this.tvSummaryPaymentGiftValue = tvSummaryPaymentGiftValue;
    this.tvSummaryPaymentPix = tvSummaryPaymentPix;
    this.vSummaryPaymentContent = vSummaryPaymentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, because the inflater has no
    // container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching stays false; the attach step, if
    // wanted, happens below.
    View root = inflater.inflate(R.layout.item_summary_payment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryPaymentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Before each search, id is set to the view's id, so on a break it names the view that was not
    // found; with several missing, the first in this order wins. Example: if the header and the
    // three images are present but rlSummaryPaymentBoleto is not, id equals
    // R.id.rlSummaryPaymentBoleto when the block exits.
    missingId: {
      id = R.id.btSummaryPaymentChangePayment;
      TextView btSummaryPaymentChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (btSummaryPaymentChangePayment == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because checking its contents is left to its own
      // binding class.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by LayoutSummaryHeaderBinding.bind leaves this method here, before
      // the lookups from ivSummaryPaymentCredit through vSummaryPaymentContent run.
      LayoutSummaryHeaderBinding binding_header = LayoutSummaryHeaderBinding.bind(header);

      id = R.id.ivSummaryPaymentCredit;
      ImageView ivSummaryPaymentCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryPaymentCredit == null) {
        break missingId;
      }

      id = R.id.ivSummaryPaymentGift;
      ImageView ivSummaryPaymentGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryPaymentGift == null) {
        break missingId;
      }

      id = R.id.ivSummaryPaymentPix;
      ImageView ivSummaryPaymentPix = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryPaymentPix == null) {
        break missingId;
      }

      id = R.id.rlSummaryPaymentBoleto;
      RelativeLayout rlSummaryPaymentBoleto = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryPaymentBoleto == null) {
        break missingId;
      }

      id = R.id.rlSummaryPaymentCredit;
      RelativeLayout rlSummaryPaymentCredit = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryPaymentCredit == null) {
        break missingId;
      }

      id = R.id.rlSummaryPaymentGift;
      RelativeLayout rlSummaryPaymentGift = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryPaymentGift == null) {
        break missingId;
      }

      id = R.id.rlSummaryPaymentPix;
      RelativeLayout rlSummaryPaymentPix = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryPaymentPix == null) {
        break missingId;
      }

      id = R.id.rvSummaryPaymentPayments;
      RecyclerView rvSummaryPaymentPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvSummaryPaymentPayments == null) {
        break missingId;
      }

      id = R.id.tvSummaryPaymentCredit;
      TextView tvSummaryPaymentCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPaymentCredit == null) {
        break missingId;
      }

      id = R.id.tvSummaryPaymentCreditValue;
      TextView tvSummaryPaymentCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPaymentCreditValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryPaymentGift;
      TextView tvSummaryPaymentGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPaymentGift == null) {
        break missingId;
      }

      id = R.id.tvSummaryPaymentGiftPix;
      TextView tvSummaryPaymentGiftPix = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPaymentGiftPix == null) {
        break missingId;
      }

      id = R.id.tvSummaryPaymentGiftValue;
      TextView tvSummaryPaymentGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPaymentGiftValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryPaymentPix;
      TextView tvSummaryPaymentPix = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPaymentPix == null) {
        break missingId;
      }

      id = R.id.vSummaryPaymentContent;
      LinearLayout vSummaryPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (vSummaryPaymentContent == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemSummaryPaymentBinding((LinearLayout) rootView,
          btSummaryPaymentChangePayment, binding_header, ivSummaryPaymentCredit,
          ivSummaryPaymentGift, ivSummaryPaymentPix, rlSummaryPaymentBoleto, rlSummaryPaymentCredit,
          rlSummaryPaymentGift, rlSummaryPaymentPix, rvSummaryPaymentPayments,
          tvSummaryPaymentCredit, tvSummaryPaymentCreditValue, tvSummaryPaymentGift,
          tvSummaryPaymentGiftPix, tvSummaryPaymentGiftValue, tvSummaryPaymentPix,
          vSummaryPaymentContent);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
