/*
 * Binds the fragment_cancel_insurance_message layout: a ConstraintLayout root with two buttons,
 * two guidelines and two text views. Inflation produces the tree, and bind resolves the six
 * children by id before handing them to the private constructor. The first id not found ends
 * binding with an exception naming it.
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

public final class FragmentCancelInsuranceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btCancelInsurance;

  @NonNull
  public final CEAButton btContinueWithInsurance;

  /**
   * Invisible constraint anchors; repositioning either guideline moves the views constrained to
   * it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private FragmentCancelInsuranceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btCancelInsurance, @NonNull CEAButton btContinueWithInsurance,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancelInsurance = btCancelInsurance;
    this.btContinueWithInsurance = btContinueWithInsurance;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelInsuranceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelInsuranceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here is left off so the inflater returns the new root; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_cancel_insurance_message, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelInsuranceMessageBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, which after a break is the missing one.
    int id;
    // Checked in field order; for example, if tvBody is absent, the four views before it are found
    // and id stays R.id.tvBody when control breaks out.
    missingId: {
      id = R.id.btCancelInsurance;
      CEAButton btCancelInsurance = rootView.findViewById(id);
      if (btCancelInsurance == null) {
        break missingId;
      }

      id = R.id.btContinueWithInsurance;
      CEAButton btContinueWithInsurance = rootView.findViewById(id);
      if (btContinueWithInsurance == null) {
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

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentCancelInsuranceMessageBinding((ConstraintLayout) rootView,
          btCancelInsurance, btContinueWithInsurance, guidelineEnd, guidelineStart, tvBody, tvTitle);
    }
    // getResourceName gives the readable name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
