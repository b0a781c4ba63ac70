/*
 * Lets the user choose and confirm a new password for the email received in the intent extras.
 * Text watchers flag whitespace in each field and enable the continue button only when both fields
 * match and the new password passes Validator. Pressing continue validates the fields again,
 * requests a token for the email and shows a bottom sheet where the user can resend the token or
 * proceed. Proceeding opens ValidateToken with the email, the new password and the flow flags
 * copied from the incoming intent, then closes this screen. Pending user requests are dropped in
 * onStop.
 */
package com.cysario.appcea.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import br.com.pelnenia.appb2c.analytics.event.AppError;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityNewPasswordBinding;
import com.cysario.appcea.domian.controller.UserController;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment;
import com.cysario.appcea.ui.fragment.ResendDialogFragment;
import com.cysario.appcea.util.DebouncingOnClickListenerKt;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.ValidationSpaceWatcher;
import com.cysario.appcea.util.Validator;

import javax.annotation.Nonnull;

import kotlin.Unit;

public class NewPassword extends CAActivity {

    private ActivityNewPasswordBinding binding;
    /**
     * Read from the "userEmail" extra. It stays null when the intent has no extras and is passed
     * unchanged to the token request.
     */
    private String email;
    /**
     * When false, the explanation text is hidden. Reset opens this screen with false.
     */
    private boolean createAccountAttempt;
    /**
     * Not used on this screen; it is only forwarded to ValidateToken.
     */
    private boolean updatePassword;
    private UserController userController;
    /**
     * This flag and the ones below are copied from the intent and forwarded in tokenReceived.
     * preSaleBundle is forwarded only when one of the pre-sale flags is set.
     */
    private boolean fromCart;
    private boolean goToDiscount;
    private boolean goToCard;
    private boolean fromPreSale;
    private Bundle preSaleBundle;
    private boolean fromPreSaleProduct;

    /**
     * Callback for the whitespace watcher on the confirm field. True shows the whitespace error;
     * false clears the error and collapses the space it takes.
     */
    private Unit confirmPasswordValidation(Boolean noWhitespace) {
        if (noWhitespace) {
            binding.tilConfirmPassword.setError(getString(R.string.text_validation_for_whitespace));
        } else {
            binding.tilConfirmPassword.setError(null);
            binding.tilConfirmPassword.setErrorEnabled(false);
        }
        return null;
    }

