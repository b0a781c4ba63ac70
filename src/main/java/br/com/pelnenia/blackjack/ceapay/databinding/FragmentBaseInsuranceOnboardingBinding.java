/*
 * Gives callers typed references to an onboarding layout's ConstraintLayout root and the four
 * views inside it, instead of repeated findViewById calls. Both inflate overloads end in bind,
 * which resolves every view by ID and builds the object through the private constructor. If any
 * lookup fails, bind throws, so a binding that is returned never holds a null field.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextOnboarding;

/**
 * A view binding class for the layout R.layout.fragment_base_insurance_onboarding.
 */
public final class FragmentBaseInsuranceOnboardingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Because bind casts the root to ConstraintLayout, a layout whose
   * top element has another type fails there with a ClassCastException.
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
  public final CEATextOnboarding onbOnboarding;

  private FragmentBaseInsuranceOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btContinue, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEATextOnboarding onbOnboarding) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.onbOnboarding = onbOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInsuranceOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInsuranceOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent supply the root's layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_base_insurance_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInsuranceOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if guideline_end is absent, the message names that resource and the two later
    // lookups never run.
    missingId: {
      id = R.id.btContinue;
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

      id = R.id.onbOnboarding;
      CEATextOnboarding onbOnboarding = rootView.findViewById(id);
      if (onbOnboarding == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new FragmentBaseInsuranceOnboardingBinding((ConstraintLayout) rootView, btContinue,
          guidelineEnd, guidelineStart, onbOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
