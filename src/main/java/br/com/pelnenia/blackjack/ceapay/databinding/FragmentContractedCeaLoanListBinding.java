/*
 * Binds the contracted loan list layout to typed fields. inflate builds the tree from
 * R.layout.fragment_contracted_cea_loan_list and passes it to bind. bind looks up the two
 * guidelines, the RecyclerView and the title TextView by id. It either returns a holder with every
 * field non-null or throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class FragmentContractedCeaLoanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView rvLoans;

  @NonNull
  public final TextView tvLoanTitle;

  private FragmentContractedCeaLoanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView rvLoans, @NonNull TextView tvLoanTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rvLoans = rvLoans;
    this.tvLoanTitle = tvLoanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractedCeaLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractedCeaLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is left to addView, so it
    // happens only when attachToParent is true, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.fragment_contracted_cea_loan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractedCeaLoanListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported, with guideline_end checked before guideline_start and so on.
    missingId: {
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

      id = R.id.rvLoans;
      // rvLoans is only located here; the binding sets no adapter or layout manager on it.
      RecyclerView rvLoans = rootView.findViewById(id);
      if (rvLoans == null) {
        break missingId;
      }

      id = R.id.tvLoanTitle;
      TextView tvLoanTitle = rootView.findViewById(id);
      if (tvLoanTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass; any other root type
      // throws ClassCastException here.
      return new FragmentContractedCeaLoanListBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, rvLoans, tvLoanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
