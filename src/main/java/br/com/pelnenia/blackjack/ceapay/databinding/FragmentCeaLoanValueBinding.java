/*
 * Holds typed references to the views of the fragment_cea_loan_value layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or pass an already inflated root to bind directly. bind looks up
 * twenty-one child views by id, and it calls the private constructor only when all of them are
 * found, so every public field of a returned instance is non-null. The fields are final and set
 * once, so an instance stays tied to the single view tree it was bound from.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEACheckBox;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAEditableMoneyField;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontalIcon;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioButton;

/**
 * Implements ViewBinding so that getRoot exposes the layout's top-level view. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentCeaLoanValueBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and returned by getRoot; every child field below was
   * found under this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btProceed;

  @NonNull
  public final CEACheckBox cbConfirmInsurance;

  @NonNull
  public final ConstraintLayout containerInstallmentOptions;

  @NonNull
  public final CardView cvInsurance;

  /**
   * Bound from the id guideline_end, not guidelineEnd; the field name and the layout id use
   * different case styles, so renaming the id in the layout must be matched by the lookup in bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CEAEditableMoneyField inputMoneyValue;

  @NonNull
  public final CEARadioButton installmentOption;

  @NonNull
  public final CEALabelValueHorizontalIcon lvFirstPaymentDate;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvEmptyValue;

  @NonNull
  public final TextView tvHowManyTimes;

  @NonNull
  public final TextView tvHowMuchTitle;

  @NonNull
  public final TextView tvInstallmentTax;

  @NonNull
  public final TextView tvInstallmentsResumeTitle;

  @NonNull
  public final TextView tvInstallmentsResumeValue;

  @NonNull
  public final TextView tvInsuranceBody;

  @NonNull
  public final TextView tvInsuranceDisclaimer;

  @NonNull
  public final TextView tvInsuranceTitle;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any view class under this
   * id.
   */
  @NonNull
  public final View vDividerBottom;

  /**
   * Only stores references; bind runs every null check before calling this, which is what lets all
   * parameters be marked non-null.
   */
  private FragmentCeaLoanValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btProceed, @NonNull CEACheckBox cbConfirmInsurance,
      @NonNull ConstraintLayout containerInstallmentOptions, @NonNull CardView cvInsurance,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageView, @NonNull CEAEditableMoneyField inputMoneyValue,
      @NonNull CEARadioButton installmentOption,
      @NonNull CEALabelValueHorizontalIcon lvFirstPaymentDate, @NonNull TextView tvAvailableLimit,
      @NonNull TextView tvEmptyValue, @NonNull TextView tvHowManyTimes,
      @NonNull TextView tvHowMuchTitle, @NonNull TextView tvInstallmentTax,
      @NonNull TextView tvInstallmentsResumeTitle, @NonNull TextView tvInstallmentsResumeValue,
      @NonNull TextView tvInsuranceBody, @NonNull TextView tvInsuranceDisclaimer,
      @NonNull TextView tvInsuranceTitle, @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.btProceed = btProceed;
    this.cbConfirmInsurance = cbConfirmInsurance;
    this.containerInstallmentOptions = containerInstallmentOptions;
    this.cvInsurance = cvInsurance;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageView = imageView;
    this.inputMoneyValue = inputMoneyValue;
    this.installmentOption = installmentOption;
    this.lvFirstPaymentDate = lvFirstPaymentDate;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvEmptyValue = tvEmptyValue;
    this.tvHowManyTimes = tvHowManyTimes;
    this.tvHowMuchTitle = tvHowMuchTitle;
    this.tvInstallmentTax = tvInstallmentTax;
    this.tvInstallmentsResumeTitle = tvInstallmentsResumeTitle;
    this.tvInstallmentsResumeValue = tvInstallmentsResumeValue;
    this.tvInsuranceBody = tvInsuranceBody;
    this.tvInsuranceDisclaimer = tvInsuranceDisclaimer;
    this.tvInsuranceTitle = tvInsuranceTitle;
    this.vDividerBottom = vDividerBottom;
  }

  /**
   * Returns the root typed as ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
   * resolved against any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentCeaLoanValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaLoanValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout parameters are generated from it, but always passes false for
    // attaching. Attaching is left to addView below because inflate returns the parent rather than
    // the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_cea_loan_value, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException here, before
    // any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view. Views after it are not looked up, so the error names
   * only one id even when several are absent.
   */
  @NonNull
  public static FragmentCeaLoanValueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id left at the failing view's id. Example: if tvAvailableLimit is absent,
    // the ten earlier lookups succeed, id is R.id.tvAvailableLimit at the break, and the message
    // ends in id/tvAvailableLimit.
    missingId: {
      id = R.id.btProceed;
      // findViewById searches rootView and its descendants. If a view of a different class carries
      // this id, the cast throws ClassCastException instead of the missing-view error.
      CEAButton btProceed = ((CEAButton) rootView.findViewById(id));
      if (btProceed == null) {
        break missingId;
      }

      id = R.id.cbConfirmInsurance;
      CEACheckBox cbConfirmInsurance = ((CEACheckBox) rootView.findViewById(id));
      if (cbConfirmInsurance == null) {
        break missingId;
      }

      id = R.id.containerInstallmentOptions;
      ConstraintLayout containerInstallmentOptions = ((ConstraintLayout) rootView.findViewById(id));
      if (containerInstallmentOptions == null) {
        break missingId;
      }

      id = R.id.cvInsurance;
      CardView cvInsurance = ((CardView) rootView.findViewById(id));
      if (cvInsurance == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ((Guideline) rootView.findViewById(id));
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ((Guideline) rootView.findViewById(id));
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ((ImageView) rootView.findViewById(id));
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputMoneyValue;
      CEAEditableMoneyField inputMoneyValue = ((CEAEditableMoneyField) rootView.findViewById(id));
      if (inputMoneyValue == null) {
        break missingId;
      }

      id = R.id.installmentOption;
      CEARadioButton installmentOption = ((CEARadioButton) rootView.findViewById(id));
      if (installmentOption == null) {
        break missingId;
      }

      id = R.id.lvFirstPaymentDate;
      CEALabelValueHorizontalIcon lvFirstPaymentDate = ((CEALabelValueHorizontalIcon) rootView.findViewById(id));
      if (lvFirstPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvAvailableLimit;
      TextView tvAvailableLimit = ((TextView) rootView.findViewById(id));
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tv_empty_value;
      TextView tvEmptyValue = ((TextView) rootView.findViewById(id));
      if (tvEmptyValue == null) {
        break missingId;
      }

      id = R.id.tvHowManyTimes;
      TextView tvHowManyTimes = ((TextView) rootView.findViewById(id));
      if (tvHowManyTimes == null) {
        break missingId;
      }

      id = R.id.tvHowMuchTitle;
      TextView tvHowMuchTitle = ((TextView) rootView.findViewById(id));
      if (tvHowMuchTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallmentTax;
      TextView tvInstallmentTax = ((TextView) rootView.findViewById(id));
      if (tvInstallmentTax == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsResumeTitle;
      TextView tvInstallmentsResumeTitle = ((TextView) rootView.findViewById(id));
      if (tvInstallmentsResumeTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsResumeValue;
      TextView tvInstallmentsResumeValue = ((TextView) rootView.findViewById(id));
      if (tvInstallmentsResumeValue == null) {
        break missingId;
      }

      id = R.id.tvInsuranceBody;
      TextView tvInsuranceBody = ((TextView) rootView.findViewById(id));
      if (tvInsuranceBody == null) {
        break missingId;
      }

      id = R.id.tvInsuranceDisclaimer;
      TextView tvInsuranceDisclaimer = ((TextView) rootView.findViewById(id));
      if (tvInsuranceDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTitle;
      TextView tvInsuranceTitle = ((TextView) rootView.findViewById(id));
      if (tvInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.vDividerBottom;
      View vDividerBottom = rootView.findViewById(id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here even when every child view is present.
      return new FragmentCeaLoanValueBinding((ConstraintLayout) rootView, btProceed,
          cbConfirmInsurance, containerInstallmentOptions, cvInsurance, guidelineEnd,
          guidelineStart, imageView, inputMoneyValue, installmentOption, lvFirstPaymentDate,
          tvAvailableLimit, tvEmptyValue, tvHowManyTimes, tvHowMuchTitle, tvInstallmentTax,
          tvInstallmentsResumeTitle, tvInstallmentsResumeValue, tvInsuranceBody,
          tvInsuranceDisclaimer, tvInsuranceTitle, vDividerBottom);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message shows a
    // readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
