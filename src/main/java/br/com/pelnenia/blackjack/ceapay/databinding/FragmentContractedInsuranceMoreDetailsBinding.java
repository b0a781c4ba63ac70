/*
 * Binds the contracted insurance more-details layout to typed fields. inflate builds the tree from
 * R.layout.fragment_contracted_insurance_more_details and passes it to bind. bind looks up the
 * button, the guidelines, the RecyclerView and three TextViews by id. nsvScroll is the one field
 * that is not looked up: it is the root itself, so nsvScroll and getRoot return the same
 * NestedScrollView. A missing id ends binding with a NullPointerException naming it.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragmentContractedInsuranceMoreDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btBackToInsurance;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView tvCoverage;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  private FragmentContractedInsuranceMoreDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btBackToInsurance, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvDetails, @NonNull TextView tvCoverage, @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBackToInsurance = btBackToInsurance;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nsvScroll = nsvScroll;
    this.rvDetails = rvDetails;
    this.tvCoverage = tvCoverage;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractedInsuranceMoreDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that creates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractedInsuranceMoreDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attaching to addView. That happens
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contracted_insurance_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractedInsuranceMoreDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btBackToInsurance;
      CEAButton btBackToInsurance = rootView.findViewById(id);
      if (btBackToInsurance == null) {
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

      // The root is cast here, before the remaining lookups. A root that is not a NestedScrollView
      // therefore throws ClassCastException even when rvDetails and the text views are present. id
      // is not changed by this step, and each later lookup sets its own id before it can break
      // out.
      NestedScrollView nsvScroll = (NestedScrollView) rootView;

      id = R.id.rvDetails;
      RecyclerView rvDetails = rootView.findViewById(id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tvCoverage;
      TextView tvCoverage = rootView.findViewById(id);
      if (tvCoverage == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as nsvScroll, so both fields hold
      // the same view.
      return new FragmentContractedInsuranceMoreDetailsBinding((NestedScrollView) rootView,
          btBackToInsurance, guidelineEnd, guidelineStart, nsvScroll, rvDetails, tvCoverage, tvTerms,
          tvTitle);
    }
    // For example, if tvTerms is missing, id was last set to R.id.tvTerms, so its resource name
    // ends the message and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
