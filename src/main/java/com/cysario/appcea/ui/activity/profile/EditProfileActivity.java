/*
 * Shows a profile form filled from the UserViewModel passed in the launching intent and sends the
 * edited data to the server through UserController. onCreate reads the extras, then attaches
 * masks, configures the gender and document fields, fills the fields and wires listeners, in that
 * order, so the mask watchers are already attached when loadUser sets text. Text watchers keep the
 * continue button enabled only while the five required fields hold text. Saving validates every
 * field, copies the form into the shared userViewModel and, on success, stores the server's values
 * in SessionManager. When the UPDATE extra is set, the checkout profile is also saved before the
 * result goes back to the caller.
 */
package com.cysario.appcea.ui.activity.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import br.com.pelnenia.appb2c.analytics.event.AppError;

import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityEditProfileBinding;
import com.cysario.appcea.domian.controller.CartController;
import com.cysario.appcea.domian.controller.UserController;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.adapter.GenderAdapter;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.Log;
import com.cysario.appcea.util.PhoneMaskEditTextChangedListener;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;
import com.cysario.appcea.util.Validator;
import com.cysario.appcea.util.ValidatorNoFocus;
import com.cysario.appcea.util.mask.MaskEditTextChangedListener;
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public class EditProfileActivity extends CAActivity {
    private ActivityEditProfileBinding binding;
    private UserController userController;
    private CartController cartController;
    private UserViewModel userViewModel;
    /**
     * Uses the same day/month/year layout as the "##/##/####" mask in setMasks, so text typed
     * through the mask can be parsed back in onSave and a stored birthday formats into the same
     * shape.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Read from the "UPDATE" extra; when true, a successful save calls updateCart before returning
     * the result.
     */
    private Boolean updateCart = false;
    /**
     * Handed to UserController with each save so a session-expired login prompt can clear the
     * loading state; onActivityResult also calls it when that login returns.
     */
    private AskLoginOnSessionExpired.DismissListener askDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Objects.nonNull(getSupportActionBar())) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Kind 1 selects the branch of SessionDismissListener that calls hideLoading on this
        // activity.
        askDismissListener = new SessionDismissListener(this, 1);

        userController = new UserController();

        Bundle info = getIntent().getExtras();
        if (info != null) {
            // Defaults to false when the extra is absent, so the checkout profile is saved only on
            // request.
            updateCart = info.getBoolean("UPDATE", false);
            if (info.get("userViewModel") != null) {
                userViewModel = (UserViewModel) info.get("userViewModel");
            } else {
                Log.e("EditProfile", "onCreate: undefined userViewModel", new IllegalArgumentException("User model not supplied"));
            }
        }
        // Without a model there is nothing to fill or save, so the screen closes before any view
        // is wired; this also covers a launch with no extras at all.
        if (userViewModel == null) {
            finish();
            return;
        }

        setMasks();
        setField();
        loadUser();
        setListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for SESSION_EXPIRED_REQUEST_CODE clears the loading state through the dismiss
        // listener. Any other request code closes the screen.
        if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE) {
            askDismissListener.onDismiss();
            if (resultCode == RESULT_OK) {
                // The keyboard is closed only after a successful login; a cancelled login just
                // clears the loading state.
                closeKeyboard();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides any spinner left by a save still in flight; finishUpdate also closes through here,
        // so the result it set is delivered when the activity finishes.
        hideLoading();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, including when the screen only moves to the background, not just
        // when it closes.
        userController.destroyUserRequests();
    }

    /**
     * Checks only that each field has text, not its format; gender is not required. When a
     * document already exists, the field holds the placeholder, so it counts as filled.
     */
    private boolean canEnableButton() {
        return (!binding.edtEditProfileFullName.getText().toString().isEmpty())
                && (!binding.edtEditProfileDocument.getText().toString().isEmpty())
                && (!binding.edtEditProfilePhone.getText().toString().isEmpty())
                && (!binding.edtEditProfileDateBirth.getText().toString().isEmpty())
                && (!binding.edtEditProfileEmail.getText().toString().isEmpty());
    }

    /**
     * The result carries the model the server returned and is set before onBackPressed so the
     * caller receives it.
     */
    private void finishUpdate(final UserViewModel userViewModel) {
        Intent intent = new Intent();
        intent.putExtra("userViewModel", userViewModel);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Method that will validate fields focus changes
     *
     * @param v        the current view
     * @param hasFocus whether the view has focus
     */
    private void onFocusChanged(View v, boolean hasFocus) {

        // Validation runs only when a field loses focus. The document and email fields also get
        // this listener but have no branch here, so leaving them checks nothing.
        if (!hasFocus) {

            if (v == binding.edtEditProfileFullName) {
                ValidatorNoFocus.isValidName(binding.tilEditProfileFullName, true);

            } else if (v == binding.edtEditProfilePhone) {
                ValidatorNoFocus.isValidPhone(binding.tilEditProfilePhone, true);

            } else if (v == binding.edtEditProfileDateBirth) {
                ValidatorNoFocus.isValidDateOfBirth(binding.tilEditProfileDateBirth, true);
            }
        }
    }

    /**
     * Method to check all fields as valid
     *
     * @return boolean if all fields are correct
     */
    private boolean isValidFields() {

        // Every validator runs even after an earlier one fails, so all invalid fields show their
        // errors at once instead of stopping at the first.
        boolean isValid = true;

        if (!Validator.isValidName(binding.tilEditProfileFullName, true)) {
            isValid = false;
        }

        // The CPF is checked only when the user has no stored document, since a stored one is
        // shown as the placeholder. 14 is the length of "###.###.###-##": 11 digits plus 3
        // separators.
        if (TextUtils.isEmpty(userViewModel.getDocument())) {
            if (!Validator.isValidCPF(binding.tilEditProfileDocument, true, 14)) {
                isValid = false;
            }
        }

        if (!Validator.isValidPhone(binding.tilEditProfilePhone, true)) {
            isValid = false;
        }

        if (!Validator.isValidEmail(binding.tilEditProfileEmail, true)) {
            isValid = false;
        }

        if (!Validator.isValidDateOfBirth(binding.tilEditProfileDateBirth, true)) {
            isValid = false;
        }

        return isValid;
    }

    private void loadUser() {
        binding.edtEditProfileEmail.setText(userViewModel.getEmail());
        // The full name is filled only when both parts are present; otherwise the field stays
        // empty and the button stays disabled.
        if (userViewModel.getFirstName() != null && userViewModel.getLastName() != null) {
            binding.edtEditProfileFullName.setText(userViewModel.getFirstName() + " " + userViewModel.getLastName());
        }
        if (!TextUtils.isEmpty(userViewModel.getDocument())) {
            // The real document is never put in the field; onSave compares against this same
            // placeholder to tell that it was not changed.
            binding.edtEditProfileDocument.setText("***.***.***-**");
        }
        if (userViewModel.getPhone() != null) {
            if (userViewModel.getPhone().contains("+")) {
                String tempPhone = userViewModel.getPhone();
                // Removes the "+" and the two characters after it. For "+5511999998888", indexOf
                // gives 0, the substring is "+55", and the field gets "11999998888".
                String phone = tempPhone.replace(tempPhone.substring(tempPhone.indexOf("+"), tempPhone.indexOf("+") + 3), "");
                binding.edtEditProfilePhone.setText(phone);
            } else {
                binding.edtEditProfilePhone.setText(userViewModel.getPhone());
            }
        }

        if (Objects.nonNull(userViewModel.getBirthday())) {
            binding.edtEditProfileDateBirth.setText(dateFormat.format(userViewModel.getBirthday()));
        }

        if (!TextUtils.isEmpty(userViewModel.getGender())) {
            // Passing false to setText stops the AutoCompleteTextView from filtering, so setting
            // the stored gender does not open the dropdown.
            binding.edtEditProfileGender.setText(userViewModel.getGender(), false);
        }

        // Sets the initial button state here, because the text watchers are added later in
        // setListeners and do not see these setText calls.
        binding.btnEditProfileContinue.setEnabled(canEnableButton());
    }

    /**
     * Method that try to save a new user to server
     */
    private void onSave() {

        // When any field is invalid, nothing is sent; the validators have already shown their
        // errors.
        if (isValidFields()) {
            showLoading();

            try {
                // Getting the new UserViewModel
                UserName userName = new UserName(binding.edtEditProfileFullName.getText().toString());
                userViewModel.setFirstName(userName.getFirstName());
                userViewModel.setLastName(userName.getLastName());
                // The placeholder means the document was not edited, so the stored one is kept.
                // Otherwise dots and dashes are stripped, leaving digits, and the result is
                // formatted by imprimeCPF.
                if (binding.edtEditProfileDocument.getText().toString().equals("***.***.***-**")) {
                    String document = userViewModel.getDocument();
                    userViewModel.setDocument(document);
                } else {
                    userViewModel.setDocument(Validator.imprimeCPF(binding.edtEditProfileDocument.getText().toString().replace(".", "").replace("-", "")));
                }
                userViewModel.setPhone(binding.edtEditProfilePhone.getText().toString());
                // An empty date clears the birthday. Text that does not match the format makes
                // parse throw ParseException, handled below.
                if (binding.edtEditProfileDateBirth.getText().toString().length() > 0) {
                    userViewModel.setBirthday(dateFormat.parse(binding.edtEditProfileDateBirth.getText().toString()));
                } else {
                    userViewModel.setBirthday(null);
                }

                // An empty choice and the fixed opt-out text compared here are both stored as an
                // empty gender.
                if (binding.edtEditProfileGender.getText().toString().isEmpty() ||
                        binding.edtEditProfileGender.getText().toString().equals("Prefiro n\u00e3o informar")) {
                    userViewModel.setGender("");
                } else {
                    userViewModel.setGender(binding.edtEditProfileGender.getText().toString());
                }

                userController.userUpdatePersonalData(askDismissListener, this, userViewModel,
                        new ServerCallback.BackUser() {
                            @Override
                            public void onFailure(String message) {
                                hideLoading();
                                showErrorMessage(message);
                            }

                            @Override
                            public void onSuccess(UserViewModel userViewModels) {
                                // Copies the server's values into the same object so
                                // SessionManager and any other holder of userViewModel see what
                                // was actually saved.
                                userViewModel.setFirstName(userViewModels.getFirstName());
                                userViewModel.setLastName(userViewModels.getLastName());
                                userViewModel.setDocument(userViewModels.getDocument());
                                userViewModel.setPhone(userViewModels.getPhone());
                                userViewModel.setBirthday(userViewModels.getBirthday());
                                userViewModel.setGender(userViewModels.getGender());

                                // Both the user model and its toUserData form are updated so the
                                // two session copies agree.
                                SessionManager sessionManager = SessionManager.getInstance(EditProfileActivity.this);
                                sessionManager.setUser(userViewModel);
                                sessionManager.setUserData(userViewModel.toUserData());

                                showToastMessage(getString(R.string.profile_updated), true);

                                // Either path finishes with userViewModels, the object the server
                                // returned.
                                if (updateCart) {
                                    updateCart(userViewModels);
                                } else {
                                    finishUpdate(userViewModels);
                                }
                            }
                        });
            } catch (ParseException e) {
                // A date that fails to parse hides the loading state and reports the exception; no
                // message is shown to the user.
                hideLoading();
                TrackingError.INSTANCE.send(e);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setField() {

        GenderAdapter adapter = new GenderAdapter(this);
        binding.edtEditProfileGender.setAdapter(adapter);

        // Enable the document field when the user has no document yet
        if (Objects.isNull(userViewModel.getDocument()) || userViewModel.getDocument().isEmpty()) {
            // The field is enabled only when there is no document; otherwise it keeps the enabled
            // state from the layout.
            binding.tilEditProfileDocument.setEnabled(true);
        }

    }

    /**
     * Method that sets the listeners of the form fields and the continue button
     */
    private void setListeners() {
        // Gender is left out, so it neither affects the button nor triggers focus validation.
        List<EditText> editTextList = Arrays.asList(
                binding.edtEditProfileFullName,
                binding.edtEditProfileDocument,
                binding.edtEditProfilePhone,
                binding.edtEditProfileEmail,
                binding.edtEditProfileDateBirth);

        TextWatcher fieldsListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.btnEditProfileContinue.setEnabled(canEnableButton());
            }
        };

        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> onFocusChanged(v, hasFocus);

        for (EditText editText : editTextList) {
            editText.addTextChangedListener(fieldsListener);
            editText.setOnFocusChangeListener(focusChangeListener);
        }

        // The click helper takes a Kotlin function, so the lambda returns Unit.INSTANCE; 0L is
        // passed as its delay argument.
        DebouncingOnClickListenerKt.setDebounceClick(binding.btnEditProfileContinue, 0L, v -> {
            onSave();
            return Unit.INSTANCE;
        });
    }

    /**
     * Method that set masks for CPF, phone and date of birth
     */
    private void setMasks() {
        // The document mask produces 14 characters, the length isValidCPF is given in
        // isValidFields.
        binding.edtEditProfileDocument.addTextChangedListener(new MaskEditTextChangedListener("###.###.###-##", binding.edtEditProfileDocument));
        binding.edtEditProfilePhone.addTextChangedListener(new PhoneMaskEditTextChangedListener(binding.edtEditProfilePhone));
        binding.edtEditProfileDateBirth.addTextChangedListener(new MaskEditTextChangedListener("##/##/####", binding.edtEditProfileDateBirth));
    }

    private void updateCart(UserViewModel userViewModel) {
        // A new CartController is created on each call.
        cartController = new CartController();

        // Both outcomes finish with the profile result, so a failed checkout-profile save does not
        // block returning the already saved profile.
        cartController.saveCheckoutProfile(this, new ServerCallback.BackBoolean() {
            @Override
            public void onFailure(@NonNull AppError error) {
                finishUpdate(userViewModel);
            }

            @Override
            public void onSuccess(Boolean ignore) {
                finishUpdate(userViewModel);
            }
        });
    }

}
