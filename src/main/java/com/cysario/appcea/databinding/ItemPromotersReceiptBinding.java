/*
 * Binds the item_promoters_receipt layout: inflate builds the view tree and hands it to bind,
 * which finds each required child by id and wraps the root and children in one immutable holder.
 * The root view itself serves as clPromotersReceipt, so the layout's top element must be a
 * ConstraintLayout. When a required child is not found, bind throws a NullPointerException naming
 * the first id it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ItemPromotersReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPromotersReceipt;

  @NonNull
  public final CAButton tvOpenReceipt;

  @NonNull
  public final TextView tvReceiptText;

  private ItemPromotersReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPromotersReceipt, @NonNull CAButton tvOpenReceipt,
      @NonNull TextView tvReceiptText) {
    this.rootView = rootView;
    this.clPromotersReceipt = clPromotersReceipt;
    this.tvOpenReceipt = tvOpenReceipt;
    this.tvReceiptText = tvReceiptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotersReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotersReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params; the view is added below only
    // when asked, letting one inflate call serve both attached and detached uses.
    View root = inflater.inflate(R.layout.item_promoters_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotersReceiptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup is done here: the root itself is cast, so a root that is not a ConstraintLayout
      // fails with ClassCastException before any child is searched.
      ConstraintLayout clPromotersReceipt = (ConstraintLayout) rootView;

      id = R.id.tvOpenReceipt;
      CAButton tvOpenReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenReceipt == null) {
        break missingId;
      }

      id = R.id.tvReceiptText;
      TextView tvReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptText == null) {
        break missingId;
      }

      return new ItemPromotersReceiptBinding((ConstraintLayout) rootView, clPromotersReceipt,
          tvOpenReceipt, tvReceiptText);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // if tvOpenReceipt is absent, tvReceiptText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
