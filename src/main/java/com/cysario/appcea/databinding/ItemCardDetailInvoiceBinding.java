/*
 * Holds typed references to the views of the item_card_detail_invoice layout, including a pay
 * button and several text views. A caller either inflates the layout through one of the two
 * inflate methods, both of which delegate to bind, or hands an inflated view directly to bind.
 * bind looks up nine child views by id, one after another, and constructs the binding only when
 * all are found. When one is missing, bind throws with the resource name of that first missing id.
 * The public fields are final and set once in the private constructor.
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

public final class ItemCardDetailInvoiceBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind and returned unchanged by getRoot.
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
   * Private, so bind is the only way to get an instance, and only once each of the nine views has
   * been found.
   */
  private ItemCardDetailInvoiceBinding(@NonNull LinearLayout rootView,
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
  public static ItemCardDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters come from the
    // layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only provides layout parameters;
    // the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.item_card_detail_invoice, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it pointing at the failed view for
    // the message after the block; lookups stop at the first failure.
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
      // The generic result is cast on assignment, so a view with this id that is not a
      // MaterialButton throws ClassCastException rather than reaching the null check.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCardDetailInvoiceBinding((LinearLayout) rootView, cardDetailBestDay,
          cardDetailDisclaimer, cardDetailEmptyState, cardDetailInvoiceContainer,
          cardDetailInvoiceTitle, cardDetailInvoiceTotal, cardDetailPay, cardExpirationDate,
          cardExpirationDateTitle);
    }
    // For example, if card_detail_pay is missing, id equals R.id.card_detail_pay and the message
    // ends with a name of the form package:id/card_detail_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
