/*
 * Holds typed references to thirteen views from the inflated
 * fragment_base_insurance_contracted_details layout, so the rest of the code works with fields
 * rather than id lookups. The inflate overloads create the tree and delegate to bind, which looks
 * up each required id in order. bind returns a new instance only when every lookup succeeds and
 * the root is a NestedScrollView. Otherwise, the first absent id is turned into its resource name
 * and thrown in a NullPointerException. All fields are final and set once, so an instance always
 * refers to the same views.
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
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABenefitCard;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAHeader;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATimeline;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAValueCard;

public final class FragmentBaseInsuranceContractedDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btCancel;

  @NonNull
  public final CEAButton btOpenCTA;

  @NonNull
  public final CEAHeader ceaHeader;

  /**
   * Holds the androidx Group found by id grCta; like every field here, it is non-null whenever an
   * instance exists.
   */
  @NonNull
  public final Group grCta;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEABenefitCard lvCoverages;

  @NonNull
  public final CEAValueCard lvValueCard;

  @NonNull
  public final CEATimeline tlTimeline;

  @NonNull
  public final TextView tvInsuranceDescription;

  @NonNull
  public final TextView tvInsuranceInformation;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvOptionalDisclaimer;

  /**
   * Private so construction goes through bind, which supplies views it has already found and
   * checked.
   */
  private FragmentBaseInsuranceContractedDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btCancel, @NonNull CEAButton btOpenCTA, @NonNull CEAHeader ceaHeader,
      @NonNull Group grCta, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEABenefitCard lvCoverages, @NonNull CEAValueCard lvValueCard,
      @NonNull CEATimeline tlTimeline, @NonNull TextView tvInsuranceDescription,
      @NonNull TextView tvInsuranceInformation, @NonNull TextView tvInsuranceName,
      @NonNull TextView tvOptionalDisclaimer) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOpenCTA = btOpenCTA;
    this.ceaHeader = ceaHeader;
    this.grCta = grCta;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvCoverages = lvCoverages;
    this.lvValueCard = lvValueCard;
    this.tlTimeline = tlTimeline;
    this.tvInsuranceDescription = tvInsuranceDescription;
    this.tvInsuranceInformation = tvInsuranceInformation;
    this.tvInsuranceName = tvInsuranceName;
    this.tvOptionalDisclaimer = tvOptionalDisclaimer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseInsuranceContractedDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination where a
    // null parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseInsuranceContractedDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_base_insurance_contracted_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseInsuranceContractedDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Every failed check breaks out of this block to the throw after it, so construction and the
    // error message can never both happen.
    missingId: {
      id = R.id.btCancel;
      // The generic findViewById result is cast on assignment, so a view with this id but another
      // type throws ClassCastException instead of returning a mismatched binding.
      CEAButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOpenCTA;
      CEAButton btOpenCTA = rootView.findViewById(id);
      if (btOpenCTA == null) {
        break missingId;
      }

      id = R.id.ceaHeader;
      CEAHeader ceaHeader = rootView.findViewById(id);
      if (ceaHeader == null) {
        break missingId;
      }

      id = R.id.grCta;
      Group grCta = rootView.findViewById(id);
      if (grCta == null) {
        break missingId;
      }

      // The guideline ids are checked after the buttons, header and group, so a layout missing
      // both btCancel and guideline_end reports btCancel.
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

      id = R.id.lvCoverages;
      CEABenefitCard lvCoverages = rootView.findViewById(id);
      if (lvCoverages == null) {
        break missingId;
      }

      id = R.id.lvValueCard;
      CEAValueCard lvValueCard = rootView.findViewById(id);
      if (lvValueCard == null) {
        break missingId;
      }

      id = R.id.tlTimeline;
      CEATimeline tlTimeline = rootView.findViewById(id);
      if (tlTimeline == null) {
        break missingId;
      }

      id = R.id.tvInsuranceDescription;
      TextView tvInsuranceDescription = rootView.findViewById(id);
      if (tvInsuranceDescription == null) {
        break missingId;
      }

      id = R.id.tvInsuranceInformation;
      TextView tvInsuranceInformation = rootView.findViewById(id);
      if (tvInsuranceInformation == null) {
        break missingId;
      }

      id = R.id.tvInsuranceName;
      TextView tvInsuranceName = rootView.findViewById(id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tvOptionalDisclaimer;
      TextView tvOptionalDisclaimer = rootView.findViewById(id);
      if (tvOptionalDisclaimer == null) {
        break missingId;
      }

      // Casting here means a root of another type fails only after every descendant id has been
      // found.
      return new FragmentBaseInsuranceContractedDetailsBinding((NestedScrollView) rootView, btCancel,
          btOpenCTA, ceaHeader, grCta, guidelineEnd, guidelineStart, lvCoverages, lvValueCard,
          tlTimeline, tvInsuranceDescription, tvInsuranceInformation, tvInsuranceName,
          tvOptionalDisclaimer);
    }
    // id still holds the value set just before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
