/*
 * Binds the views of the frag_intro layout, whose root must be a ConstraintLayout, into final
 * fields of one object. Both inflate overloads inflate that layout and finish in bind, which looks
 * up seven child views by ID in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView nsCompoundMessageContainer;

  @NonNull
  public final TextView tvMediumMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSmallMessage;

  /**
   * Private, so only bind creates instances, after checking each view is non-null. The three
   * TextView parameters are adjacent and matched by position, so their order must match the call
   * in bind.
   */
  private FragIntroBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAdvance,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull NestedScrollView nsCompoundMessageContainer, @NonNull TextView tvMediumMessage,
      @NonNull TextView tvMessage, @NonNull TextView tvSmallMessage) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nsCompoundMessageContainer = nsCompoundMessageContainer;
    this.tvMediumMessage = tvMediumMessage;
    this.tvMessage = tvMessage;
    this.tvSmallMessage = tvSmallMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies the root's layout parameters, and a true
    // attachToParent adds the root with addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragIntroBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup breaks out with id holding the failing ID; the order here decides which one
    // is named when several are missing.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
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

      id = R.id.nsCompoundMessageContainer;
      NestedScrollView nsCompoundMessageContainer = rootView.findViewById(id);
      if (nsCompoundMessageContainer == null) {
        break missingId;
      }

      id = R.id.tvMediumMessage;
      TextView tvMediumMessage = rootView.findViewById(id);
      if (tvMediumMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSmallMessage;
      TextView tvSmallMessage = rootView.findViewById(id);
      if (tvSmallMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout fails
      // at this cast with ClassCastException rather than the missing-view error.
      return new FragIntroBinding((ConstraintLayout) rootView, btAdvance, guidelineEnd,
          guidelineStart, nsCompoundMessageContainer, tvMediumMessage, tvMessage, tvSmallMessage);
    }
    // getResourceName turns the failed ID into its package:type/entry form. For example, it ends
    // in id/tvMessage if btAdvance through tvMediumMessage were found but tvMessage was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
