/*
 * Binds the frag_setup_password layout: a NestedScrollView root containing an advance CEAButton,
 * two CEATextFields for the password and its confirmation, two Guidelines and three TextViews.
 * inflate builds the view tree and may attach it to a parent. Either way, bind then checks the
 * eight required children in a set order and builds the binding with all of them. A missing child
 * stops the process with an exception that names its resource, so no partly filled binding is ever
 * returned.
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

public final class FragSetupPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btAdvance;

  /**
   * Both password fields share the CEATextField type, so only their field names, tied to distinct
   * ids, tell them apart.
   */
  @NonNull
  public final CEATextField etConfirmPassword;

  @NonNull
  public final CEATextField etPassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvInstructionsBullets;

  @NonNull
  public final TextView tvInstructionsHeader;

  private FragSetupPasswordBinding(@NonNull NestedScrollView rootView, @NonNull CEAButton btAdvance,
      @NonNull CEATextField etConfirmPassword, @NonNull CEATextField etPassword,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvCardTitle, @NonNull TextView tvInstructionsBullets,
      @NonNull TextView tvInstructionsHeader) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvCardTitle = tvCardTitle;
    this.tvInstructionsBullets = tvInstructionsBullets;
    this.tvInstructionsHeader = tvInstructionsHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSetupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the longer form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created from it; the actual attach is a
    // separate addView call, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_setup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSetupPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      // etConfirmPassword is looked up before etPassword. If the layout lacks both, the exception
      // names only etConfirmPassword, because the block is left at the first null and the later
      // lookup never runs.
      id = R.id.etConfirmPassword;
      CEATextField etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CEATextField etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_instructions_bullets;
      TextView tvInstructionsBullets = rootView.findViewById(id);
      if (tvInstructionsBullets == null) {
        break missingId;
      }

      id = R.id.tv_instructions_header;
      TextView tvInstructionsHeader = rootView.findViewById(id);
      if (tvInstructionsHeader == null) {
        break missingId;
      }

      // The argument order here must match the private constructor's parameter order. The two
      // CEATextFields have the same type, so swapping them would compile and silently bind each
      // field to the other view.
      return new FragSetupPasswordBinding((NestedScrollView) rootView, btAdvance, etConfirmPassword,
          etPassword, guidelineEnd, guidelineStart, tvCardTitle, tvInstructionsBullets,
          tvInstructionsHeader);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
