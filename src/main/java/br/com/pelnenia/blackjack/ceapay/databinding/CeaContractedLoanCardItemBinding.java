/*
 * Binds the cea_contracted_loan_card_item layout, a ConstraintLayout with five TextViews, to typed
 * fields. Both inflate overloads end in bind, which finds each text view by id inside the root, in
 * the order the fields are declared. It either returns a complete binding or throws a
 * NullPointerException naming the first absent id.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaContractedLoanCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdhesionDate;

  @NonNull
  public final TextView tvClickable;

  @NonNull
  public final TextView tvInsuranceDetails;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private CeaContractedLoanCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdhesionDate, @NonNull TextView tvClickable,
      @NonNull TextView tvInsuranceDetails, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvAdhesionDate = tvAdhesionDate;
    this.tvClickable = tvClickable;
    this.tvInsuranceDetails = tvInsuranceDetails;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaContractedLoanCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaContractedLoanCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below runs only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.cea_contracted_loan_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaContractedLoanCardItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // The labeled block gives one exit for all five misses: a null result sets id and breaks to
    // the shared throw, so no partly filled binding is ever built.
    missingId: {
      TextView tvAdhesionDate = (TextView) rootView.findViewById(R.id.tvAdhesionDate);
      if (tvAdhesionDate == null) {
        id = R.id.tvAdhesionDate;
        break missingId;
      }

      TextView tvClickable = (TextView) rootView.findViewById(R.id.tvClickable);
      if (tvClickable == null) {
        id = R.id.tvClickable;
        break missingId;
      }

      TextView tvInsuranceDetails = (TextView) rootView.findViewById(R.id.tvInsuranceDetails);
      if (tvInsuranceDetails == null) {
        id = R.id.tvInsuranceDetails;
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first view carrying the
      // id, so a repeated tvTitle in nested content resolves to whichever match is found first.
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      TextView tvValue = (TextView) rootView.findViewById(R.id.tvValue);
      if (tvValue == null) {
        id = R.id.tvValue;
        break missingId;
      }

      // Every argument here was checked non-null above, matching the @NonNull fields.
      return new CeaContractedLoanCardItemBinding((ConstraintLayout) rootView, tvAdhesionDate,
          tvClickable, tvInsuranceDetails, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
