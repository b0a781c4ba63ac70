/*
 * Binds one payment-card row: a LinearLayout root holding a card-type image and two text views.
 * Either inflate method builds item_summary_payment_card and passes its root to bind, which finds
 * the three children in order and either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * The constructor is private, so every instance comes from bind with all three views present.
 */
public final class ItemSummaryPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSummaryPaymentListCardType;

  @NonNull
  public final TextView tvItemSummaryPaymentListCardCondiction;

  @NonNull
  public final TextView tvItemSummaryPaymentListCardNumber;

  private ItemSummaryPaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSummaryPaymentListCardType,
      @NonNull TextView tvItemSummaryPaymentListCardCondiction,
      @NonNull TextView tvItemSummaryPaymentListCardNumber) {
    this.rootView = rootView;
    this.ivItemSummaryPaymentListCardType = ivItemSummaryPaymentListCardType;
    this.tvItemSummaryPaymentListCardCondiction = tvItemSummaryPaymentListCardCondiction;
    this.tvItemSummaryPaymentListCardNumber = tvItemSummaryPaymentListCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply that parent's layout params; a
    // requested attach is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_summary_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryPaymentCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if the image and tvItemSummaryPaymentListCardCondiction exist but
    // tvItemSummaryPaymentListCardNumber does not, the third lookup breaks with id equal to
    // R.id.tvItemSummaryPaymentListCardNumber, and the message names that resource.
    missingId: {
      id = R.id.ivItemSummaryPaymentListCardType;
      ImageView ivItemSummaryPaymentListCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSummaryPaymentListCardType == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryPaymentListCardCondiction;
      TextView tvItemSummaryPaymentListCardCondiction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryPaymentListCardCondiction == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryPaymentListCardNumber;
      TextView tvItemSummaryPaymentListCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryPaymentListCardNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemSummaryPaymentCardBinding((LinearLayout) rootView,
          ivItemSummaryPaymentListCardType, tvItemSummaryPaymentListCardCondiction,
          tvItemSummaryPaymentListCardNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
