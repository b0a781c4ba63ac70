/*
 * Binds the views of the user_form_fragment layout into typed final fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already built hierarchy to bind directly. bind
 * looks up each required child id in a fixed order and calls the private constructor only after
 * every lookup has returned a view, so an instance never holds a null field. If an id is absent it
 * throws a NullPointerException naming that id, and the root must be a LinearLayout or the cast in
 * bind fails.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private, so every public field here has already passed a null check.
 */
public final class UserFormFragmentBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, kept private and exposed through getRoot as the LinearLayout that
   * bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CAButton, so the view found under this id must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CAButton btnCreateAccountContinue;

  @NonNull
  public final CheckBox cbPersonalDataAgreesToReceiveEmails;

  @NonNull
  public final CheckBox cbPersonalDataAgreesToReceiveEmailsLoyalty;

  @NonNull
  public final CheckBox cbPersonalDataAgreesToRegisterLoyalty;

  @NonNull
  public final LinearLayout cbPersonalDataContainer;

  @NonNull
  public final TextInputEditText edtPersonalDataBirthDate;

  @NonNull
  public final TextInputEditText edtPersonalDataConfirmPassword;

  @NonNull
  public final TextInputEditText edtPersonalDataDocument;

  @NonNull
  public final TextInputEditText edtPersonalDataEmail;

  @NonNull
  public final TextInputEditText edtPersonalDataFullName;

  /**
   * Typed as a plain TextView, unlike the other edt fields, so TextInputEditText-specific calls
   * are not available on it without a cast.
   */
  @NonNull
  public final TextView edtPersonalDataGender;

  @NonNull
  public final TextInputEditText edtPersonalDataPassword;

  @NonNull
  public final TextInputEditText edtPersonalDataPhone;

  @NonNull
  public final FrameLayout frameCeaevc;

  @NonNull
  public final LinearLayout genreLayout;

  @NonNull
  public final TextView genreTitle;

  /**
   * Bound as a plain View, so only View-level operations such as visibility or background changes
   * are available on it without a cast.
   */
  @NonNull
  public final View lineGene;

  @NonNull
  public final ProgressBar loaderCpf;

  @NonNull
  public final LinearLayout rlPersonalDataView;

  @NonNull
  public final TextInputLayout tilPersonalDataBirthDate;

  @NonNull
  public final TextInputLayout tilPersonalDataConfirmPassword;

  @NonNull
  public final TextInputLayout tilPersonalDataDocument;

  @NonNull
  public final TextInputLayout tilPersonalDataEmail;

  @NonNull
  public final TextInputLayout tilPersonalDataFullName;

  @NonNull
  public final TextInputLayout tilPersonalDataPassword;

  @NonNull
  public final TextInputLayout tilPersonalDataPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtPersonalDataTermsConditions;

  /**
   * Stores each argument as given; bind is its only caller and passes the views in exactly this
   * parameter order after checking each is non-null, so reordering parameters means reordering
   * that call too.
   */
  private UserFormFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CAButton btnCreateAccountContinue, @NonNull CheckBox cbPersonalDataAgreesToReceiveEmails,
      @NonNull CheckBox cbPersonalDataAgreesToReceiveEmailsLoyalty,
      @NonNull CheckBox cbPersonalDataAgreesToRegisterLoyalty,
      @NonNull LinearLayout cbPersonalDataContainer,
      @NonNull TextInputEditText edtPersonalDataBirthDate,
      @NonNull TextInputEditText edtPersonalDataConfirmPassword,
      @NonNull TextInputEditText edtPersonalDataDocument,
      @NonNull TextInputEditText edtPersonalDataEmail,
      @NonNull TextInputEditText edtPersonalDataFullName, @NonNull TextView edtPersonalDataGender,
      @NonNull TextInputEditText edtPersonalDataPassword,
      @NonNull TextInputEditText edtPersonalDataPhone, @NonNull FrameLayout frameCeaevc,
      @NonNull LinearLayout genreLayout, @NonNull TextView genreTitle, @NonNull View lineGene,
      @NonNull ProgressBar loaderCpf, @NonNull LinearLayout rlPersonalDataView,
      @NonNull TextInputLayout tilPersonalDataBirthDate,
      @NonNull TextInputLayout tilPersonalDataConfirmPassword,
      @NonNull TextInputLayout tilPersonalDataDocument,
      @NonNull TextInputLayout tilPersonalDataEmail,
      @NonNull TextInputLayout tilPersonalDataFullName,
      @NonNull TextInputLayout tilPersonalDataPassword,
      @NonNull TextInputLayout tilPersonalDataPhone, @NonNull Toolbar toolbar,
      @NonNull TextView txtPersonalDataTermsConditions) {
    this.rootView = rootView;
    this.btnCreateAccountContinue = btnCreateAccountContinue;
    this.cbPersonalDataAgreesToReceiveEmails = cbPersonalDataAgreesToReceiveEmails;
    this.cbPersonalDataAgreesToReceiveEmailsLoyalty = cbPersonalDataAgreesToReceiveEmailsLoyalty;
    this.cbPersonalDataAgreesToRegisterLoyalty = cbPersonalDataAgreesToRegisterLoyalty;
    this.cbPersonalDataContainer = cbPersonalDataContainer;
    this.edtPersonalDataBirthDate = edtPersonalDataBirthDate;
    this.edtPersonalDataConfirmPassword = edtPersonalDataConfirmPassword;
    this.edtPersonalDataDocument = edtPersonalDataDocument;
    this.edtPersonalDataEmail = edtPersonalDataEmail;
    this.edtPersonalDataFullName = edtPersonalDataFullName;
    this.edtPersonalDataGender = edtPersonalDataGender;
    this.edtPersonalDataPassword = edtPersonalDataPassword;
    this.edtPersonalDataPhone = edtPersonalDataPhone;
    this.frameCeaevc = frameCeaevc;
    this.genreLayout = genreLayout;
    this.genreTitle = genreTitle;
    this.lineGene = lineGene;
    this.loaderCpf = loaderCpf;
    this.rlPersonalDataView = rlPersonalDataView;
    this.tilPersonalDataBirthDate = tilPersonalDataBirthDate;
    this.tilPersonalDataConfirmPassword = tilPersonalDataConfirmPassword;
    this.tilPersonalDataDocument = tilPersonalDataDocument;
    this.tilPersonalDataEmail = tilPersonalDataEmail;
    this.tilPersonalDataFullName = tilPersonalDataFullName;
    this.tilPersonalDataPassword = tilPersonalDataPassword;
    this.tilPersonalDataPhone = tilPersonalDataPhone;
    this.toolbar = toolbar;
    this.txtPersonalDataTermsConditions = txtPersonalDataTermsConditions;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which Java's covariant returns allow, and
   * returns the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no parent the inflater builds no layout params
   * for the root, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static UserFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for the
    // root from parent, yet returns the inflated root instead of parent, which is the view bind
    // needs to start from.
    View root = inflater.inflate(R.layout.user_form_fragment, parent, false);
    // Attaching is done by hand here, so when attachToParent is true parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on a hierarchy inflated elsewhere; it only looks views up and never inflates or attaches
   * anything.
   */
  @NonNull
  public static UserFormFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception names the
      // earliest one: if both toolbar and btn_create_account_continue are missing, the message
      // names btn_create_account_continue.
      id = R.id.btn_create_account_continue;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; its result is assigned to the declared type unchecked, so a view of another class
      // under this id throws ClassCastException here rather than reaching the null check.
      CAButton btnCreateAccountContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccountContinue == null) {
        break missingId;
      }

      id = R.id.cb_personal_data_agreesToReceiveEmails;
      CheckBox cbPersonalDataAgreesToReceiveEmails = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalDataAgreesToReceiveEmails == null) {
        break missingId;
      }

      id = R.id.cb_personal_data_agreesToReceiveEmailsLoyalty;
      CheckBox cbPersonalDataAgreesToReceiveEmailsLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalDataAgreesToReceiveEmailsLoyalty == null) {
        break missingId;
      }

      id = R.id.cb_personal_data_agreesToRegisterLoyalty;
      CheckBox cbPersonalDataAgreesToRegisterLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalDataAgreesToRegisterLoyalty == null) {
        break missingId;
      }

      id = R.id.cb_personal_data_container;
      LinearLayout cbPersonalDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalDataContainer == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_birth_date;
      TextInputEditText edtPersonalDataBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataBirthDate == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_confirm_password;
      TextInputEditText edtPersonalDataConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_document;
      TextInputEditText edtPersonalDataDocument = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataDocument == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_email;
      TextInputEditText edtPersonalDataEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataEmail == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_full_name;
      TextInputEditText edtPersonalDataFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataFullName == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_gender;
      TextView edtPersonalDataGender = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataGender == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_password;
      TextInputEditText edtPersonalDataPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataPassword == null) {
        break missingId;
      }

      id = R.id.edt_personal_data_phone;
      TextInputEditText edtPersonalDataPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalDataPhone == null) {
        break missingId;
      }

      id = R.id.frame_ceaevc;
      FrameLayout frameCeaevc = ViewBindings.findChildViewById(rootView, id);
      if (frameCeaevc == null) {
        break missingId;
      }

      id = R.id.genre_layout;
      LinearLayout genreLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreLayout == null) {
        break missingId;
      }

      id = R.id.genre_title;
      TextView genreTitle = ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.lineGene;
      View lineGene = ViewBindings.findChildViewById(rootView, id);
      if (lineGene == null) {
        break missingId;
      }

      id = R.id.loaderCpf;
      ProgressBar loaderCpf = ViewBindings.findChildViewById(rootView, id);
      if (loaderCpf == null) {
        break missingId;
      }

      id = R.id.rl_personal_data_view;
      LinearLayout rlPersonalDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalDataView == null) {
        break missingId;
      }

      id = R.id.til_personal_data_birth_date;
      TextInputLayout tilPersonalDataBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalDataBirthDate == null) {
        break missingId;
      }

      id = R.id.til_personal_data_confirm_password;
      TextInputLayout tilPersonalDataConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalDataConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_personal_data_document;
      TextInputLayout tilPersonalDataDocument = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalDataDocument == null) {
        break missingId;
      }

      id = R.id.til_personal_data_email;
      TextInputLayout tilPersonalDataEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalDataEmail == null) {
        break missingId;
      }

      id = R.id.til_personal_data_full_name;
      TextInputLayout tilPersonalDataFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalDataFullName == null) {
        break missingId;
      }

      id = R.id.til_personal_data_password;
      TextInputLayout tilPersonalDataPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalDataPassword == null) {
        break missingId;
      }

      id = R.id.til_personal_data_phone;
      TextInputLayout tilPersonalDataPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalDataPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_personal_data_terms_conditions;
      TextView txtPersonalDataTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalDataTermsConditions == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeeded; the cast throws ClassCastException unless
      // rootView is a LinearLayout, so bind must receive the layout's own root element, not a
      // container around it.
      return new UserFormFragmentBinding((LinearLayout) rootView, btnCreateAccountContinue,
          cbPersonalDataAgreesToReceiveEmails, cbPersonalDataAgreesToReceiveEmailsLoyalty,
          cbPersonalDataAgreesToRegisterLoyalty, cbPersonalDataContainer, edtPersonalDataBirthDate,
          edtPersonalDataConfirmPassword, edtPersonalDataDocument, edtPersonalDataEmail,
          edtPersonalDataFullName, edtPersonalDataGender, edtPersonalDataPassword,
          edtPersonalDataPhone, frameCeaevc, genreLayout, genreTitle, lineGene, loaderCpf,
          rlPersonalDataView, tilPersonalDataBirthDate, tilPersonalDataConfirmPassword,
          tilPersonalDataDocument, tilPersonalDataEmail, tilPersonalDataFullName,
          tilPersonalDataPassword, tilPersonalDataPhone, toolbar, txtPersonalDataTermsConditions);
    }
    // Turns the numeric id back into its resource name, in the form package:id/name, so the
    // message identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so callers that want to handle a missing view
    // must catch that type; the message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
