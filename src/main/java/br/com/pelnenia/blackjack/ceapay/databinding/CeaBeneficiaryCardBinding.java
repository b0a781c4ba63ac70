/*
 * Wraps the cea_beneficiary_card layout, exposing a list and a title as typed, final fields.
 * inflate builds the tree and always ends in bind; bind can also take a tree inflated elsewhere.
 * bind looks up rvBeneficiaries and then tvTitle, and it builds the binding only when both exist
 * and the root is a ConstraintLayout.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaBeneficiaryCardBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBeneficiaries;

  @NonNull
  public final TextView tvTitle;

  private CeaBeneficiaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBeneficiaries, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBeneficiaries = rvBeneficiaries;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaBeneficiaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaBeneficiaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; the flag check below does it instead, so a parent
    // passed with false only supplies layout params.
    View root = inflater.inflate(R.layout.cea_beneficiary_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaBeneficiaryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvBeneficiaries;
      // The result is cast to RecyclerView, so a view of another class under this id throws
      // ClassCastException rather than reaching the error message.
      RecyclerView rvBeneficiaries = rootView.findViewById(id);
      if (rvBeneficiaries == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new CeaBeneficiaryCardBinding((ConstraintLayout) rootView, rvBeneficiaries, tvTitle);
    }
    // If rvBeneficiaries is missing, the message names it, and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
