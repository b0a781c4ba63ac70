/*
 * Wraps the contracted loan details layout, holding a typed reference to each of its seventeen
 * child views plus the ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * looks up every view by id. It then either builds the instance through the private constructor or
 * throws, naming the first view it could not find. The fields are final and set once, so an
 * instance keeps the references found at bind time and never looks them up again.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAAccordionListView;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragmentCeaContractedLoanDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAAccordionListView accordion;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CEAButton btCancelLoan;

  /**
   * Guidelines only anchor constraints, but they are looked up like every other child, so removing
   * one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout rather than to one widget.
   */
  @NonNull
  public final Group insuranceGroup;

  @NonNull
  public final TextView tvInsuranceMoreDetails;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvInsuranceTitle;

  @NonNull
  public final TextView tvLoanValue;

  @NonNull
  public final TextView tvLoanValueTitle;

  @NonNull
  public final TextView tvPixKey;

  @NonNull
  public final TextView tvPixKeyTitle;

  @NonNull
  public final View vDividerButton;

  @NonNull
  public final View vDividerInsuranceInstallments;

  @NonNull
  public final View vDividerInsurancePix;

  @NonNull
  public final View vDividerLoanInsurance;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null; the arguments are stored as given.
   */
  private FragmentCeaContractedLoanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAAccordionListView accordion, @NonNull CEAButton btAdvance,
      @NonNull CEAButton btCancelLoan, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Group insuranceGroup,
      @NonNull TextView tvInsuranceMoreDetails, @NonNull TextView tvInsuranceName,
      @NonNull TextView tvInsuranceTitle, @NonNull TextView tvLoanValue,
      @NonNull TextView tvLoanValueTitle, @NonNull TextView tvPixKey,
      @NonNull TextView tvPixKeyTitle, @NonNull View vDividerButton,
      @NonNull View vDividerInsuranceInstallments, @NonNull View vDividerInsurancePix,
      @NonNull View vDividerLoanInsurance) {
    this.rootView = rootView;
    this.accordion = accordion;
    this.btAdvance = btAdvance;
    this.btCancelLoan = btCancelLoan;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.insuranceGroup = insuranceGroup;
    this.tvInsuranceMoreDetails = tvInsuranceMoreDetails;
    this.tvInsuranceName = tvInsuranceName;
    this.tvInsuranceTitle = tvInsuranceTitle;
    this.tvLoanValue = tvLoanValue;
    this.tvLoanValueTitle = tvLoanValueTitle;
    this.tvPixKey = tvPixKey;
    this.tvPixKeyTitle = tvPixKeyTitle;
    this.vDividerButton = vDividerButton;
    this.vDividerInsuranceInstallments = vDividerInsuranceInstallments;
    this.vDividerInsurancePix = vDividerInsurancePix;
    this.vDividerLoanInsurance = vDividerLoanInsurance;
  }

  /**
   * Returns the root that bind received, the view to attach or hand back as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCeaContractedLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so layout_ attributes on the root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaContractedLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, so this call returns the inflated view and never the parent.
    View root = inflater.inflate(R.layout.fragment_cea_contracted_loan_details, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaContractedLoanDetailsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on the first null. Only the
    // earliest missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.accordion;
      // findViewById searches rootView and its descendants. The target type is inferred from the
      // variable, so a view of another class under this id fails with ClassCastException instead
      // of taking the null path.
      CEAAccordionListView accordion = rootView.findViewById(id);
      if (accordion == null) {
        break missingId;
      }

      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.btCancelLoan;
      CEAButton btCancelLoan = rootView.findViewById(id);
      if (btCancelLoan == null) {
        break missingId;
      }

      // The resource id is guideline_end while the field is guidelineEnd; the lookup goes by the
      // R.id name, so the layout id and this reference must change together.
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

      id = R.id.insuranceGroup;
      Group insuranceGroup = rootView.findViewById(id);
      if (insuranceGroup == null) {
        break missingId;
      }

      id = R.id.tvInsuranceMoreDetails;
      TextView tvInsuranceMoreDetails = rootView.findViewById(id);
      if (tvInsuranceMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvInsuranceName;
      TextView tvInsuranceName = rootView.findViewById(id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTitle;
      TextView tvInsuranceTitle = rootView.findViewById(id);
      if (tvInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.tvLoanValue;
      TextView tvLoanValue = rootView.findViewById(id);
      if (tvLoanValue == null) {
        break missingId;
      }

      id = R.id.tvLoanValueTitle;
      TextView tvLoanValueTitle = rootView.findViewById(id);
      if (tvLoanValueTitle == null) {
        break missingId;
      }

      id = R.id.tvPixKey;
      TextView tvPixKey = rootView.findViewById(id);
      if (tvPixKey == null) {
        break missingId;
      }

      id = R.id.tvPixKeyTitle;
      TextView tvPixKeyTitle = rootView.findViewById(id);
      if (tvPixKeyTitle == null) {
        break missingId;
      }

      id = R.id.vDividerButton;
      View vDividerButton = rootView.findViewById(id);
      if (vDividerButton == null) {
        break missingId;
      }

      id = R.id.vDividerInsuranceInstallments;
      View vDividerInsuranceInstallments = rootView.findViewById(id);
      if (vDividerInsuranceInstallments == null) {
        break missingId;
      }

      id = R.id.vDividerInsurancePix;
      View vDividerInsurancePix = rootView.findViewById(id);
      if (vDividerInsurancePix == null) {
        break missingId;
      }

      id = R.id.vDividerLoanInsurance;
      View vDividerLoanInsurance = rootView.findViewById(id);
      if (vDividerLoanInsurance == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentCeaContractedLoanDetailsBinding((ConstraintLayout) rootView, accordion,
          btAdvance, btCancelLoan, guidelineEnd, guidelineStart, insuranceGroup,
          tvInsuranceMoreDetails, tvInsuranceName, tvInsuranceTitle, tvLoanValue, tvLoanValueTitle,
          tvPixKey, tvPixKeyTitle, vDividerButton, vDividerInsuranceInstallments,
          vDividerInsurancePix, vDividerLoanInsurance);
    }
    // getResourceName turns the id held at the break into its full name, of the form
    // package:id/btCancelLoan, so the message names the view. If the id has no matching resource,
    // getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
