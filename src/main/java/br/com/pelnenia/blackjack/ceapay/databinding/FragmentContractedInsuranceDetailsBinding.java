/*
 * Binds the contracted insurance details layout to twenty-three typed fields. The layout is a
 * NestedScrollView holding buttons, label/value rows, a coverage list, link texts and separators.
 * inflate creates the tree from R.layout.fragment_contracted_insurance_details and delegates to
 * bind. bind resolves each view by id in a fixed order and passes them all to the private
 * constructor in that same order. Binding is all or nothing: the first id not found ends the
 * lookups and throws a NullPointerException carrying that id's resource name, so no partly filled
 * holder is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValue;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontal;

public final class FragmentContractedInsuranceDetailsBinding implements ViewBinding {
  /**
   * Top of the tree. It is private and reachable only through getRoot, unlike the public child
   * fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btMoreDetails;

  /**
   * An inner ConstraintLayout found by id, separate from the scrolling root.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as CEALabelValue. If the view under this id is of another class, the assignment in bind
   * throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final CEALabelValue lvDiscount;

  @NonNull
  public final CEALabelValue lvIndemnities;

  @NonNull
  public final CEALabelValue lvMonthlySweepstakes;

  /**
   * The horizontal label/value rows are checked the same way as the vertical ones, but against
   * CEALabelValueHorizontal.
   */
  @NonNull
  public final CEALabelValueHorizontal lvhAccessionDate;

  @NonNull
  public final CEALabelValueHorizontal lvhInsuranceStatus;

  @NonNull
  public final CEALabelValueHorizontal lvhLuckNumber;

  @NonNull
  public final CEALabelValueHorizontal lvhTicket;

  @NonNull
  public final CEALabelValueHorizontal lvhValidity;

  @NonNull
  public final RecyclerView rvCoverages;

  @NonNull
  public final TextView tvCoverage;

  @NonNull
  public final TextView tvInsuranceValue;

  @NonNull
  public final TextView tvInsuranceValueTitle;

  @NonNull
  public final TextView tvLimited;

  @NonNull
  public final TextView tvPrizeDraw;

  @NonNull
  public final TextView tvSummaryLink;

  @NonNull
  public final TextView tvTicketLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class under this id binds without a cast failure.
   */
  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  /**
   * The parameter order must match the argument order at the single call in bind. Many parameters
   * share a type, so swapping two would still compile but put views in the wrong fields.
   */
  private FragmentContractedInsuranceDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btMoreDetails, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEALabelValue lvDiscount, @NonNull CEALabelValue lvIndemnities,
      @NonNull CEALabelValue lvMonthlySweepstakes,
      @NonNull CEALabelValueHorizontal lvhAccessionDate,
      @NonNull CEALabelValueHorizontal lvhInsuranceStatus,
      @NonNull CEALabelValueHorizontal lvhLuckNumber, @NonNull CEALabelValueHorizontal lvhTicket,
      @NonNull CEALabelValueHorizontal lvhValidity, @NonNull RecyclerView rvCoverages,
      @NonNull TextView tvCoverage, @NonNull TextView tvInsuranceValue,
      @NonNull TextView tvInsuranceValueTitle, @NonNull TextView tvLimited,
      @NonNull TextView tvPrizeDraw, @NonNull TextView tvSummaryLink,
      @NonNull TextView tvTicketLink, @NonNull TextView tvTitle, @NonNull View vSeparator1,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btMoreDetails = btMoreDetails;
    this.clContainer = clContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvDiscount = lvDiscount;
    this.lvIndemnities = lvIndemnities;
    this.lvMonthlySweepstakes = lvMonthlySweepstakes;
    this.lvhAccessionDate = lvhAccessionDate;
    this.lvhInsuranceStatus = lvhInsuranceStatus;
    this.lvhLuckNumber = lvhLuckNumber;
    this.lvhTicket = lvhTicket;
    this.lvhValidity = lvhValidity;
    this.rvCoverages = rvCoverages;
    this.tvCoverage = tvCoverage;
    this.tvInsuranceValue = tvInsuranceValue;
    this.tvInsuranceValueTitle = tvInsuranceValueTitle;
    this.tvLimited = tvLimited;
    this.tvPrizeDraw = tvPrizeDraw;
    this.tvSummaryLink = tvSummaryLink;
    this.tvTicketLink = tvTicketLink;
    this.tvTitle = tvTitle;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractedInsuranceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that creates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractedInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attaching. The view is then added
    // by addView only when attachToParent is true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_contracted_insurance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractedInsuranceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // Each block sets id before its lookup, so breaking out always leaves id on the view that
    // failed; views found by earlier lookups are discarded.
    missingId: {
      id = R.id.btMoreDetails;
      CEAButton btMoreDetails = rootView.findViewById(id);
      if (btMoreDetails == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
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

      id = R.id.lvDiscount;
      CEALabelValue lvDiscount = rootView.findViewById(id);
      if (lvDiscount == null) {
        break missingId;
      }

      id = R.id.lvIndemnities;
      CEALabelValue lvIndemnities = rootView.findViewById(id);
      if (lvIndemnities == null) {
        break missingId;
      }

      id = R.id.lvMonthlySweepstakes;
      CEALabelValue lvMonthlySweepstakes = rootView.findViewById(id);
      if (lvMonthlySweepstakes == null) {
        break missingId;
      }

      id = R.id.lvhAccessionDate;
      CEALabelValueHorizontal lvhAccessionDate = rootView.findViewById(id);
      if (lvhAccessionDate == null) {
        break missingId;
      }

      id = R.id.lvhInsuranceStatus;
      CEALabelValueHorizontal lvhInsuranceStatus = rootView.findViewById(id);
      if (lvhInsuranceStatus == null) {
        break missingId;
      }

      id = R.id.lvhLuckNumber;
      CEALabelValueHorizontal lvhLuckNumber = rootView.findViewById(id);
      if (lvhLuckNumber == null) {
        break missingId;
      }

      id = R.id.lvhTicket;
      CEALabelValueHorizontal lvhTicket = rootView.findViewById(id);
      if (lvhTicket == null) {
        break missingId;
      }

      id = R.id.lvhValidity;
      CEALabelValueHorizontal lvhValidity = rootView.findViewById(id);
      if (lvhValidity == null) {
        break missingId;
      }

      // rvCoverages is only located here; the binding sets no adapter or layout manager on it.
      id = R.id.rvCoverages;
      RecyclerView rvCoverages = rootView.findViewById(id);
      if (rvCoverages == null) {
        break missingId;
      }

      // The text and link views are plain TextView lookups, so a view of any TextView subclass
      // under these ids also binds.
      id = R.id.tvCoverage;
      TextView tvCoverage = rootView.findViewById(id);
      if (tvCoverage == null) {
        break missingId;
      }

      id = R.id.tvInsuranceValue;
      TextView tvInsuranceValue = rootView.findViewById(id);
      if (tvInsuranceValue == null) {
        break missingId;
      }

      id = R.id.tvInsuranceValueTitle;
      TextView tvInsuranceValueTitle = rootView.findViewById(id);
      if (tvInsuranceValueTitle == null) {
        break missingId;
      }

      id = R.id.tvLimited;
      TextView tvLimited = rootView.findViewById(id);
      if (tvLimited == null) {
        break missingId;
      }

      id = R.id.tvPrizeDraw;
      TextView tvPrizeDraw = rootView.findViewById(id);
      if (tvPrizeDraw == null) {
        break missingId;
      }

      id = R.id.tvSummaryLink;
      TextView tvSummaryLink = rootView.findViewById(id);
      if (tvSummaryLink == null) {
        break missingId;
      }

      id = R.id.tvTicketLink;
      TextView tvTicketLink = rootView.findViewById(id);
      if (tvTicketLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = rootView.findViewById(id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root cast throws
      // ClassCastException if the layout's top view is not a NestedScrollView.
      return new FragmentContractedInsuranceDetailsBinding((NestedScrollView) rootView,
          btMoreDetails, clContainer, guidelineEnd, guidelineStart, lvDiscount, lvIndemnities,
          lvMonthlySweepstakes, lvhAccessionDate, lvhInsuranceStatus, lvhLuckNumber, lvhTicket,
          lvhValidity, rvCoverages, tvCoverage, tvInsuranceValue, tvInsuranceValueTitle,
          tvLimited, tvPrizeDraw, tvSummaryLink, tvTicketLink, tvTitle, vSeparator1, vSeparator2);
    }
    // For example, if lvhTicket is absent, the lookups stop at the eleventh one with id =
    // R.id.lvhTicket. The exception message is then the fixed prefix followed by that id's full
    // resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
