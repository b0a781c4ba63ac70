/*
 * Binds the contracted loan success layout, a ConstraintLayout root with thirteen required
 * children. They include two buttons, a CEAColoredErrorState, an ImageView and several text views.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up every child
 * by id, stops at the first one missing and throws with its resource name, or else builds the
 * binding through the private constructor. Instances hold fixed references and do no further
 * lookups.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAColoredErrorState;

public final class FragmentCeaContractedLoanSuccessBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CEAButton btCopyBarcode;

  /**
   * Typed as CEAColoredErrorState; bind must find that class under esBarcode, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CEAColoredErrorState esBarcode;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as ImageView, so any ImageView subclass under ivThumbsUp satisfies the lookup.
   */
  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBarcodeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvTotalValueDisclaimer;

  @NonNull
  public final TextView tvTotalValueTitle;

  @NonNull
  public final View vDividerButton;

  /**
   * Reachable only from bind, so every stored reference has already passed its null check.
   */
  private FragmentCeaContractedLoanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btAdvance, @NonNull CEAButton btCopyBarcode,
      @NonNull CEAColoredErrorState esBarcode, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivThumbsUp,
      @NonNull TextView tvBarcode, @NonNull TextView tvBarcodeTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalValue, @NonNull TextView tvTotalValueDisclaimer,
      @NonNull TextView tvTotalValueTitle, @NonNull View vDividerButton) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.btCopyBarcode = btCopyBarcode;
    this.esBarcode = esBarcode;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivThumbsUp = ivThumbsUp;
    this.tvBarcode = tvBarcode;
    this.tvBarcodeTitle = tvBarcodeTitle;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvTotalValueDisclaimer = tvTotalValueDisclaimer;
    this.tvTotalValueTitle = tvTotalValueTitle;
    this.vDividerButton = vDividerButton;
  }

  /**
   * Returns the root that bind received; the child fields all lie inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCeaContractedLoanSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaContractedLoanSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated view; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cea_contracted_loan_success, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaContractedLoanSuccessBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, and each first stores its id so the break below leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.btCopyBarcode;
      CEAButton btCopyBarcode = rootView.findViewById(id);
      if (btCopyBarcode == null) {
        break missingId;
      }

      id = R.id.esBarcode;
      CEAColoredErrorState esBarcode = rootView.findViewById(id);
      if (esBarcode == null) {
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

      id = R.id.ivThumbsUp;
      ImageView ivThumbsUp = rootView.findViewById(id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvBarcodeTitle;
      TextView tvBarcodeTitle = rootView.findViewById(id);
      if (tvBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValueDisclaimer;
      TextView tvTotalValueDisclaimer = rootView.findViewById(id);
      if (tvTotalValueDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTotalValueTitle;
      TextView tvTotalValueTitle = rootView.findViewById(id);
      if (tvTotalValueTitle == null) {
        break missingId;
      }

      id = R.id.vDividerButton;
      View vDividerButton = rootView.findViewById(id);
      if (vDividerButton == null) {
        break missingId;
      }

      // All thirteen children were found; the cast throws ClassCastException if the root given to
      // bind is not a ConstraintLayout.
      return new FragmentCeaContractedLoanSuccessBinding((ConstraintLayout) rootView, btAdvance,
          btCopyBarcode, esBarcode, guidelineEnd, guidelineStart, ivThumbsUp, tvBarcode,
          tvBarcodeTitle, tvTitle, tvTotalValue, tvTotalValueDisclaimer, tvTotalValueTitle,
          vDividerButton);
    }
    // Maps the numeric id to its full resource name, of the form package:id/tvBarcode; an id with
    // no resource makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
