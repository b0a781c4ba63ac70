/*
 * Binds the fragment_pix_paying layout to typed fields for eleven child views: two buttons, two
 * guidelines, a label-value-icon component, five text views and a divider. Both inflate overloads
 * funnel into bind. bind checks each ID in a fixed order and builds the object only when none is
 * absent. The root itself must be a ConstraintLayout. The public fields are assigned once in the
 * constructor and never change, so one instance always refers to the views of the tree it was
 * bound from.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueIcon;

public final class FragmentPixPayingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btCopyCode;

  @NonNull
  public final CEAButton btShareCode;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValueIcon lvTotalAmount;

  @NonNull
  public final TextView tvCopyDetails;

  @NonNull
  public final TextView tvCopyDisclaimer;

  @NonNull
  public final TextView tvPixCode;

  @NonNull
  public final TextView tvPixDisclaimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only base View members are available through this field without a
   * cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Reached only from bind, after each argument has passed a null check, so the fields below never
   * hold null.
   */
  private FragmentPixPayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btCopyCode, @NonNull CEAButton btShareCode, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEALabelValueIcon lvTotalAmount,
      @NonNull TextView tvCopyDetails, @NonNull TextView tvCopyDisclaimer,
      @NonNull TextView tvPixCode, @NonNull TextView tvPixDisclaimer, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btCopyCode = btCopyCode;
    this.btShareCode = btShareCode;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvTotalAmount = lvTotalAmount;
    this.tvCopyDetails = tvCopyDetails;
    this.tvCopyDisclaimer = tvCopyDisclaimer;
    this.tvPixCode = tvPixCode;
    this.tvPixDisclaimer = tvPixDisclaimer;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPixPayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The view comes back detached, with no layout parameters
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPixPayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout parameters, and the attaching
    // happens through addView below. Passing attachToParent true with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_pix_paying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPixPayingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // The checks run in declaration order, from btCopyCode to vDivider. If tvPixCode and tvTitle
    // are both absent, id is left at tvPixCode when the break happens, and that is the only name
    // the exception carries.
    missingId: {
      id = R.id.btCopyCode;
      // findViewById also matches the root itself. The typed assignment casts the result, so a
      // view of the wrong class throws ClassCastException, not the NullPointerException below.
      CEAButton btCopyCode = rootView.findViewById(id);
      if (btCopyCode == null) {
        break missingId;
      }

      id = R.id.btShareCode;
      CEAButton btShareCode = rootView.findViewById(id);
      if (btShareCode == null) {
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

      id = R.id.lvTotalAmount;
      CEALabelValueIcon lvTotalAmount = rootView.findViewById(id);
      if (lvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvCopyDetails;
      TextView tvCopyDetails = rootView.findViewById(id);
      if (tvCopyDetails == null) {
        break missingId;
      }

      id = R.id.tvCopyDisclaimer;
      TextView tvCopyDisclaimer = rootView.findViewById(id);
      if (tvCopyDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvPixCode;
      TextView tvPixCode = rootView.findViewById(id);
      if (tvPixCode == null) {
        break missingId;
      }

      id = R.id.tvPixDisclaimer;
      TextView tvPixDisclaimer = rootView.findViewById(id);
      if (tvPixDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast is the last step. A root of another type throws ClassCastException only
      // after all eleven lookups have passed.
      return new FragmentPixPayingBinding((ConstraintLayout) rootView, btCopyCode, btShareCode,
          guidelineEnd, guidelineStart, lvTotalAmount, tvCopyDetails, tvCopyDisclaimer, tvPixCode,
          tvPixDisclaimer, tvTitle, vDivider);
    }
    // Reached only through a break. id then holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports the resource name, e.g. "br.com.pelnenia.blackjack.ceapay:id/vDivider", not
    // the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
