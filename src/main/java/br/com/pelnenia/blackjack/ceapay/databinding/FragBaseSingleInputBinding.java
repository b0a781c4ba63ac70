/*
 * Exposes the views of the frag_base_single_input layout as public final fields: an advance
 * button, a checkbox, a text field, three guidelines and three text views. The inflate methods
 * create the tree from the layout and defer to bind, which walks the required ids one by one and
 * either builds the binding or throws at the first id not found. The root must be a
 * ConstraintLayout. Because the constructor is private and fed only by bind, a caller holding an
 * instance can use any field without a null check.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragBaseSingleInputBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot; every other field is a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  /**
   * Required like the rest: a layout without cbBypassVerification makes bind throw, even if the
   * screen never uses the checkbox.
   */
  @NonNull
  public final AppCompatCheckBox cbBypassVerification;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEATextField tfInput;

  @NonNull
  public final TextView tvEditTextLabel;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which has rejected any null lookup first.
   */
  private FragBaseSingleInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btAdvance, @NonNull AppCompatCheckBox cbBypassVerification,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEATextField tfInput,
      @NonNull TextView tvEditTextLabel, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.cbBypassVerification = cbBypassVerification;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tfInput = tfInput;
    this.tvEditTextLabel = tvEditTextLabel;
    this.tvForgotPassword = tvForgotPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller adds the view
    // and supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is added afterwards by
    // addView if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_base_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on root, not on parent, so the views are searched only within this layout's
    // own subtree.
    return bind(root);
  }

  @NonNull
  public static FragBaseSingleInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of the labeled block with id unchanged, so the code after it knows
    // which view was missing.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.cbBypassVerification;
      AppCompatCheckBox cbBypassVerification = rootView.findViewById(id);
      if (cbBypassVerification == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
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

      // tfInput is searched after the three guidelines; if a guideline and tfInput are both
      // absent, only the guideline's id appears in the error.
      id = R.id.tfInput;
      CEATextField tfInput = rootView.findViewById(id);
      if (tfInput == null) {
        break missingId;
      }

      id = R.id.tvEditTextLabel;
      TextView tvEditTextLabel = rootView.findViewById(id);
      if (tvEditTextLabel == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here even though every child was found.
      return new FragBaseSingleInputBinding((ConstraintLayout) rootView, btAdvance,
          cbBypassVerification, guidelineBottom, guidelineEnd, guidelineStart, tfInput,
          tvEditTextLabel, tvForgotPassword, tvTitle);
    }
    // For example, with tvForgotPassword missing, id is R.id.tvForgotPassword and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
