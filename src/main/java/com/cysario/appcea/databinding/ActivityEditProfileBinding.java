/*
 * Binds the views of the activity_edit_profile layout to typed fields, through the same
 * inflate-then-bind path as the other bindings. bind finds thirteen views under the root by id, in
 * order, and throws on the first one missing. A fourteenth field, the container, is the root
 * itself, taken by a cast rather than a lookup. A returned binding holds only these references.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

/**
 * All public fields are final and non-null once bind returns, because the private constructor is
 * reached only after every lookup succeeded.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnEditProfileContinue;

  /**
   * Holds the same object as rootView, so the root is publicly reachable under this name as well
   * as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout editProfileContainer;

  @NonNull
  public final TextInputEditText edtEditProfileDateBirth;

  @NonNull
  public final TextInputEditText edtEditProfileDocument;

  @NonNull
  public final TextInputEditText edtEditProfileEmail;

  @NonNull
  public final TextInputEditText edtEditProfileFullName;

  /**
   * An AutoCompleteTextView, not a TextInputEditText like the other edt fields. It must be handled
   * as that narrower type.
   */
  @NonNull
  public final AutoCompleteTextView edtEditProfileGender;

  @NonNull
  public final TextInputEditText edtEditProfilePhone;

  @NonNull
  public final TextInputLayout tilEditProfileDateBirth;

  @NonNull
  public final TextInputLayout tilEditProfileDocument;

  @NonNull
  public final TextInputLayout tilEditProfileEmail;

  @NonNull
  public final TextInputLayout tilEditProfileFullName;

  @NonNull
  public final TextInputLayout tilEditProfileGender;

  @NonNull
  public final TextInputLayout tilEditProfilePhone;

  /**
   * Private, so instances come only from bind. It stores the arguments without checks.
   */
  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnEditProfileContinue, @NonNull CoordinatorLayout editProfileContainer,
      @NonNull TextInputEditText edtEditProfileDateBirth,
      @NonNull TextInputEditText edtEditProfileDocument,
      @NonNull TextInputEditText edtEditProfileEmail,
      @NonNull TextInputEditText edtEditProfileFullName,
      @NonNull AutoCompleteTextView edtEditProfileGender,
      @NonNull TextInputEditText edtEditProfilePhone,
      @NonNull TextInputLayout tilEditProfileDateBirth,
      @NonNull TextInputLayout tilEditProfileDocument,
      @NonNull TextInputLayout tilEditProfileEmail,
      @NonNull TextInputLayout tilEditProfileFullName,
      @NonNull TextInputLayout tilEditProfileGender,
      @NonNull TextInputLayout tilEditProfilePhone) {
    this.rootView = rootView;
    this.btnEditProfileContinue = btnEditProfileContinue;
    this.editProfileContainer = editProfileContainer;
    this.edtEditProfileDateBirth = edtEditProfileDateBirth;
    this.edtEditProfileDocument = edtEditProfileDocument;
    this.edtEditProfileEmail = edtEditProfileEmail;
    this.edtEditProfileFullName = edtEditProfileFullName;
    this.edtEditProfileGender = edtEditProfileGender;
    this.edtEditProfilePhone = edtEditProfilePhone;
    this.tilEditProfileDateBirth = tilEditProfileDateBirth;
    this.tilEditProfileDocument = tilEditProfileDocument;
    this.tilEditProfileEmail = tilEditProfileEmail;
    this.tilEditProfileFullName = tilEditProfileFullName;
    this.tilEditProfileGender = tilEditProfileGender;
    this.tilEditProfilePhone = tilEditProfilePhone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added below only when it is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure leaves the inflated view inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    // Every failed lookup breaks to the shared error path after this block; only a complete set of
    // views reaches the return.
    missingId: {
      // The id is set before each lookup so a break reports this view, not the one before it.
      id = R.id.btn_edit_profile_continue;
      CAButton btnEditProfileContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfileContinue == null) {
        break missingId;
      }

      // No lookup is done here. findChildViewById searches only below the root, and the root
      // itself is the container. A root of another type throws ClassCastException at this line,
      // after the button was found but before the field lookups run.
      CoordinatorLayout editProfileContainer = (CoordinatorLayout) rootView;

      id = R.id.edt_edit_profile_date_birth;
      TextInputEditText edtEditProfileDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtEditProfileDateBirth == null) {
        break missingId;
      }

      id = R.id.edt_edit_profile_document;
      TextInputEditText edtEditProfileDocument = ViewBindings.findChildViewById(rootView, id);
      if (edtEditProfileDocument == null) {
        break missingId;
      }

      id = R.id.edt_edit_profile_email;
      TextInputEditText edtEditProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEditProfileEmail == null) {
        break missingId;
      }

      id = R.id.edt_edit_profile_full_name;
      TextInputEditText edtEditProfileFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtEditProfileFullName == null) {
        break missingId;
      }

      id = R.id.edt_edit_profile_gender;
      AutoCompleteTextView edtEditProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (edtEditProfileGender == null) {
        break missingId;
      }

      id = R.id.edt_edit_profile_phone;
      TextInputEditText edtEditProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (edtEditProfilePhone == null) {
        break missingId;
      }

      // The til lookups follow the edt ones, so with several views absent the first edt one is
      // reported.
      id = R.id.til_edit_profile_date_birth;
      TextInputLayout tilEditProfileDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileDateBirth == null) {
        break missingId;
      }

      id = R.id.til_edit_profile_document;
      TextInputLayout tilEditProfileDocument = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileDocument == null) {
        break missingId;
      }

      id = R.id.til_edit_profile_email;
      TextInputLayout tilEditProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileEmail == null) {
        break missingId;
      }

      id = R.id.til_edit_profile_full_name;
      TextInputLayout tilEditProfileFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileFullName == null) {
        break missingId;
      }

      id = R.id.til_edit_profile_gender;
      TextInputLayout tilEditProfileGender = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfileGender == null) {
        break missingId;
      }

      id = R.id.til_edit_profile_phone;
      TextInputLayout tilEditProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tilEditProfilePhone == null) {
        break missingId;
      }

      // The same cast as for editProfileContainer, so rootView and that field end up as one
      // object.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, btnEditProfileContinue,
          editProfileContainer, edtEditProfileDateBirth, edtEditProfileDocument,
          edtEditProfileEmail, edtEditProfileFullName, edtEditProfileGender, edtEditProfilePhone,
          tilEditProfileDateBirth, tilEditProfileDocument, tilEditProfileEmail,
          tilEditProfileFullName, tilEditProfileGender, tilEditProfilePhone);
    }
    // Only reached through a break. id names the first view not found, and getResourceName renders
    // it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never holds a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
