/*
 * Binds the inflated fragment_base_insurance_contracted layout and exposes twelve of its
 * descendant views as final, non-null fields. inflate creates the tree, optionally adds it to a
 * parent, and then calls bind. bind resolves each id in declaration order and stops at the first
 * one that is absent, reporting it by resource name in a NullPointerException. Only after all
 * twelve are found does it cast the root to NestedScrollView and call the private constructor.
 * Callers can therefore read any field without null checks once they hold an instance.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABenefitCard;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAIconHeader;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontal;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATimeline;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAValueCard;

public final class FragmentBaseInsuranceContractedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like the other views, this one is assigned from a generic findViewById, so a view with this id
   * but a different class makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final CEABenefitCard bcImportantInfo;

  @NonNull
  public final CEAButton btProceed;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAIconHeader ihHeaderInsurance;

  @NonNull
  public final LinearLayout llDependantInfo;

  @NonNull
  public final LinearLayout llInternalDependantInfo;

  @NonNull
  public final CEALabelValueHorizontal lvhVTotal;

  @NonNull
  public final CEALabelValueHorizontal lvhVValueForYou;

  @NonNull
  public final CEATimeline tlTimeline;

  @NonNull
  public final TextView tvForDependants;

  @NonNull
  public final CEAValueCard vcValueDetails;

  /**
   * Only bind calls this, and it does so after each argument has passed its null check, which
   * keeps the NonNull annotations true.
   */
  private FragmentBaseInsuranceContractedBinding(@NonNull NestedScrollView rootView,
      @NonNull CEABenefitCard bcImportantInfo, @NonNull CEAButton btProceed,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEAIconHeader ihHeaderInsurance, @NonNull LinearLayout llDependantInfo,
      @NonNull LinearLayout llInternalDependantInfo, @NonNull CEALabelValueHorizontal lvhVTotal,
      @NonNull CEALabelValueHorizontal lvhVValueForYou, @NonNull CEATimeline tlTimeline,
      @NonNull TextView tvForDependants, @NonNull CEAValueCard vcValueDetails) {
    this.rootView = rootView;
    this.bcImportantInfo = bcImportantInfo;
    this.btProceed = btProceed;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ihHeaderInsurance = ihHeaderInsurance;
    this.llDependantInfo = llDependantInfo;
    this.llInternalDependantInfo = llInternalDependantInfo;
    this.lvhVTotal = lvhVTotal;
    this.lvhVValueForYou = lvhVValueForYou;
    this.tlTimeline = tlTimeline;
    this.tvForDependants = tvForDependants;
    this.vcValueDetails = vcValueDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInsuranceContractedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent-derived layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInsuranceContractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root itself, so the root is never
    // added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_insurance_contracted, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInsuranceContractedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labelled block acts as an early exit: break jumps past the return, straight to the error
    // path, with id still holding the failed lookup.
    missingId: {
      id = R.id.bcImportantInfo;
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // id occurs more than once, the first view found is bound.
      CEABenefitCard bcImportantInfo = rootView.findViewById(id);
      if (bcImportantInfo == null) {
        break missingId;
      }

      id = R.id.btProceed;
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

      id = R.id.ihHeaderInsurance;
      CEAIconHeader ihHeaderInsurance = rootView.findViewById(id);
      if (ihHeaderInsurance == null) {
        break missingId;
      }

      id = R.id.llDependantInfo;
      LinearLayout llDependantInfo = rootView.findViewById(id);
      if (llDependantInfo == null) {
        break missingId;
      }

      id = R.id.llInternalDependantInfo;
      LinearLayout llInternalDependantInfo = rootView.findViewById(id);
      if (llInternalDependantInfo == null) {
        break missingId;
      }

      // Lookup order decides which id is reported; for example, if both lvhVTotal and
      // vcValueDetails are absent, only lvhVTotal appears in the message because the block exits
      // here first.
      id = R.id.lvhVTotal;
      CEALabelValueHorizontal lvhVTotal = rootView.findViewById(id);
      if (lvhVTotal == null) {
        break missingId;
      }

      id = R.id.lvhVValueForYou;
      CEALabelValueHorizontal lvhVValueForYou = rootView.findViewById(id);
      if (lvhVValueForYou == null) {
        break missingId;
      }

      id = R.id.tlTimeline;
      CEATimeline tlTimeline = rootView.findViewById(id);
      if (tlTimeline == null) {
        break missingId;
      }

      id = R.id.tvForDependants;
      TextView tvForDependants = rootView.findViewById(id);
      if (tvForDependants == null) {
        break missingId;
      }

      id = R.id.vcValueDetails;
      CEAValueCard vcValueDetails = rootView.findViewById(id);
      if (vcValueDetails == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type is detected after, not before,
      // the missing-id checks.
      return new FragmentBaseInsuranceContractedBinding((NestedScrollView) rootView,
          bcImportantInfo, btProceed, guidelineEnd, guidelineStart, ihHeaderInsurance,
          llDependantInfo, llInternalDependantInfo, lvhVTotal, lvhVValueForYou, tlTimeline,
          tvForDependants, vcValueDetails);
    }
    // Reached only through a break, so id here is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
