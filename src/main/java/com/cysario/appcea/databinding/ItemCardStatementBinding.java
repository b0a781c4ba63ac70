/*
 * Holds typed references to the views of the item_card_statement layout, whose root is a
 * ConstraintLayout. A caller either inflates through one of the two inflate methods, both of which
 * call bind, or passes an inflated view to bind directly. The root itself serves as the payment
 * container, so bind looks up only five child views, in a fixed order. bind throws with the name
 * of the first missing id, and otherwise returns a binding whose fields stay fixed.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class ItemCardStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root to fill it instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout cardPaymentContainer;

  @NonNull
  public final ElaTextView cardStatementDate;

  @NonNull
  public final View cardStatementDiv;

  @NonNull
  public final ElaTextView cardStatementName;

  @NonNull
  public final ElaTextView cardStatementTotal;

  @NonNull
  public final ElaTextView cardStatementTotalInternational;

  /**
   * Private, so instances come only from bind once all five child views are found.
   */
  private ItemCardStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardPaymentContainer, @NonNull ElaTextView cardStatementDate,
      @NonNull View cardStatementDiv, @NonNull ElaTextView cardStatementName,
      @NonNull ElaTextView cardStatementTotal,
      @NonNull ElaTextView cardStatementTotalInternational) {
    this.rootView = rootView;
    this.cardPaymentContainer = cardPaymentContainer;
    this.cardStatementDate = cardStatementDate;
    this.cardStatementDiv = cardStatementDiv;
    this.cardStatementName = cardStatementName;
    this.cardStatementTotal = cardStatementTotal;
    this.cardStatementTotalInternational = cardStatementTotalInternational;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies layout parameters,
    // and the optional attach follows.
    View root = inflater.inflate(R.layout.item_card_statement, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout cardPaymentContainer = (ConstraintLayout) rootView;
    // Holds the id being looked up, so after a break it names the view that failed; the root cast
    // above already throws ClassCastException if the root is not a ConstraintLayout.
    int id;
    missingId: {
      id = R.id.card_statement_date;
      ElaTextView cardStatementDate = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementDate == null) {
        break missingId;
      }

      id = R.id.card_statement_div;
      // Typed as plain View, so any view class with this id is accepted.
      View cardStatementDiv = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementDiv == null) {
        break missingId;
      }

      id = R.id.card_statement_name;
      ElaTextView cardStatementName = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementName == null) {
        break missingId;
      }

      id = R.id.card_statement_total;
      ElaTextView cardStatementTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementTotal == null) {
        break missingId;
      }

      id = R.id.card_statement_total_international;
      ElaTextView cardStatementTotalInternational = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementTotalInternational == null) {
        break missingId;
      }

      // rootView and cardPaymentContainer are passed as the same view, so changes through either
      // field affect one object.
      return new ItemCardStatementBinding((ConstraintLayout) rootView, cardPaymentContainer,
          cardStatementDate, cardStatementDiv, cardStatementName, cardStatementTotal,
          cardStatementTotalInternational);
    }
    // For example, if card_statement_total is missing, id equals R.id.card_statement_total and the
    // message ends with a name of the form package:id/card_statement_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
