/*
 * Binds the activity_reset layout: a CoordinatorLayout root holding an email text field, its
 * TextInputLayout wrapper and a continue button. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves the three required children in a fixed order and returns a
 * binding only when all are found. Otherwise it throws with the resource name of the first missing
 * ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnResetAccountContinue;

  @NonNull
  public final TextInputEditText edtResetAccountEmail;

  @NonNull
  public final TextInputLayout tilResetAccountEmail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityResetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnResetAccountContinue, @NonNull TextInputEditText edtResetAccountEmail,
      @NonNull TextInputLayout tilResetAccountEmail) {
    this.rootView = rootView;
    this.btnResetAccountContinue = btnResetAccountContinue;
    this.edtResetAccountEmail = edtResetAccountEmail;
    this.tilResetAccountEmail = tilResetAccountEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view to it. The manual addView below does the attaching, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view. For
    // example, a layout without til_reset_account_email passes the first two checks, breaks at the
    // third and reports that name.
    int id;
    missingId: {
      id = R.id.btn_reset_account_continue;
      CAButton btnResetAccountContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAccountContinue == null) {
        break missingId;
      }

      id = R.id.edt_reset_account_email;
      TextInputEditText edtResetAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtResetAccountEmail == null) {
        break missingId;
      }

      id = R.id.til_reset_account_email;
      TextInputLayout tilResetAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilResetAccountEmail == null) {
        break missingId;
      }

      return new ActivityResetBinding((CoordinatorLayout) rootView, btnResetAccountContinue,
          edtResetAccountEmail, tilResetAccountEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
