/*
 * Binds the fragment_proposed_insurance_details layout to typed fields for fourteen child views: a
 * button, a ConstraintLayout container, two guidelines, three label-value components, a
 * RecyclerView, four text views and two separator views. The public inflate overloads both end in
 * bind. bind searches each ID in a fixed order and reaches the private constructor only when all
 * fourteen are found, with the root cast to NestedScrollView. An absent ID stops the search and
 * becomes a NullPointerException carrying that view's resource name.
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

public final class FragmentProposedInsuranceDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btHireNow;

  /**
   * A child found by ID under the scroll root. The dental selection binding instead takes its
   * ConstraintLayout root directly.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValue lvDiscount;

  @NonNull
  public final CEALabelValue lvIndemnities;

  @NonNull
  public final CEALabelValue lvMonthlySweepstakes;

  @NonNull
  public final RecyclerView rvCoverages;

  @NonNull
  public final TextView tvCoverage;

  @NonNull
  public final TextView tvLengthyDescription;

  @NonNull
  public final TextView tvSmallDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * vSeparator1 and vSeparator2 are typed as plain View, so only base View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  /**
   * Private, and called only at the end of bind. Each field is therefore non-null for as long as
   * the instance exists.
   */
  private FragmentProposedInsuranceDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btHireNow, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEALabelValue lvDiscount, @NonNull CEALabelValue lvIndemnities,
      @NonNull CEALabelValue lvMonthlySweepstakes, @NonNull RecyclerView rvCoverages,
      @NonNull TextView tvCoverage, @NonNull TextView tvLengthyDescription,
      @NonNull TextView tvSmallDescription, @NonNull TextView tvTitle, @NonNull View vSeparator1,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btHireNow = btHireNow;
    this.container = container;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvDiscount = lvDiscount;
    this.lvIndemnities = lvIndemnities;
    this.lvMonthlySweepstakes = lvMonthlySweepstakes;
    this.rvCoverages = rvCoverages;
    this.tvCoverage = tvCoverage;
    this.tvLengthyDescription = tvLengthyDescription;
    this.tvSmallDescription = tvSmallDescription;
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
  public static FragmentProposedInsuranceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProposedInsuranceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes layout parameters here. addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_proposed_insurance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProposedInsuranceDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // The fourteen lookups run in declaration order, and the first absent ID ends the block. For
    // example, with lvIndemnities and rvCoverages both absent, id stays at lvIndemnities and
    // rvCoverages is never searched.
    missingId: {
      id = R.id.btHireNow;
      // findViewById includes the root itself in the search. The typed assignment casts the match,
      // so a view of another class throws ClassCastException rather than breaking to the message.
      CEAButton btHireNow = rootView.findViewById(id);
      if (btHireNow == null) {
        break missingId;
      }

      id = R.id.container;
      // Assigned by a cast, so if the ID matched the NestedScrollView root, the assignment would
      // throw ClassCastException.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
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

      id = R.id.rvCoverages;
      RecyclerView rvCoverages = rootView.findViewById(id);
      if (rvCoverages == null) {
        break missingId;
      }

      id = R.id.tvCoverage;
      TextView tvCoverage = rootView.findViewById(id);
      if (tvCoverage == null) {
        break missingId;
      }

      id = R.id.tvLengthyDescription;
      TextView tvLengthyDescription = rootView.findViewById(id);
      if (tvLengthyDescription == null) {
        break missingId;
      }

      id = R.id.tvSmallDescription;
      TextView tvSmallDescription = rootView.findViewById(id);
      if (tvSmallDescription == null) {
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

      // The root cast runs only after every lookup has succeeded. A root that is not a
      // NestedScrollView throws ClassCastException here, not earlier.
      return new FragmentProposedInsuranceDetailsBinding((NestedScrollView) rootView, btHireNow,
          container, guidelineEnd, guidelineStart, lvDiscount, lvIndemnities, lvMonthlySweepstakes,
          rvCoverages, tvCoverage, tvLengthyDescription, tvSmallDescription, tvTitle, vSeparator1,
          vSeparator2);
    }
    // Reached only by a break, which leaves id at the last ID written. That is always the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by resource name, e.g.
    // "br.com.pelnenia.blackjack.ceapay:id/rvCoverages", rather than by its integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
