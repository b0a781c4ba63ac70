/*
 * Gives typed, non-null access to the fourteen required children of the loan review layout, under
 * a ConstraintLayout root. The children include four CEALabelValueHorizontalIcon rows, a
 * CEAEditableMoneyField, several TextViews, a plain divider View and two guidelines. Both inflate
 * overloads end in bind. bind looks up every child in a fixed order and throws
 * NullPointerException on the first absent one. Otherwise it passes them all to the private
 * constructor, which stores them once in final fields. Callers holding a tree from elsewhere can
 * use bind directly.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAEditableMoneyField;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontalIcon;

public final class FragmentCeaLoanReviewBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after it is cast to ConstraintLayout. A root of another type
   * throws ClassCastException before any field is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btContinue;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValueHorizontalIcon lvAccountHolderDetails;

  @NonNull
  public final CEALabelValueHorizontalIcon lvDueDateDetails;

  @NonNull
  public final CEALabelValueHorizontalIcon lvInstallmentDetails;

  @NonNull
  public final CEALabelValueHorizontalIcon lvInsuranceDetails;

  @NonNull
  public final CEAEditableMoneyField totalValue;

  @NonNull
  public final TextView tvChangeInstallments;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTaxAndConditions;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vDivider;

  private FragmentCeaLoanReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btContinue, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEALabelValueHorizontalIcon lvAccountHolderDetails,
      @NonNull CEALabelValueHorizontalIcon lvDueDateDetails,
      @NonNull CEALabelValueHorizontalIcon lvInstallmentDetails,
      @NonNull CEALabelValueHorizontalIcon lvInsuranceDetails,
      @NonNull CEAEditableMoneyField totalValue, @NonNull TextView tvChangeInstallments,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTaxAndConditions,
      @NonNull TextView tvTermsAndConditions, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvAccountHolderDetails = lvAccountHolderDetails;
    this.lvDueDateDetails = lvDueDateDetails;
    this.lvInstallmentDetails = lvInstallmentDetails;
    this.lvInsuranceDetails = lvInsuranceDetails;
    this.totalValue = totalValue;
    this.tvChangeInstallments = tvChangeInstallments;
    this.tvSubtitle = tvSubtitle;
    this.tvTaxAndConditions = tvTaxAndConditions;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind checked and cast, never a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentCeaLoanReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root's layout_ attributes go unresolved until some container
    // adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaLoanReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view is added at most once, by the addView below. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cea_loan_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaLoanReviewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor. The label and the String declared after the block share a name, but Java keeps
    // labels and variables in separate namespaces, so the two don't clash.
    missingId: {
      id = R.id.btContinue;
      // A view with this id but of a type other than CEAButton throws ClassCastException on
      // assignment, since findViewById is generic, and is not reported as missing.
      CEAButton btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lvAccountHolderDetails;
      CEALabelValueHorizontalIcon lvAccountHolderDetails = rootView.findViewById(id);
      if (lvAccountHolderDetails == null) {
        break missingId;
      }

      id = R.id.lvDueDateDetails;
      CEALabelValueHorizontalIcon lvDueDateDetails = rootView.findViewById(id);
      if (lvDueDateDetails == null) {
        break missingId;
      }

      id = R.id.lvInstallmentDetails;
      CEALabelValueHorizontalIcon lvInstallmentDetails = rootView.findViewById(id);
      if (lvInstallmentDetails == null) {
        break missingId;
      }

      id = R.id.lvInsuranceDetails;
      CEALabelValueHorizontalIcon lvInsuranceDetails = rootView.findViewById(id);
      if (lvInsuranceDetails == null) {
        break missingId;
      }

      id = R.id.totalValue;
      // Bound like the other children; bind neither reads nor sets any amount in this field.
      CEAEditableMoneyField totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.tvChangeInstallments;
      TextView tvChangeInstallments = rootView.findViewById(id);
      if (tvChangeInstallments == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTaxAndConditions;
      TextView tvTaxAndConditions = rootView.findViewById(id);
      if (tvTaxAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = rootView.findViewById(id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // vDivider is looked up last, so it is reported only after all thirteen earlier lookups
      // succeed.
      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Every argument here passed its null check, so all fourteen public fields are non-null for
      // the life of the instance.
      return new FragmentCeaLoanReviewBinding((ConstraintLayout) rootView, btContinue, guidelineEnd,
          guidelineStart, lvAccountHolderDetails, lvDueDateDetails, lvInstallmentDetails,
          lvInsuranceDetails, totalValue, tvChangeInstallments, tvSubtitle, tvTaxAndConditions,
          tvTermsAndConditions, tvTitle, vDivider);
    }
    // Only the first gap is reported. Example: if both tvChangeInstallments and vDivider are
    // absent, id is R.id.tvChangeInstallments when the block exits. The message names it in the
    // form package:id/tvChangeInstallments, and vDivider surfaces only on a later bind after that
    // view is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
