/*
 * Binds the fragment_cea_loand_details layout, whose root is a NestedScrollView, to typed fields
 * for its fifteen child views, among them two CEABenefitCard views, a CEARadioGroup, a
 * RecyclerView and a constraint Group. Both inflate methods build the view tree and pass its root
 * to bind. bind resolves each child by id in the order the fields are declared and builds an
 * instance only when all fifteen exist; otherwise it throws an error naming the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABenefitCard;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEARadioGroup;

/**
 * The root is a NestedScrollView, so getRoot and the cast in bind both use that type rather than a
 * ConstraintLayout.
 */
public final class FragmentCeaLoandDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEABenefitCard bcBenefits;

  @NonNull
  public final CEAButton btContinue;

  @NonNull
  public final CardView cvBanner;

  /**
   * A ConstraintLayout Group is bound like any other view, but it draws nothing itself; changing
   * its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupSingleDescriptionContent;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Same CEABenefitCard class as bcBenefits despite the lv prefix; bind tells the two apart only
   * by their ids.
   */
  @NonNull
  public final CEABenefitCard lvAdvantages;

  @NonNull
  public final CEARadioGroup rgPlanOptions;

  /**
   * This class sets neither an adapter nor a layout manager on the list, and a RecyclerView shows
   * no items until both are set.
   */
  @NonNull
  public final RecyclerView rvCoverages;

  @NonNull
  public final TextView tvAdvantagesDisclaimer;

  @NonNull
  public final TextView tvBtDisclaimer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private FragmentCeaLoandDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CEABenefitCard bcBenefits, @NonNull CEAButton btContinue,
      @NonNull CardView cvBanner, @NonNull Group groupSingleDescriptionContent,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivBanner, @NonNull CEABenefitCard lvAdvantages,
      @NonNull CEARadioGroup rgPlanOptions, @NonNull RecyclerView rvCoverages,
      @NonNull TextView tvAdvantagesDisclaimer, @NonNull TextView tvBtDisclaimer,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bcBenefits = bcBenefits;
    this.btContinue = btContinue;
    this.cvBanner = cvBanner;
    this.groupSingleDescriptionContent = groupSingleDescriptionContent;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivBanner = ivBanner;
    this.lvAdvantages = lvAdvantages;
    this.rgPlanOptions = rgPlanOptions;
    this.rvCoverages = rvCoverages;
    this.tvAdvantagesDisclaimer = tvAdvantagesDisclaimer;
    this.tvBtDisclaimer = tvBtDisclaimer;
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
  public static FragmentCeaLoandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved, and the caller must
    // attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaLoandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching and then attaches with addView, so bind always
    // receives the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_cea_loand_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before checking the result, so an early exit leaves id naming the view
   * that was not found. For example, a missing rvCoverages stops the lookup after nine successful
   * ones, with id at R.id.rvCoverages.
   */
  @NonNull
  public static FragmentCeaLoandDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bcBenefits;
      // The cast throws ClassCastException if the view under this id is not a CEABenefitCard; only
      // a null result leads to the missing-view error.
      CEABenefitCard bcBenefits = ((CEABenefitCard) rootView.findViewById(id));
      if (bcBenefits == null) {
        break missingId;
      }

      id = R.id.btContinue;
      CEAButton btContinue = ((CEAButton) rootView.findViewById(id));
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      CardView cvBanner = ((CardView) rootView.findViewById(id));
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.groupSingleDescriptionContent;
      Group groupSingleDescriptionContent = ((Group) rootView.findViewById(id));
      if (groupSingleDescriptionContent == null) {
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

      id = R.id.ivBanner;
      ImageView ivBanner = ((ImageView) rootView.findViewById(id));
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.lvAdvantages;
      CEABenefitCard lvAdvantages = ((CEABenefitCard) rootView.findViewById(id));
      if (lvAdvantages == null) {
        break missingId;
      }

      id = R.id.rgPlanOptions;
      CEARadioGroup rgPlanOptions = ((CEARadioGroup) rootView.findViewById(id));
      if (rgPlanOptions == null) {
        break missingId;
      }

      id = R.id.rvCoverages;
      RecyclerView rvCoverages = ((RecyclerView) rootView.findViewById(id));
      if (rvCoverages == null) {
        break missingId;
      }

      id = R.id.tvAdvantagesDisclaimer;
      TextView tvAdvantagesDisclaimer = ((TextView) rootView.findViewById(id));
      if (tvAdvantagesDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvBtDisclaimer;
      TextView tvBtDisclaimer = ((TextView) rootView.findViewById(id));
      if (tvBtDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ((TextView) rootView.findViewById(id));
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ((TextView) rootView.findViewById(id));
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ((TextView) rootView.findViewById(id));
      if (tvValue == null) {
        break missingId;
      }

      // Assumes the root is a NestedScrollView; any other root type throws ClassCastException even
      // when every child is present.
      return new FragmentCeaLoandDetailsBinding((NestedScrollView) rootView, bcBenefits, btContinue,
          cvBanner, groupSingleDescriptionContent, guidelineEnd, guidelineStart, ivBanner,
          lvAdvantages, rgPlanOptions, rvCoverages, tvAdvantagesDisclaimer, tvBtDisclaimer,
          tvSubtitle, tvTitle, tvValue);
    }
    // Converts the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
