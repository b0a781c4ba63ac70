/*
 * Exposes a ScrollView-rooted layout and eleven views inside it as public final, non-null fields.
 * The one-argument inflate delegates to the three-argument one, which inflates the layout and
 * hands the root to bind. bind can also be called on a view that is already inflated. Only bind
 * creates instances, through the private constructor, and only after every lookup has succeeded,
 * so callers can use any field without null checks.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALinkCard;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEASmallTermsCard;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAValueCard;

/**
 * A view binding class for the layout R.layout.fragment_base_insurance_resume.
 */
public final class FragmentBaseInsuranceResumeBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, which matches the cast in bind; a root of any other
   * type fails that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CEAButton btProceed;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALinkCard lcDependents;

  @NonNull
  public final CEASmallTermsCard stcTermsDetails;

  @NonNull
  public final TextView tvInsuranceDescription;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvPrivacyWarningDescription;

  @NonNull
  public final TextView tvPrivacyWarningTitle;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final CEAValueCard vcValueDetails;

  /**
   * Stores the references without checking them and relies on bind having resolved each one first.
   */
  private FragmentBaseInsuranceResumeBinding(@NonNull ScrollView rootView,
      @NonNull CEAButton btProceed, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEALinkCard lcDependents,
      @NonNull CEASmallTermsCard stcTermsDetails, @NonNull TextView tvInsuranceDescription,
      @NonNull TextView tvInsuranceName, @NonNull TextView tvPrivacyWarningDescription,
      @NonNull TextView tvPrivacyWarningTitle, @NonNull TextView tvScreenTitle,
      @NonNull CEAValueCard vcValueDetails) {
    this.rootView = rootView;
    this.btProceed = btProceed;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lcDependents = lcDependents;
    this.stcTermsDetails = stcTermsDetails;
    this.tvInsuranceDescription = tvInsuranceDescription;
    this.tvInsuranceName = tvInsuranceName;
    this.tvPrivacyWarningDescription = tvPrivacyWarningDescription;
    this.tvPrivacyWarningTitle = tvPrivacyWarningTitle;
    this.tvScreenTitle = tvScreenTitle;
    this.vcValueDetails = vcValueDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInsuranceResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInsuranceResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_base_insurance_resume, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInsuranceResumeBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // The lookups run in the order the fields are declared, and id keeps the one being tried. If
    // both lcDependents and tvScreenTitle are missing, the error names lcDependents, because the
    // break happens before tvScreenTitle is searched.
    missingId: {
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

      id = R.id.lcDependents;
      CEALinkCard lcDependents = rootView.findViewById(id);
      if (lcDependents == null) {
        break missingId;
      }

      id = R.id.stcTermsDetails;
      CEASmallTermsCard stcTermsDetails = rootView.findViewById(id);
      if (stcTermsDetails == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants. A view with this ID anywhere in
      // the tree satisfies the check, even if it sits inside a nested include.
      id = R.id.tvInsuranceDescription;
      TextView tvInsuranceDescription = rootView.findViewById(id);
      if (tvInsuranceDescription == null) {
        break missingId;
      }

      id = R.id.tvInsuranceName;
      TextView tvInsuranceName = rootView.findViewById(id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tvPrivacyWarningDescription;
      TextView tvPrivacyWarningDescription = rootView.findViewById(id);
      if (tvPrivacyWarningDescription == null) {
        break missingId;
      }

      id = R.id.tvPrivacyWarningTitle;
      TextView tvPrivacyWarningTitle = rootView.findViewById(id);
      if (tvPrivacyWarningTitle == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      TextView tvScreenTitle = rootView.findViewById(id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.vcValueDetails;
      CEAValueCard vcValueDetails = rootView.findViewById(id);
      if (vcValueDetails == null) {
        break missingId;
      }

      // All eleven lookups succeeded at this point. The cast still needs the root view itself to
      // be a ScrollView.
      return new FragmentBaseInsuranceResumeBinding((ScrollView) rootView, btProceed, guidelineEnd,
          guidelineStart, lcDependents, stcTermsDetails, tvInsuranceDescription, tvInsuranceName,
          tvPrivacyWarningDescription, tvPrivacyWarningTitle, tvScreenTitle, vcValueDetails);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable. It throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
