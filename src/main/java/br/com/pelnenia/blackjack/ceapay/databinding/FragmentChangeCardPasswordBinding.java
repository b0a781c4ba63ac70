/*
 * Binds the fragment_change_card_password layout, rooted in a NestedScrollView, to typed fields
 * for two CEAButton views, three CEATextField inputs, two guidelines and four TextViews. inflate
 * builds the tree and delegates to bind, which finds the eleven children by id and constructs the
 * binding only when each one is present. The first absent id stops the lookup and is reported in a
 * NullPointerException.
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

/**
 * Instances come only from bind through the private constructor, so all eleven public fields are
 * non-null once built.
 */
public final class FragmentChangeCardPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btChangePassword;

  @NonNull
  public final CEAButton btForgotPassword;

  @NonNull
  public final CEATextField etConfirmPassword;

  @NonNull
  public final CEATextField etCurrentPassword;

  @NonNull
  public final CEATextField etNewPassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Bound from the snake_case id tv_card_password_title, as are the two instruction text views,
   * while other fields here use camelCase ids such as tvTitle; the lookups in bind must keep each
   * exact id.
   */
  @NonNull
  public final TextView tvCardPasswordTitle;

  @NonNull
  public final TextView tvInstructionsBullets;

  @NonNull
  public final TextView tvInstructionsHeader;

  @NonNull
  public final TextView tvTitle;

  private FragmentChangeCardPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btChangePassword, @NonNull CEAButton btForgotPassword,
      @NonNull CEATextField etConfirmPassword, @NonNull CEATextField etCurrentPassword,
      @NonNull CEATextField etNewPassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvCardPasswordTitle,
      @NonNull TextView tvInstructionsBullets, @NonNull TextView tvInstructionsHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.btForgotPassword = btForgotPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvCardPasswordTitle = tvCardPasswordTitle;
    this.tvInstructionsBullets = tvInstructionsBullets;
    this.tvInstructionsHeader = tvInstructionsHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCardPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the value returned is the layout root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_change_card_password, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view. For example, if etNewPassword is absent, four lookups
   * succeed, id is R.id.etNewPassword at the break, and the message ends in id/etNewPassword.
   */
  @NonNull
  public static FragmentChangeCardPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btChangePassword;
      // A view of another class under this id makes the cast throw ClassCastException instead of
      // the missing-view error.
      CEAButton btChangePassword = ((CEAButton) rootView.findViewById(id));
      if (btChangePassword == null) {
        break missingId;
      }

      id = R.id.btForgotPassword;
      CEAButton btForgotPassword = ((CEAButton) rootView.findViewById(id));
      if (btForgotPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      CEATextField etConfirmPassword = ((CEATextField) rootView.findViewById(id));
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      CEATextField etCurrentPassword = ((CEATextField) rootView.findViewById(id));
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      CEATextField etNewPassword = ((CEATextField) rootView.findViewById(id));
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ((Guideline) rootView.findViewById(id));
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ((Guideline) rootView.findViewById(id));
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.tv_card_password_title;
      TextView tvCardPasswordTitle = ((TextView) rootView.findViewById(id));
      if (tvCardPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_instructions_bullets;
      TextView tvInstructionsBullets = ((TextView) rootView.findViewById(id));
      if (tvInstructionsBullets == null) {
        break missingId;
      }

      id = R.id.tv_instructions_header;
      TextView tvInstructionsHeader = ((TextView) rootView.findViewById(id));
      if (tvInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ((TextView) rootView.findViewById(id));
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentChangeCardPasswordBinding((NestedScrollView) rootView, btChangePassword,
          btForgotPassword, etConfirmPassword, etCurrentPassword, etNewPassword, guidelineEnd,
          guidelineStart, tvCardPasswordTitle, tvInstructionsBullets, tvInstructionsHeader, tvTitle);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
