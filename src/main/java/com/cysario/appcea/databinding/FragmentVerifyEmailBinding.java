/*
 * Binds a CAButton, an email TextInputEditText, its TextInputLayout and a toolbar from
 * fragment_verify_email to final fields on a CoordinatorLayout root. inflate creates the tree and
 * passes it to bind. bind looks up each ID in order and throws a NullPointerException naming the
 * first one absent, so any returned instance holds four non-null views plus the root.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class FragmentVerifyEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the cast in bind, so the layout root must be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnCreateAccountContinue;

  /**
   * This field and tilCreateAccountEmail are bound independently by their own IDs; bind does not
   * check that one is nested in the other.
   */
  @NonNull
  public final TextInputEditText edtCreateAccountEmail;

  @NonNull
  public final TextInputLayout tilCreateAccountEmail;

  @NonNull
  public final Toolbar toolbar;

  private FragmentVerifyEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnCreateAccountContinue, @NonNull TextInputEditText edtCreateAccountEmail,
      @NonNull TextInputLayout tilCreateAccountEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCreateAccountContinue = btnCreateAccountContinue;
    this.edtCreateAccountEmail = edtCreateAccountEmail;
    this.tilCreateAccountEmail = tilCreateAccountEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves it naming the absent view; if
    // til_create_account_email is absent, the button and edit text are found first, and toolbar is
    // not checked.
    missingId: {
      id = R.id.btn_create_account_continue;
      CAButton btnCreateAccountContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccountContinue == null) {
        break missingId;
      }

      id = R.id.edt_create_account_email;
      TextInputEditText edtCreateAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtCreateAccountEmail == null) {
        break missingId;
      }

      id = R.id.til_create_account_email;
      TextInputLayout tilCreateAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilCreateAccountEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentVerifyEmailBinding((CoordinatorLayout) rootView, btnCreateAccountContinue,
          edtCreateAccountEmail, tilCreateAccountEmail, toolbar);
    }
    // Only a break reaches here; the numeric ID is turned into its resource name so the exception
    // states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
