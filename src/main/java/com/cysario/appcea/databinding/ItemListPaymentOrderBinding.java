/*
 * Gives typed access to the payment order item layout under a LinearLayout root: a card type icon,
 * a credit card RelativeLayout, and two text views for card number and condition. inflate turns
 * R.layout.item_list_payment_order into a view tree and forwards it to bind. bind finds the four
 * children in order and either builds the holder or throws with the missing resource name. The
 * fields never change after construction.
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

import com.cysario.appcea.R;

public final class ItemListPaymentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  /**
   * A nested container found by id; it is a child of the LinearLayout root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlCreditCard;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCondiction;

  private ItemListPaymentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardType,
      @NonNull RelativeLayout rlCreditCard, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCondiction) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.rlCreditCard = rlCreditCard;
    this.tvCardNumber = tvCardNumber;
    this.tvCondiction = tvCondiction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout_ attributes have no container
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_payment_order, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than inflating with attachToRoot true, leaves root pointing
      // at the item view instead of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPaymentOrderBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // Missing views are reported in lookup order: ivCardType first, then rl_credit_card,
    // tvCardNumber and tvCondiction.
    missingId: {
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.rl_credit_card;
      RelativeLayout rlCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditCard == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCondiction;
      TextView tvCondiction = ViewBindings.findChildViewById(rootView, id);
      if (tvCondiction == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException here.
      return new ItemListPaymentOrderBinding((LinearLayout) rootView, ivCardType, rlCreditCard,
          tvCardNumber, tvCondiction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
