/*
 * Gives typed, non-null access to the views of the loan Pix key input layout: a CEAButton, a
 * CEATextField, two guidelines and two TextViews under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind resolves each child in a fixed order and either returns a fully
 * populated instance or throws NullPointerException naming the first absent id. Nothing in the
 * instance changes after construction.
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
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragmentCeaLoanPixKeyInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btProceed;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEATextField tfPixKey;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentCeaLoanPixKeyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btProceed, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEATextField tfPixKey,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btProceed = btProceed;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tfPixKey = tfPixKey;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind. A root of a type other than ConstraintLayout would already
    // have failed the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentCeaLoanPixKeyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root keeps no parent-derived layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaLoanPixKeyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The view is added afterwards only when requested,
    // and that needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cea_loan_pix_key_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaLoanPixKeyInputBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btProceed;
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

      id = R.id.tfPixKey;
      // The generic findViewById casts on assignment, so a view that has id tfPixKey but is not a
      // CEATextField raises ClassCastException, not the missing-view error.
      CEATextField tfPixKey = rootView.findViewById(id);
      if (tfPixKey == null) {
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

      // Reached only when all six lookups returned non-null, so each constructor argument meets
      // its @NonNull annotation.
      return new FragmentCeaLoanPixKeyInputBinding((ConstraintLayout) rootView, btProceed,
          guidelineEnd, guidelineStart, tfPixKey, tvSubtitle, tvTitle);
    }
    // Example: with tfPixKey absent, the three lookups before it succeed, id holds R.id.tfPixKey,
    // and getResourceName turns it into a name of the form package:id/tfPixKey for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
