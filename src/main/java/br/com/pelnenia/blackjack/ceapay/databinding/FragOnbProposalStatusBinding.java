/*
 * Binds frag_onb_proposal_status. bind reads two buttons, both guidelines and three text views by
 * ID, and reuses the root as clContainer. inflate loads the layout and passes its root straight to
 * bind. Either every field ends up set or bind throws with the name of the first missing view, so
 * callers never see a partial binding.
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

public final class FragOnbProposalStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btFirst;

  @NonNull
  public final CEAButton btSecond;

  /**
   * Holds the root again; bind fills it from the cast root rather than a findViewById call, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProposalStatus;

  @NonNull
  public final TextView tvTitle;

  private FragOnbProposalStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btFirst, @NonNull CEAButton btSecond,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvMessage,
      @NonNull TextView tvProposalStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btFirst = btFirst;
    this.btSecond = btSecond;
    this.clContainer = clContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvMessage = tvMessage;
    this.tvProposalStatus = tvProposalStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnbProposalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnbProposalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_onb_proposal_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnbProposalStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out leaves it on the view that failed and
    // the throw below can name it.
    missingId: {
      id = R.id.btFirst;
      CEAButton btFirst = rootView.findViewById(id);
      if (btFirst == null) {
        break missingId;
      }

      id = R.id.btSecond;
      CEAButton btSecond = rootView.findViewById(id);
      if (btSecond == null) {
        break missingId;
      }

      // clContainer gets no lookup and no null check: the root is cast and used directly.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProposalStatus;
      TextView tvProposalStatus = rootView.findViewById(id);
      if (tvProposalStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clContainer are the same instance, passed twice.
      return new FragOnbProposalStatusBinding((ConstraintLayout) rootView, btFirst, btSecond,
          clContainer, guidelineEnd, guidelineStart, tvMessage, tvProposalStatus, tvTitle);
    }
    // Example: if tvProposalStatus is absent, btFirst through tvMessage are found, id stays
    // R.id.tvProposalStatus, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
