/*
 * Asks for the email of the account whose password should be reset. Watchers flag whitespace and
 * enable the continue button whenever the field is non-empty. Pressing continue validates the
 * email, strips its spaces and asks UserController whether the account exists. If it does,
 * NewPassword is opened with the email and the pre-sale flags, RESULT_OK is set and this screen
 * finishes. Otherwise, a not-found message naming the email is shown.
 */
package com.cysario.appcea.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import br.com.pelnenia.appb2c.analytics.event.AppError;

import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityResetBinding;
import com.cysario.appcea.domian.controller.UserController;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.ValidationSpaceWatcher;
import com.cysario.appcea.util.Validator;

import ela.cea.app.common.util.extension.StringExtensionsKt;

import javax.annotation.Nonnull;

import kotlin.Unit;

public class Reset extends CAActivity {

    /**
     * Extra key. Any non-null value under it changes the action bar title; the value itself is
     * never read.
     */
    public static final String KEY_FROM = "KEY_FROM";

    private ActivityResetBinding binding;
    private UserController userController;
    private boolean fromPreSale;
    private boolean fromPreSaleProduct;
    private Bundle preSaleBundle;

    /**
     * Callback for the whitespace watcher. True shows the whitespace error; false clears it and
     * collapses its space.
     */
    private Unit handleEmailValidation(Boolean noWhitespace) {
        if (noWhitespace) {
            binding.tilResetAccountEmail.setError(getString(R.string.text_validation_for_whitespace));
        } else {
            binding.tilResetAccountEmail.setError(null);
            binding.tilResetAccountEmail.setErrorEnabled(false);
        }
        return null;
    }

    private Unit continueClick(View view) {
        onSubmit();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.get(KEY_FROM) != null) {
            setActionBarTitle(getString(R.string.dontHavePasswd));
        }

        setListener();
        userController = new UserController();
        // Disabled until the field holds some text.
        binding.btnResetAccountContinue.setEnabled(false);
        fromPreSale = getIntent().getBooleanExtra("fromPreSale", false);
        fromPreSaleProduct = getIntent().getBooleanExtra("fromPreSaleProduct", false);
        // Kept only to be passed on to NewPassword.
        preSaleBundle = getIntent().getBundleExtra("pre_sale_action");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setListener() {
        binding.edtResetAccountEmail.addTextChangedListener(
                new ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.NO_WHITESPACE,
                        this::handleEmailValidation));
        binding.edtResetAccountEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button, even text made only of spaces.
                // validateFields makes the real decision on submit.
                if ("".equals(s.toString())) {
                    binding.btnResetAccountContinue.setEnabled(false);
                } else {
                    binding.btnResetAccountContinue.setEnabled(true);
                }
            }
        });

        DebouncingOnClickListenerKt.setDebounceClick(binding.btnResetAccountContinue, 0L, this::continueClick);
    }

    private boolean validateFields() {
        return Validator.isValidEmail(binding.tilResetAccountEmail, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        userController.destroyUserRequests();
    }

    public void onSubmit() {
        if (validateFields()) {
            // The stripped email is both what the existence check uses and what NewPassword
            // receives.
            final String email = StringExtensionsKt.removeAllSpaces(binding.edtResetAccountEmail.getText().toString());
            showLoading();
            userController.userExistant(this, email, new ServerCallback.BackBoolean() {
                @Override
                public void onFailure(@Nonnull AppError error) {
                    hideLoading();
                    showErrorMessage(binding.edtResetAccountEmail, error);
                }

                @Override
                public void onSuccess(Boolean responseSuccess) {
                    hideLoading();
                    // True means the account exists and the flow continues. False keeps the user
                    // here with an error.
                    if (responseSuccess) {
                        Intent intent = new Intent(getApplicationContext(), NewPassword.class);
                        intent.putExtra("userEmail", email);
                        // False makes NewPassword hide its create-account explanation.
                        intent.putExtra("createAccountAttempt", false);
                        intent.putExtra("fromPreSale", fromPreSale);
                        intent.putExtra("fromPreSaleProduct", fromPreSaleProduct);
                        intent.putExtra("pre_sale_action", preSaleBundle);
                        startActivity(intent);
                        // The result is set before finishing so that a caller that started this
                        // screen for a result sees RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // The stripped email is formatted into the not-found message.
                        String message = Reset.this.getResources().getString(R.string.email_not_found_msg, email);
                        showErrorMessage(binding.edtResetAccountEmail, message);
                    }
                }
            });

        }
    }
}
