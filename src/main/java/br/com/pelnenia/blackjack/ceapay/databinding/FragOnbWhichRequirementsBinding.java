/*
 * Holds typed references to the views of the frag_onb_which_requirements layout: two buttons named
 * btCNH and btRG, start and end guidelines, and body and title text views, all under a
 * ConstraintLayout root. Both inflate methods create the view tree and then call bind. bind finds
 * each child by id, fails on the first one absent, and builds the instance through the private
 * constructor. The two buttons are distinct fields, so a caller can give each its own listener.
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

/**
 * All public fields are final and non-null on any instance that bind returns.
 */
public final class FragOnbWhichRequirementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btCNH;

  @NonNull
  public final CEAButton btRG;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, and it passes views it has already checked.
   */
  private FragOnbWhichRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btCNH, @NonNull CEAButton btRG, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCNH = btCNH;
    this.btRG = btRG;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnbWhichRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnbWhichRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout params, but attach stays false so that only the addView
    // below attaches. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_onb_which_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnbWhichRequirementsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so after a break it still holds the failed id. Checking order
    // is btCNH, btRG, guideline_end, guideline_start, tvBody, tvTitle. If both buttons are
    // missing, only btCNH is reported, because the block exits on the first failure.
    missingId: {
      id = R.id.btCNH;
      CEAButton btCNH = rootView.findViewById(id);
      if (btCNH == null) {
        break missingId;
      }

      id = R.id.btRG;
      CEAButton btRG = rootView.findViewById(id);
      if (btRG == null) {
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

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root passed to bind must be a
      // ConstraintLayout or this cast throws.
      return new FragOnbWhichRequirementsBinding((ConstraintLayout) rootView, btCNH, btRG,
          guidelineEnd, guidelineStart, tvBody, tvTitle);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
