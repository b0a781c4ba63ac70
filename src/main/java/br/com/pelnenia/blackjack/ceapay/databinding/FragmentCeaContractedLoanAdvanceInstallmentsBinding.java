/*
 * Provides typed references to the root and eight children of the
 * fragment_cea_contracted_loan_advance_installments layout. Either inflate overload creates the
 * tree and passes its root to bind. bind looks up each child in a fixed order and builds the
 * object only when every one is present. Otherwise it throws an exception naming the first missing
 * id. The stored references are final, and getRoot returns the searched root.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioGroup;

public final class FragmentCeaContractedLoanAdvanceInstallmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btProceed;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as CEARadioGroup; a view under this id of another class fails the assignment cast in
   * bind.
   */
  @NonNull
  public final CEARadioGroup rgInstallments;

  @NonNull
  public final TextView tvInstallmentsResumeTitle;

  @NonNull
  public final TextView tvInstallmentsResumeValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View vDivider;

  private FragmentCeaContractedLoanAdvanceInstallmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btProceed, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEARadioGroup rgInstallments,
      @NonNull TextView tvInstallmentsResumeTitle, @NonNull TextView tvInstallmentsResumeValue,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btProceed = btProceed;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rgInstallments = rgInstallments;
    this.tvInstallmentsResumeTitle = tvInstallmentsResumeTitle;
    this.tvInstallmentsResumeValue = tvInstallmentsResumeValue;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCeaContractedLoanAdvanceInstallmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaContractedLoanAdvanceInstallmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root, not parent; parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cea_contracted_loan_advance_installments, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaContractedLoanAdvanceInstallmentsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break leaves it on the view that was not found.
    int id;
    // Each lookup breaks out of this block on null. For example, if tvTitle is absent, the first
    // six children are found, id stays R.id.tvTitle, and the exception below reports it.
    missingId: {
      id = R.id.btProceed;
      // findViewById looks at rootView and all its descendants and returns the first match for the
      // id.
      CEAButton btProceed = rootView.findViewById(id);
      if (btProceed == null) {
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

      id = R.id.rgInstallments;
      CEARadioGroup rgInstallments = rootView.findViewById(id);
      if (rgInstallments == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsResumeTitle;
      TextView tvInstallmentsResumeTitle = rootView.findViewById(id);
      if (tvInstallmentsResumeTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsResumeValue;
      TextView tvInstallmentsResumeValue = rootView.findViewById(id);
      if (tvInstallmentsResumeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must also be a ConstraintLayout for
      // this cast.
      return new FragmentCeaContractedLoanAdvanceInstallmentsBinding((ConstraintLayout) rootView,
          btProceed, guidelineEnd, guidelineStart, rgInstallments, tvInstallmentsResumeTitle,
          tvInstallmentsResumeValue, tvTitle, vDivider);
    }
    // Resolves the failed id to its resource name, so the error names the missing view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
