/*
 * Builds a typed holder for twelve views of the inflated fragment_base_insurance_data layout,
 * giving callers direct, non-null fields instead of id lookups. Either inflate overload creates
 * the view tree and passes it to bind. bind checks every required id in declaration order and
 * exits at the first one that is absent, throwing a NullPointerException with that id's resource
 * name. Once all lookups succeed, the root is cast to NestedScrollView and the fields are fixed
 * through the private constructor.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABenefitCard;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAHeader;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioGroup;

public final class FragmentBaseInsuranceDataBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it and the cast in bind requires it to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEABenefitCard bcBenefits;

  @NonNull
  public final CEAButton btContinue;

  @NonNull
  public final CEAHeader ceaHeader;

  /**
   * The androidx Group found by id groupSingleDescriptionContent; bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final Group groupSingleDescriptionContent;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEABenefitCard lvAdvantages;

  @NonNull
  public final CEARadioGroup rgPlanOptions;

  @NonNull
  public final RecyclerView rvCoverages;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Reachable only from bind, so every argument has already been checked against null.
   */
  private FragmentBaseInsuranceDataBinding(@NonNull NestedScrollView rootView,
      @NonNull CEABenefitCard bcBenefits, @NonNull CEAButton btContinue,
      @NonNull CEAHeader ceaHeader, @NonNull Group groupSingleDescriptionContent,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEABenefitCard lvAdvantages, @NonNull CEARadioGroup rgPlanOptions,
      @NonNull RecyclerView rvCoverages, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bcBenefits = bcBenefits;
    this.btContinue = btContinue;
    this.ceaHeader = ceaHeader;
    this.groupSingleDescriptionContent = groupSingleDescriptionContent;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvAdvantages = lvAdvantages;
    this.rgPlanOptions = rgPlanOptions;
    this.rvCoverages = rvCoverages;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInsuranceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInsuranceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens at most once, through the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_base_insurance_data, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInsuranceDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any break leaves this block with id set to the lookup that failed, and the throw after the
    // block uses it.
    missingId: {
      id = R.id.bcBenefits;
      // The assignment casts the generic findViewById result, so a view with this id but a
      // different class fails bind with ClassCastException.
      CEABenefitCard bcBenefits = rootView.findViewById(id);
      if (bcBenefits == null) {
        break missingId;
      }

      id = R.id.btContinue;
      CEAButton btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.ceaHeader;
      CEAHeader ceaHeader = rootView.findViewById(id);
      if (ceaHeader == null) {
        break missingId;
      }

      id = R.id.groupSingleDescriptionContent;
      Group groupSingleDescriptionContent = rootView.findViewById(id);
      if (groupSingleDescriptionContent == null) {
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

      id = R.id.rgPlanOptions;
      CEARadioGroup rgPlanOptions = rootView.findViewById(id);
      if (rgPlanOptions == null) {
        break missingId;
      }

      id = R.id.rvCoverages;
      RecyclerView rvCoverages = rootView.findViewById(id);
      if (rvCoverages == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvValue is the last lookup, so it is reported only when all eleven earlier ids were found.
      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast only here, so a non-NestedScrollView root that holds all twelve ids fails
      // with ClassCastException instead of the missing-id error.
      return new FragmentBaseInsuranceDataBinding((NestedScrollView) rootView, bcBenefits,
          btContinue, ceaHeader, groupSingleDescriptionContent, guidelineEnd, guidelineStart,
          lvAdvantages, rgPlanOptions, rvCoverages, tvSubtitle, tvTitle, tvValue);
    }
    // For example, if rgPlanOptions is absent, the earlier lookups pass, the block breaks here,
    // and the message carries rgPlanOptions' full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
