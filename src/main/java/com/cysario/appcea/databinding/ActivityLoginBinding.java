/*
 * Wraps the inflated login layout and keeps direct references to its continue button, the email
 * and password fields with their input layouts, the link row, the content container and two text
 * views. Callers get an instance from inflate, which inflates the layout and hands its root to
 * bind, or they call bind on a root they already have. Only bind reaches the private constructor.
 * bind looks up each child by id in a fixed order and either returns a fully filled binding or
 * throws, so every public field is non-null once an instance exists.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnLoginContinue;

  @NonNull
  public final TextInputEditText edtLoginEmail;

  @NonNull
  public final TextInputEditText edtLoginPassword;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final RelativeLayout rlContentLogin;

  @NonNull
  public final TextInputLayout tilLoginEmail;

  @NonNull
  public final TextInputLayout tilLoginPassword;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtNoPassword;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnLoginContinue, @NonNull TextInputEditText edtLoginEmail,
      @NonNull TextInputEditText edtLoginPassword, @NonNull LinearLayout llLink,
      @NonNull RelativeLayout rlContentLogin, @NonNull TextInputLayout tilLoginEmail,
      @NonNull TextInputLayout tilLoginPassword, @NonNull TextView txtForgotPassword,
      @NonNull TextView txtNoPassword) {
    this.rootView = rootView;
    this.btnLoginContinue = btnLoginContinue;
    this.edtLoginEmail = edtLoginEmail;
    this.edtLoginPassword = edtLoginPassword;
    this.llLink = llLink;
    this.rlContentLogin = rlContentLogin;
    this.tilLoginEmail = tilLoginEmail;
    this.tilLoginPassword = tilLoginPassword;
    this.txtForgotPassword = txtForgotPassword;
    this.txtNoPassword = txtNoPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params for the inflated root's layout
    // attributes, and nothing is attached; the caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root,
    // which bind needs. With true the inflater would return the parent instead. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, because the view is added to it here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // A failed lookup breaks out with id still holding the id that failed. The block ends in a
    // return, so the throw below is reached only through a break.
    missingId: {
      id = R.id.btn_login_continue;
      // findChildViewById searches below rootView rather than rootView itself, and yields null
      // when no child has that id.
      CAButton btnLoginContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginContinue == null) {
        break missingId;
      }

      id = R.id.edt_login_email;
      TextInputEditText edtLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginEmail == null) {
        break missingId;
      }

      id = R.id.edt_login_password;
      TextInputEditText edtLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPassword == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.rlContentLogin;
      RelativeLayout rlContentLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLogin == null) {
        break missingId;
      }

      id = R.id.til_login_email;
      TextInputLayout tilLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginEmail == null) {
        break missingId;
      }

      id = R.id.til_login_password;
      TextInputLayout tilLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginPassword == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_no_password;
      TextView txtNoPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPassword == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnLoginContinue, edtLoginEmail,
          edtLoginPassword, llLink, rlContentLogin, tilLoginEmail, tilLoginPassword,
          txtForgotPassword, txtNoPassword);
    }
    // For example, if the button is found but edt_login_email is not, id holds
    // R.id.edt_login_email and the message ends with its full resource name in
    // package:id/edt_login_email form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
