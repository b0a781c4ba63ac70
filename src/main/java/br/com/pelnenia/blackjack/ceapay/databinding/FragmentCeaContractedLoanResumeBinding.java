/*
 * Binds the contracted loan resume layout, a ConstraintLayout root with nine required children,
 * including a button, a label-value component and several text views. Both inflate overloads end
 * in bind. bind resolves each child by id in a fixed order and then either constructs the binding
 * or throws, naming the first child it could not find.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontalIcon;

public final class FragmentCeaContractedLoanResumeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the child references below are public final for direct
   * use once binding has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A CEALabelValueHorizontalIcon component; bind requires the view under lvInstallmentValue to be
   * of that class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CEALabelValueHorizontalIcon lvInstallmentValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvTotalValueTitle;

  @NonNull
  public final View vDividerButton;

  /**
   * Called only from bind, once all nine lookups have returned non-null views.
   */
  private FragmentCeaContractedLoanResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btAdvance, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEALabelValueHorizontalIcon lvInstallmentValue,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvTotalValue,
      @NonNull TextView tvTotalValueTitle, @NonNull View vDividerButton) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvInstallmentValue = lvInstallmentValue;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvTotalValueTitle = tvTotalValueTitle;
    this.vDividerButton = vDividerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCeaContractedLoanResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaContractedLoanResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // the inflated view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_cea_contracted_loan_resume, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaContractedLoanResumeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup jumps past the return to the throw below, with id still naming that
    // view; later lookups are skipped.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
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

      id = R.id.lvInstallmentValue;
      CEALabelValueHorizontalIcon lvInstallmentValue = rootView.findViewById(id);
      if (lvInstallmentValue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValueTitle;
      TextView tvTotalValueTitle = rootView.findViewById(id);
      if (tvTotalValueTitle == null) {
        break missingId;
      }

      id = R.id.vDividerButton;
      View vDividerButton = rootView.findViewById(id);
      if (vDividerButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentCeaContractedLoanResumeBinding((ConstraintLayout) rootView, btAdvance,
          guidelineEnd, guidelineStart, lvInstallmentValue, tvDescription, tvTitle, tvTotalValue,
          tvTotalValueTitle, vDividerButton);
    }
    // Converts the numeric id held at the break into its resource name, so the message shows the
    // layout's id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
