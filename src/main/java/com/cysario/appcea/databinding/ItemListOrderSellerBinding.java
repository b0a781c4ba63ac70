/*
 * Binds the seller order list item: a LinearLayout root with an action button, three icons, a
 * shipping row, two RecyclerViews, shipping text and an included receipt section. inflate builds
 * the tree from R.layout.item_list_order_seller and passes it to bind, which checks each child in
 * order and throws on the first missing id. The included section is not stored as a raw view. bind
 * wraps it in an ItemPromotersReceiptBinding, so callers reach its children through
 * iPromotersReceipt. This holder sets no adapter or layout manager on either RecyclerView.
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
import com.cysario.appcea.ui.view.CAButton;

public final class ItemListOrderSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CAButton btnActionNF;

  /**
   * Holds a nested binding rather than a View. Its root is the view with id R.id.iPromotersReceipt
   * inside this layout.
   */
  @NonNull
  public final ItemPromotersReceiptBinding iPromotersReceipt;

  @NonNull
  public final ImageView icItens;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ImageView ivShipping2;

  @NonNull
  public final RelativeLayout rlShipping;

  @NonNull
  public final RecyclerView rvItens;

  /**
   * bind only finds rvStatus and rvItens; it configures nothing on either list.
   */
  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView tvTimeShipping;

  @NonNull
  public final TextView tvTypeShipping;

  private ItemListOrderSellerBinding(@NonNull LinearLayout rootView,
      @NonNull CAButton btnActionNF, @NonNull ItemPromotersReceiptBinding iPromotersReceipt,
      @NonNull ImageView icItens, @NonNull ImageView ivPayment, @NonNull ImageView ivShipping2,
      @NonNull RelativeLayout rlShipping, @NonNull RecyclerView rvItens,
      @NonNull RecyclerView rvStatus, @NonNull TextView tvTimeShipping,
      @NonNull TextView tvTypeShipping) {
    this.rootView = rootView;
    this.btnActionNF = btnActionNF;
    this.iPromotersReceipt = iPromotersReceipt;
    this.icItens = icItens;
    this.ivPayment = ivPayment;
    this.ivShipping2 = ivShipping2;
    this.rlShipping = rlShipping;
    this.rvItens = rvItens;
    this.rvStatus = rvStatus;
    this.tvTimeShipping = tvTimeShipping;
    this.tvTypeShipping = tvTypeShipping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root, which bind needs so it can cast
    // it to LinearLayout.
    View root = inflater.inflate(R.layout.item_list_order_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderSellerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_action_NF;
      // The generic lookup casts its result to the variable's type, so the view with this id must
      // be a CAButton.
      CAButton btnActionNF = ViewBindings.findChildViewById(rootView, id);
      if (btnActionNF == null) {
        break missingId;
      }

      id = R.id.iPromotersReceipt;
      // The included layout is fetched as a plain View so its presence is checked like any other
      // child before it is wrapped.
      View iPromotersReceipt = ViewBindings.findChildViewById(rootView, id);
      if (iPromotersReceipt == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding is built before the
      // remaining children of this layout are looked up.
      ItemPromotersReceiptBinding binditPromotersReceipt = ItemPromotersReceiptBinding.bind(iPromotersReceipt);

      id = R.id.icItens;
      ImageView icItens = ViewBindings.findChildViewById(rootView, id);
      if (icItens == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.ivShipping2;
      ImageView ivShipping2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShipping2 == null) {
        break missingId;
      }

      id = R.id.rl_shipping;
      RelativeLayout rlShipping = ViewBindings.findChildViewById(rootView, id);
      if (rlShipping == null) {
        break missingId;
      }

      id = R.id.rvItens;
      RecyclerView rvItens = ViewBindings.findChildViewById(rootView, id);
      if (rvItens == null) {
        break missingId;
      }

      id = R.id.rvStatus;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      // Example: if every view is present except tvTimeShipping, control breaks here with id equal
      // to R.id.tvTimeShipping, and tvTypeShipping is never searched.
      id = R.id.tvTimeShipping;
      TextView tvTimeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeShipping == null) {
        break missingId;
      }

      id = R.id.tvTypeShipping;
      TextView tvTypeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeShipping == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw included view.
      return new ItemListOrderSellerBinding((LinearLayout) rootView, btnActionNF,
          binditPromotersReceipt, icItens, ivPayment, ivShipping2, rlShipping, rvItens, rvStatus,
          tvTimeShipping, tvTypeShipping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
