/*
 * Binds the item_voucher layout: a CardView root with five TextViews. Either inflate method builds
 * the layout and passes its root to bind, which looks up the five children in a fixed order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id not found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemVoucherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItemVoucherCode;

  @NonNull
  public final TextView tvItemVoucherDesc;

  @NonNull
  public final TextView tvItemVoucherName;

  @NonNull
  public final TextView tvItemVoucherTitle;

  @NonNull
  public final TextView tvItemVoucherValidity;

  /**
   * All five view parameters are TextViews, so the argument order in bind must match this list; a
   * swap would compile but put views in the wrong fields.
   */
  private ItemVoucherBinding(@NonNull CardView rootView, @NonNull TextView tvItemVoucherCode,
      @NonNull TextView tvItemVoucherDesc, @NonNull TextView tvItemVoucherName,
      @NonNull TextView tvItemVoucherTitle, @NonNull TextView tvItemVoucherValidity) {
    this.rootView = rootView;
    this.tvItemVoucherCode = tvItemVoucherCode;
    this.tvItemVoucherDesc = tvItemVoucherDesc;
    this.tvItemVoucherName = tvItemVoucherName;
    this.tvItemVoucherTitle = tvItemVoucherTitle;
    this.tvItemVoucherValidity = tvItemVoucherValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still yields layout params for that parent; a requested
    // attach is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if the code and description views exist but tvItemVoucherName does not, the third
    // lookup breaks with id equal to R.id.tvItemVoucherName, and the thrown message carries that
    // resource's name.
    missingId: {
      id = R.id.tvItemVoucherCode;
      TextView tvItemVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVoucherCode == null) {
        break missingId;
      }

      id = R.id.tvItemVoucherDesc;
      TextView tvItemVoucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVoucherDesc == null) {
        break missingId;
      }

      id = R.id.tvItemVoucherName;
      TextView tvItemVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVoucherName == null) {
        break missingId;
      }

      id = R.id.tvItemVoucherTitle;
      TextView tvItemVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvItemVoucherValidity;
      TextView tvItemVoucherValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVoucherValidity == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemVoucherBinding((CardView) rootView, tvItemVoucherCode, tvItemVoucherDesc,
          tvItemVoucherName, tvItemVoucherTitle, tvItemVoucherValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