    /**
     * Same callback as above, applied to the new password field.
     */
    private Unit newPasswordValidation(Boolean noWhitespace) {
        if (noWhitespace) {
            binding.tilNewPassword.setError(getString(R.string.text_validation_for_whitespace));
        } else {
            binding.tilNewPassword.setError(null);
            binding.tilNewPassword.setErrorEnabled(false);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setListeners();
        fromCart = getIntent().getBooleanExtra("fromCart", false);
        goToDiscount = getIntent().getBooleanExtra("GO_DISCOUNT", false);
        goToCard = getIntent().getBooleanExtra("GO_CARD", false);
        fromPreSale = getIntent().getBooleanExtra("fromPreSale", false);
        fromPreSaleProduct = getIntent().getBooleanExtra("fromPreSaleProduct", false);
        preSaleBundle = getIntent().getBundleExtra("pre_sale_action");

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            email = extras.getString("userEmail");
            createAccountAttempt = extras.getBoolean("createAccountAttempt", false);
            updatePassword = extras.getBoolean("updatePassword", false);

            // The explanation stays visible only in the create-account flow. Without extras, it
            // keeps its layout default.
            if (!createAccountAttempt) {
                binding.txtNewPasswordExplication.setVisibility(View.GONE);
            }
        }

        userController =  new UserController();
        // The button starts disabled until the watchers see matching, valid passwords.
        binding.btnResetAccountContinue.setEnabled(false);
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

    private void setListeners() {
        // Each field gets two watchers: one for the whitespace error and one that decides whether
        // the button is enabled.
        binding.edtConfirmPassword.addTextChangedListener(
                new ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.PASSWORD,
                        this::confirmPasswordValidation)
        );

        binding.edtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the confirm text equals the new password and the
                // new password is valid. Because the new password field has a mirror watcher,
                // editing either field rechecks the pair, and making them differ disables the
                // button again.
                if(s.toString().equals(binding.edtNewPassword.getText().toString()) && Validator.isValidPassword(binding.edtNewPassword.getText().toString())){
                    binding.btnResetAccountContinue.setEnabled(true);
                } else {
                    binding.btnResetAccountContinue.setEnabled(false);
                }
            }
        });

        binding.edtNewPassword.addTextChangedListener(
                new ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.PASSWORD,
                        this::newPasswordValidation)
        );

        binding.edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().equals(binding.edtConfirmPassword.getText().toString()) && Validator.isValidPassword(binding.edtNewPassword.getText().toString())){
                    binding.btnResetAccountContinue.setEnabled(true);
                } else {
                    binding
                            .btnResetAccountContinue.setEnabled(false);
                }
            }
        });

        // Clicks go through the debounce helper, here with a 0L interval, to continueClick and
        // then onSubmit.
        DebouncingOnClickListenerKt.setDebounceClick(binding.btnResetAccountContinue, 0L, this::continueClick);
    }

    private boolean validateFields() {
        // Despite its name, this holds the combined password result. Both validations run before
        // the results are combined, so neither check is skipped.
        boolean isValidEmail = Validator.isValidPassword(binding.tilNewPassword, true);
        boolean isValidPassword = Validator.isValidPassword(binding.tilConfirmPassword, true);

        if(!isValidPassword) isValidEmail = false;
        // A mismatch is set as an error on the confirm EditText itself, not on its layout.
        if(!binding.edtNewPassword.getText().toString().equals(binding.edtConfirmPassword.getText().toString())) {
            binding.edtConfirmPassword.setError(getString(R.string.password_mismatch));
            isValidEmail = false;
        }
        return isValidEmail;
    }

    @Override
    public void onStop() {
        super.onStop();
        userController.destroyUserRequests();
    }

    public void onSubmit (){
        if (validateFields()){
            showLoading();
            // The token is requested for the email from the extras. Success opens the
            // resend/proceed sheet.
            userController.userRequestToken(this, email, new ServerCallback.BackString() {
                @Override
                public void onFailure(@Nonnull AppError error) {
                    hideLoading();
                    showErrorMessage(binding.edtNewPassword, error);
                }

                @Override
                public void onSuccess(String responseSuccess) {
                    hideLoading();
                    new ResendDialogFragment.Builder()
                            .context(NewPassword.this)
                            .email(email)
                            .listener(new CABottomSheetDialogFragment.CABottomSheetDialogListener() {
                                @Override
                                public void onLeftButtonClicked(BottomSheetDialogFragment dialog) {
                                    // The left button resends the token and keeps the sheet open.
                                    resendToken((ResendDialogFragment) dialog);
                                }

                                @Override
                                public void onRightButtonClicked(BottomSheetDialogFragment dialog) {
                                    // The right button closes the sheet, then tokenReceived moves
                                    // on and finishes this screen.
                                    dialog.dismiss();
                                    tokenReceived();
                                }

                                @Override
                                public void onCancelOrDismiss(BottomSheetDialogFragment dialog) {

                                }
                            })
                            .build()
                            .show(getSupportFragmentManager(), "Dialog");
                }
            });
        }
    }

    /**
     * Adapter for the debounce helper, which expects a function returning Unit.
     */
    private Unit continueClick(View view) {
        onSubmit();
        return Unit.INSTANCE;
    }

    public void resendToken(final ResendDialogFragment resendDialogFragment) {
        showLoading();
        userController.userRequestToken(this, email, new ServerCallback.BackString() {
            @Override
            public void onFailure(@Nonnull AppError error) {
                hideLoading();
                // On failure the sheet's countdown stops and the error is shown on the sheet. On
                // success the countdown restarts.
                resendDialogFragment.stopTimer();
                showErrorMessage(resendDialogFragment.getView(), error);
            }

            @Override
            public void onSuccess(String responseSuccess) {
                hideLoading();
                resendDialogFragment.startTimer();
            }
        });
    }

    public void tokenReceived (){
        UserViewModel user = new UserViewModel();
        user.setEmail(email);
        // The password is read from the field when proceed is pressed and travels to ValidateToken
        // inside the UserViewModel.
        user.setPassword(binding.edtNewPassword.getText().toString());

        Intent intent = new Intent(getApplicationContext(), ValidateToken.class);
        intent.putExtra("user", user);
        // Always true from this screen. updatePassword and fromCart are forwarded as they were
        // read.
        intent.putExtra("newPassword", true);
        intent.putExtra("updatePassword", updatePassword);
        intent.putExtra("fromCart", fromCart);
        if (goToDiscount) {
            intent.putExtra("GO_DISCOUNT", true);
        }
        if (goToCard) {
            intent.putExtra("GO_CARD", true);
        }
        // If both pre-sale flags are set, the same bundle is put twice under the same key.
        if (fromPreSale) {
            intent.putExtra("fromPreSale", true);
            intent.putExtra("pre_sale_action", preSaleBundle);
        }
        if (fromPreSaleProduct) {
            intent.putExtra("fromPreSaleProduct", true);
            intent.putExtra("pre_sale_action", preSaleBundle);
        }
        startActivity(intent);
        // Finishing means that going back from ValidateToken does not return to this screen.
        finish();
    }
}
