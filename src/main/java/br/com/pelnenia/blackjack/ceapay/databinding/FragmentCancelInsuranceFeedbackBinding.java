/*
 * Gives typed access to the root and ten child views of the fragment_cancel_insurance_feedback
 * layout. The inflate methods build the tree, and bind locates every child by id, in a fixed
 * order, before the private constructor stores them. The result is a fixed set of final
 * references. A single absent id makes bind throw instead of returning a partly filled object.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragmentCancelInsuranceFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btNoResponse;

  @NonNull
  public final CEAButton btSend;

  @NonNull
  public final EditText etDetails;

  /**
   * A Guideline draws nothing and is only an anchor for constraints. Moving it, for instance with
   * setGuidelinePercent, shifts every view constrained to it, which is why it is bound along with
   * the visible views.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Declared as a RecyclerView, so a view with this id of any other class fails the cast in bind.
   */
  @NonNull
  public final RecyclerView rgReasons;

  @NonNull
  public final TextView tvDetailsSubtitle;

  @NonNull
  public final TextView tvDisclaimerSubTitle;

  @NonNull
  public final TextView tvDisclaimerTitle;

  @NonNull
  public final TextView tvOptionsTitle;

  private FragmentCancelInsuranceFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btNoResponse, @NonNull CEAButton btSend, @NonNull EditText etDetails,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView rgReasons, @NonNull TextView tvDetailsSubtitle,
      @NonNull TextView tvDisclaimerSubTitle, @NonNull TextView tvDisclaimerTitle,
      @NonNull TextView tvOptionsTitle) {
    this.rootView = rootView;
    this.btNoResponse = btNoResponse;
    this.btSend = btSend;
    this.etDetails = etDetails;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rgReasons = rgReasons;
    this.tvDetailsSubtitle = tvDetailsSubtitle;
    this.tvDisclaimerSubTitle = tvDisclaimerSubTitle;
    this.tvDisclaimerTitle = tvDisclaimerTitle;
    this.tvOptionsTitle = tvOptionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelInsuranceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelInsuranceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false keeps the return value the new root, not
    // parent, while parent can still provide layout params.
    View root = inflater.inflate(R.layout.fragment_cancel_insurance_feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelInsuranceFeedbackBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the view currently being sought.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception below.
    missingId: {
      id = R.id.btNoResponse;
      CEAButton btNoResponse = rootView.findViewById(id);
      if (btNoResponse == null) {
        break missingId;
      }

      id = R.id.btSend;
      CEAButton btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etDetails;
      EditText etDetails = rootView.findViewById(id);
      if (etDetails == null) {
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

      id = R.id.rgReasons;
      RecyclerView rgReasons = rootView.findViewById(id);
      if (rgReasons == null) {
        break missingId;
      }

      id = R.id.tvDetailsSubtitle;
      TextView tvDetailsSubtitle = rootView.findViewById(id);
      if (tvDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerSubTitle;
      TextView tvDisclaimerSubTitle = rootView.findViewById(id);
      if (tvDisclaimerSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerTitle;
      TextView tvDisclaimerTitle = rootView.findViewById(id);
      if (tvDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.tvOptionsTitle;
      TextView tvOptionsTitle = rootView.findViewById(id);
      if (tvOptionsTitle == null) {
        break missingId;
      }

      // Reached only when all ten children are found; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentCancelInsuranceFeedbackBinding((ConstraintLayout) rootView, btNoResponse,
          btSend, etDetails, guidelineEnd, guidelineStart, rgReasons, tvDetailsSubtitle,
          tvDisclaimerSubTitle, tvDisclaimerTitle, tvOptionsTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
