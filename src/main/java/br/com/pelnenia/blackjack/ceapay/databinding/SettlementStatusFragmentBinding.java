/*
 * Wraps the settlement_status_fragment layout, rooted in a ConstraintLayout, in an object whose
 * public final fields point at its button, guidelines and two text views. Inflation goes through
 * the inflate overloads, which delegate to bind. bind can also be called directly on an existing
 * root. bind checks each required view in turn and refuses to build a partial binding, throwing
 * with the first missing ID instead.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class SettlementStatusFragmentBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which keeps the ConstraintLayout type visible to
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btSeeSettlement;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only entry point, and all five child views are known to exist when
   * this runs.
   */
  private SettlementStatusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btSeeSettlement, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btSeeSettlement = btSeeSettlement;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attachment stays under the attachToParent flag
    // below; with that flag true, parent must not be null.
    View root = inflater.inflate(R.layout.settlement_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementStatusFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // If tvContent is absent, the button and both guidelines resolve, id stays at R.id.tvContent,
    // and tvTitle is never looked up.
    missingId: {
      id = R.id.btSeeSettlement;
      CEAButton btSeeSettlement = rootView.findViewById(id);
      if (btSeeSettlement == null) {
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

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SettlementStatusFragmentBinding((ConstraintLayout) rootView, btSeeSettlement,
          guidelineEnd, guidelineStart, tvContent, tvTitle);
    }
    // getResourceName converts the id kept by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
