/*
 * Gives typed, non-null access to the views of the loan insurance details layout, so callers don't
 * look them up themselves. Both inflate overloads build the view tree and hand it to bind. bind
 * finds each required child by id and stops at the first one that is absent; otherwise it wraps
 * the root and its seven children in a new instance. Callers can also pass a tree inflated
 * elsewhere straight to bind. An instance holds only these final references.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABenefitCard;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragmentCeaLoanInsuranceDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CEAButton btProceed;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEABenefitCard lvAdvantages;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private FragmentCeaLoanInsuranceDetailsBinding(@NonNull ScrollView rootView,
      @NonNull CEAButton btProceed, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEABenefitCard lvAdvantages,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btProceed = btProceed;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvAdvantages = lvAdvantages;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCeaLoanInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaLoanInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and then attaches by hand, while the parent still supplies the
    // root's layout params. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cea_loan_insurance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaLoanInsuranceDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btProceed;
      // findViewById is generic, so a view that has this id but is not a CEAButton throws
      // ClassCastException on assignment instead of being reported as missing.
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

      id = R.id.lvAdvantages;
      CEABenefitCard lvAdvantages = rootView.findViewById(id);
      if (lvAdvantages == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new FragmentCeaLoanInsuranceDetailsBinding((ScrollView) rootView, btProceed,
          guidelineEnd, guidelineStart, lvAdvantages, tvDisclaimer, tvTitle, tvValue);
    }
    // Example: if the layout lacks tvTitle, the first five lookups succeed and id is left at
    // R.id.tvTitle. The exception message then ends with that id's full resource name, in the form
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
