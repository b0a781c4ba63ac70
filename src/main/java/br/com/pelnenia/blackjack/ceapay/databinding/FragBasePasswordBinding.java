/*
 * Gives typed fields for the frag_base_password layout: two text fields for a new and a confirming
 * password, an advance button, three guidelines and three text views. The inflate methods inflate
 * the layout and then call bind on the root; bind can also be called directly on a tree inflated
 * elsewhere. bind finds each child by id, in the order shown, and throws NullPointerException
 * naming the first id it cannot find. A binding therefore exists only when all nine children and a
 * NestedScrollView root are present.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragBasePasswordBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; the nine child fields all lie inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btAdvance;

  /**
   * etConfirmPassword and etNewPassword share the CEATextField type, so only their ids tell them
   * apart; swapping the ids in the layout would swap the fields silently.
   */
  @NonNull
  public final CEATextField etConfirmPassword;

  @NonNull
  public final CEATextField etNewPassword;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvCardPasswordTitle;

  @NonNull
  public final TextView tvInstructionsBullets;

  @NonNull
  public final TextView tvInstructionsHeader;

  /**
   * Private; bind is the only caller and passes views it has already confirmed are non-null.
   */
  private FragBasePasswordBinding(@NonNull NestedScrollView rootView, @NonNull CEAButton btAdvance,
      @NonNull CEATextField etConfirmPassword, @NonNull CEATextField etNewPassword,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvCardPasswordTitle,
      @NonNull TextView tvInstructionsBullets, @NonNull TextView tvInstructionsHeader) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvCardPasswordTitle = tvCardPasswordTitle;
    this.tvInstructionsBullets = tvInstructionsBullets;
    this.tvInstructionsHeader = tvInstructionsHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBasePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBasePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView below, not to inflate, so the parent shapes layout params
    // only; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.frag_base_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBasePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The label lets each failed check jump straight to the error code after the block, leaving id
    // set to the lookup that failed.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      // Looked up before etNewPassword: if both are missing, the error names etConfirmPassword,
      // and etNewPassword is never searched.
      id = R.id.etConfirmPassword;
      CEATextField etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      CEATextField etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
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

      id = R.id.tvCardPasswordTitle;
      TextView tvCardPasswordTitle = rootView.findViewById(id);
      if (tvCardPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvInstructionsBullets;
      TextView tvInstructionsBullets = rootView.findViewById(id);
      if (tvInstructionsBullets == null) {
        break missingId;
      }

      id = R.id.tvInstructionsHeader;
      TextView tvInstructionsHeader = rootView.findViewById(id);
      if (tvInstructionsHeader == null) {
        break missingId;
      }

      // Only reached when every lookup above succeeded; the root cast throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new FragBasePasswordBinding((NestedScrollView) rootView, btAdvance,
          etConfirmPassword, etNewPassword, guidelineBottom, guidelineEnd, guidelineStart,
          tvCardPasswordTitle, tvInstructionsBullets, tvInstructionsHeader);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
