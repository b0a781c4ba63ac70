/*
 * Gives typed, non-null access to the six required children of the loan Pix key choice layout,
 * with a ConstraintLayout as root. The inflate overloads create the tree and delegate to bind.
 * bind checks each child by id in a fixed order and throws on the first gap, so a returned
 * instance always has every field set. The references are final and are set once, in the private
 * constructor.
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

public final class FragmentCeaLoanPixKeyChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView containerPix;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentCeaLoanPixKeyChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView containerPix, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvLink, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerPix = containerPix;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvLink = tvLink;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object that bind received, which is the one the inflate overloads created
    // when they were used.
    return rootView;
  }

  @NonNull
  public static FragmentCeaLoanPixKeyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved at inflate time. A
    // container that adds the root later supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaLoanPixKeyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done afterwards through addView. A true
    // attachToParent with a null parent therefore ends in NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cea_loan_pix_key_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaLoanPixKeyChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.containerPix;
      // bind only locates the RecyclerView. No adapter or layout manager is set on it here, so the
      // caller must set them before it shows any rows.
      RecyclerView containerPix = rootView.findViewById(id);
      if (containerPix == null) {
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

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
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

      // Only views that passed their null check reach the constructor, which keeps the @NonNull
      // promise on every public field.
      return new FragmentCeaLoanPixKeyChoiceBinding((ConstraintLayout) rootView, containerPix,
          guidelineEnd, guidelineStart, tvLink, tvSubtitle, tvTitle);
    }
    // Example: if tvLink is absent, the lookups for containerPix and both guidelines succeed, id
    // stays R.id.tvLink, and the message names that resource as package:id/tvLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
