/*
 * Holds typed references to the views of the item_card_detail_invoice_new layout. Its fields,
 * child ids and lookup order match ItemCardDetailInvoiceBinding, so that layout needs the same
 * nine ids under a LinearLayout root. Callers either inflate through one of the two inflate
 * methods, which both finish in bind, or call bind on a view that is already inflated. bind
 * returns a binding only when every lookup succeeds, and otherwise throws with the name of the
 * first missing id. After construction the references stay fixed.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class ItemCardDetailInvoiceNewBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElaTextView cardDetailBestDay;

  @NonNull
  public final ElaTextView cardDetailDisclaimer;

  @NonNull
  public final ElaTextView cardDetailEmptyState;

  @NonNull
  public final ConstraintLayout cardDetailInvoiceContainer;

  @NonNull
  public final ElaTextView cardDetailInvoiceTitle;

  @NonNull
  public final ElaTextView cardDetailInvoiceTotal;

  @NonNull
  public final MaterialButton cardDetailPay;

  @NonNull
  public final ElaTextView cardExpirationDate;

  @NonNull
  public final ElaTextView cardExpirationDateTitle;

  /**
   * Private, so only bind creates instances, and only with all nine views present.
   */
  private ItemCardDetailInvoiceNewBinding(@NonNull LinearLayout rootView,
      @NonNull ElaTextView cardDetailBestDay, @NonNull ElaTextView cardDetailDisclaimer,
      @NonNull ElaTextView cardDetailEmptyState,
      @NonNull ConstraintLayout cardDetailInvoiceContainer,
      @NonNull ElaTextView cardDetailInvoiceTitle, @NonNull ElaTextView cardDetailInvoiceTotal,
      @NonNull MaterialButton cardDetailPay, @NonNull ElaTextView cardExpirationDate,
      @NonNull ElaTextView cardExpirationDateTitle) {
    this.rootView = rootView;
    this.cardDetailBestDay = cardDetailBestDay;
    this.cardDetailDisclaimer = cardDetailDisclaimer;
    this.cardDetailEmptyState = cardDetailEmptyState;
    this.cardDetailInvoiceContainer = cardDetailInvoiceContainer;
    this.cardDetailInvoiceTitle = cardDetailInvoiceTitle;
    this.cardDetailInvoiceTotal = cardDetailInvoiceTotal;
    this.cardDetailPay = cardDetailPay;
    this.cardExpirationDate = cardExpirationDate;
    this.cardExpirationDateTitle = cardExpirationDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDetailInvoiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailInvoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here, so a non-null parent contributes only layout parameters;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_card_detail_invoice_new, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails here, so a parent must be
      // given whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailInvoiceNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it naming the view that failed; the order
    // of steps decides which missing view gets reported when several are absent.
    missingId: {
      id = R.id.card_detail_best_day;
      ElaTextView cardDetailBestDay = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailBestDay == null) {
        break missingId;
      }

      id = R.id.card_detail_disclaimer;
      ElaTextView cardDetailDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailDisclaimer == null) {
        break missingId;
      }

      id = R.id.card_detail_empty_state;
      ElaTextView cardDetailEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailEmptyState == null) {
        break missingId;
      }

      id = R.id.card_detail_invoice_container;
      // The assignment casts the generic result, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of being treated as missing.
      ConstraintLayout cardDetailInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailInvoiceContainer == null) {
        break missingId;
      }

      id = R.id.card_detail_invoice_title;
      ElaTextView cardDetailInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.card_detail_invoice_total;
      ElaTextView cardDetailInvoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailInvoiceTotal == null) {
        break missingId;
      }

      id = R.id.card_detail_pay;
      MaterialButton cardDetailPay = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailPay == null) {
        break missingId;
      }

      id = R.id.card_expiration_date;
      ElaTextView cardExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDate == null) {
        break missingId;
      }

      id = R.id.card_expiration_date_title;
      ElaTextView cardExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDateTitle == null) {
        break missingId;
      }

      // Reached only after all nine checks passed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ItemCardDetailInvoiceNewBinding((LinearLayout) rootView, cardDetailBestDay,
          cardDetailDisclaimer, cardDetailEmptyState, cardDetailInvoiceContainer,
          cardDetailInvoiceTitle, cardDetailInvoiceTotal, cardDetailPay, cardExpirationDate,
          cardExpirationDateTitle);
    }
    // For example, if card_detail_empty_state is absent, id still equals
    // R.id.card_detail_empty_state, and the message ends with a name of the form
    // package:id/card_detail_empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
