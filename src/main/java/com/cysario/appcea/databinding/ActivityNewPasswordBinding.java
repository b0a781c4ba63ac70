/*
 * Collects the views of the activity_new_password layout: a CAButton, two TextInputLayout and
 * TextInputEditText pairs, a RelativeLayout and a TextView. inflate builds the tree and calls
 * bind, which resolves the seven ids in a fixed order and throws if any is absent, so every field
 * of a returned instance is non-null. Nothing here reads or compares the entered text; the fields
 * only give callers direct access to the views.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnResetAccountContinue;

  /**
   * Each edit text and its TextInputLayout are found by separate ids; nothing here checks that one
   * sits inside the other.
   */
  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final RelativeLayout rlNewPasswordView;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView txtNewPasswordExplication;

  private ActivityNewPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnResetAccountContinue, @NonNull TextInputEditText edtConfirmPassword,
      @NonNull TextInputEditText edtNewPassword, @NonNull RelativeLayout rlNewPasswordView,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilNewPassword,
      @NonNull TextView txtNewPasswordExplication) {
    this.rootView = rootView;
    this.btnResetAccountContinue = btnResetAccountContinue;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.rlNewPasswordView = rlNewPasswordView;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.txtNewPasswordExplication = txtNewPasswordExplication;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root for bind. If
    // attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to it. For
    // example, if only til_new_password is absent, the first five lookups succeed and the error
    // names til_new_password.
    missingId: {
      id = R.id.btn_reset_account_continue;
      CAButton btnResetAccountContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAccountContinue == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      TextInputEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      TextInputEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.rl_new_password_view;
      RelativeLayout rlNewPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPasswordView == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.txt_new_password_explication;
      TextView txtNewPasswordExplication = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPasswordExplication == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups, so a wrong root type gives
      // ClassCastException, not the missing-view message.
      return new ActivityNewPasswordBinding((CoordinatorLayout) rootView, btnResetAccountContinue,
          edtConfirmPassword, edtNewPassword, rlNewPasswordView, tilConfirmPassword, tilNewPassword,
          txtNewPasswordExplication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
