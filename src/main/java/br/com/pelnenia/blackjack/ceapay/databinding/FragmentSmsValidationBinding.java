/*
 * Gathers the ten required views of the fragment_sms_validation layout, under a NestedScrollView
 * root, into final typed fields. They are two CEAButtons, four TextViews, a ConstraintLayout, a
 * CEATextField and two Guidelines. Either inflate overload builds the tree and passes it to bind.
 * bind resolves each child by id in alphabetical order, then either calls the private constructor
 * or throws with the id of the first view it could not find.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragmentSmsValidationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btSend;

  /**
   * btSendNewCode is bound as a TextView, not as a CEAButton like btSend and btValidate, so only
   * TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btSendNewCode;

  @NonNull
  public final CEAButton btValidate;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * etCode is a CEATextField rather than a plain EditText, so its text is read and set through
   * that component's own methods.
   */
  @NonNull
  public final CEATextField etCode;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with arguments that have already been checked for null, in alphabetical
   * order by id.
   */
  private FragmentSmsValidationBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btSend, @NonNull TextView btSendNewCode, @NonNull CEAButton btValidate,
      @NonNull ConstraintLayout clContainer, @NonNull CEATextField etCode,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvCounter, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.btSendNewCode = btSendNewCode;
    this.btValidate = btValidate;
    this.clContainer = clContainer;
    this.etCode = etCode;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvCounter = tvCounter;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so
    // inflation is the same whether or not the root ends up in the parent.
    View root = inflater.inflate(R.layout.fragment_sms_validation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView, so callers that ask for
      // attaching must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsValidationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because the checks follow alphabetical id order, a layout missing both etCode and tvCounter
    // reports etCode.
    missingId: {
      id = R.id.btSend;
      CEAButton btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.btSendNewCode;
      TextView btSendNewCode = rootView.findViewById(id);
      if (btSendNewCode == null) {
        break missingId;
      }

      id = R.id.btValidate;
      CEAButton btValidate = rootView.findViewById(id);
      if (btValidate == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etCode;
      CEATextField etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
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

      // This cast throws ClassCastException if the layout root is not a NestedScrollView, even
      // when all ten children were found.
      return new FragmentSmsValidationBinding((NestedScrollView) rootView, btSend, btSendNewCode,
          btValidate, clContainer, etCode, guidelineEnd, guidelineStart, tvCounter, tvSubtitle,
          tvTitle);
    }
    // id is left on the failing lookup, so for example a missing btValidate gives a resource name
    // of the form package:id/btValidate.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning a partial binding, so callers never see a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
