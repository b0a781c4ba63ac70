/*
 * Android login screen that reads navigation flags from the launching intent, validates the email
 * and password fields, and hands sign-in to an injected LoginViewModel whose LiveData streams
 * drive the loading state, success handling and error dialogs. After a successful form login, if
 * the device passes the fingerprint checks, a dialog offers to enable fingerprint login. Enabling
 * it copies the session's stored email and password into fingerprint fields in SessionManager. On
 * a later launch with fingerprint login enabled, the saved email is prefilled and a fingerprint
 * prompt appears; a successful scan runs the login again with the saved credentials under the
 * Biometric flow. Each success path ends in setupUser, which broadcasts, sets the result and
 * finishes.
 */
package com.cysario.appcea.ui.activity.account;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cysario.appcea.R;
import com.cysario.appcea.databinding.ActivityLoginBinding;
import com.cysario.appcea.domian.controller.UserController;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.refactoring.feature.login.ui.LoginFlow;
import com.cysario.appcea.refactoring.feature.login.ui.LoginViewModel;
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity;
import com.cysario.appcea.refactoring.platform.extension.InfraestructureExtensionsKt;
import com.cysario.appcea.ui.activity.CAActivity;
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.TrackingError;
import com.cysario.appcea.util.ValidationSpaceWatcher;
import com.cysario.appcea.util.Validator;
import com.cysario.appcea.util.fingerPrint.FingerPrintHandler;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.koin.java.KoinJavaComponent;

@SuppressWarnings("deprecation")
public class Login extends CAActivity {

	/**
	 * Intent extra keys read in onCreate and passed on to the registration and reset screens.
	 */
	public static final String KEY_FROM_CART = "fromCart";
	public static final String KEY_FROM_CEAEVC = "fromCeaevc";
	public static final String KEY_GO_DISCOUNT = "GO_DISCOUNT";
	public static final String KEY_GO_CARD = "GO_CARD";
	public static final String KEY_FROM_PRE_SALE = "fromPreSale";
	public static final String KEY_FROM_PRE_SALE_PRODUCT = "fromPreSaleProduct";

    /**
     * Used here only to cancel its pending requests in onStop.
     */
    private UserController userController = new UserController();
	private ActivityLoginBinding binding;
	/**
	 * Always this activity; later code casts it to Activity.
	 */
	private Context context;
	private boolean fromCart;
	private boolean fromCeaevc;
	private boolean goToDiscount;
	private boolean goToCard;
	private boolean fromPreSale;
	private boolean fromPreSaleProduct;

	//region finger print variables
	private static final String KEY_NAME = "mykey";
	/**
	 * The fingerprint dialog on screen now, if any. It is replaced when a scan fails and dismissed
	 * in onDestroy.
	 */
	private AlertDialog dialogFingerPrint;
	/**
	 * Assigned and loaded by generateKey. generateCipher reads the key from it, so generateKey
	 * must run first.
	 */
	private KeyStore keyStore;
	private Cipher cipher;
	private FingerPrintHandler handler;
	private FingerprintManager fingerprintManager;
	/**
	 * Wraps the cipher initialised in checkFingerPrint and is passed to the handler's doAuth.
	 */
	private FingerprintManager.CryptoObject cryptoObject;
	private String message;
	private String titleFingerAuth;
	/**
	 * Shared by the dialog setup and the authentication callbacks. Error paths change its icon,
	 * message and negative button, so the next dialog built from it shows the failure state.
	 */
	private AlertDialog.Builder dialogFingerPrintBuilder;
	/**
	 * Taken from the "pre_sale_action" extra and may be null. Registration always receives it;
	 * reset screens get it only when fromPreSale is true.
	 */
	private Bundle preSaleBundle;
	private boolean isPDP;

	//endregion

    private final LoginViewModel loginViewModel = KoinJavaComponent.<LoginViewModel>inject(LoginViewModel.class).getValue();

	/**
	 * An OK result finishes this screen only for request 14004, the reset screen started for
	 * result when fromPreSaleProduct is true. Any other OK result is ignored, while a cancelled
	 * result from any request finishes this screen as cancelled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK) {
			if(requestCode == 14004) {
				setResult(RESULT_OK);
				finish();
			}
		} else if (resultCode == RESULT_CANCELED) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Clears the wishlist sign-in flag so that backing out of login does not leave it set.
		SessionManager.getInstance(this).setSignInForWishlist(false);
		super.onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityLoginBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		context = this;

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Each flag defaults to false when its extra is absent.
		fromCart = getIntent().getBooleanExtra(KEY_FROM_CART, false);
		fromCeaevc = getIntent().getBooleanExtra(KEY_FROM_CEAEVC, false);
		goToDiscount = getIntent().getBooleanExtra(KEY_GO_DISCOUNT, false);
		goToCard = getIntent().getBooleanExtra(KEY_GO_CARD, false);
		fromPreSale = getIntent().getBooleanExtra(KEY_FROM_PRE_SALE, false);
		fromPreSaleProduct = getIntent().getBooleanExtra(KEY_FROM_PRE_SALE_PRODUCT, false);
		preSaleBundle = getIntent().getBundleExtra("pre_sale_action");
		isPDP = getIntent().getBooleanExtra("isPDP", false);

		// Listeners are attached before the email is prefilled below, so that setText fires the
		// watchers and updates the continue button.
		setField();
		observers();

		// checkFingerPrint runs before the session flag is read and has side effects: it
		// regenerates the key, initialises the cipher and CryptoObject, and records device support
		// in SessionManager. Passing null selects the replay-login path when the scan succeeds.
		if(checkFingerPrint() && SessionManager.getInstance(context).isFingerPrintLogin()) {
			binding.edtLoginEmail.setText(SessionManager.getInstance(context).getFingerprintEmailOrEmpty());
			showFingerPrintAuth(null);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_login, menu);
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog from outliving the window of the destroyed activity.
        if(dialogFingerPrint != null && dialogFingerPrint.isShowing()){
            dialogFingerPrint.dismiss();
        }
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up navigation reuses the back handling, which also clears the wishlist flag.
				onBackPressed();
				return false;
			case R.id.menuCreateAccount:
				callCreateAccount();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
        // Cancels in-flight user requests so their responses do not arrive after the screen has
        // stopped.
        userController.destroyUserRequests();
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		// Enables the button whatever the fields contain; validity is checked again only on the
		// next text change.
		binding.btnLoginContinue.setEnabled(true);
	}

	public void showLoading() {
		super.showLoading();
		// Disabling the button keeps a second login request from starting while one is running.
		binding.btnLoginContinue.setEnabled(false);
	}

	private void callCreateAccount() {
		RegistrationActivity.Companion.newInstance(this, fromCart, fromCeaevc, goToDiscount, goToCard, fromPreSale, fromPreSaleProduct, isPDP, preSaleBundle);

		// The screen stays open only for fromPreSaleProduct, so that flow can come back here;
		// otherwise registration replaces it.
		if (!fromPreSaleProduct) {
			finish();
		}
	}

	//region finger print
		private boolean checkFingerPrint() {
			// The result is true only when the device checks, key generation and cipher setup all
			// succeed. It is written to SessionManager either way, so a failure overwrites an
			// earlier true.
			boolean result = false;

			if (hasFinger()) {
				if (generateKey()) {
					cipher = generateCipher();
					if(cipher != null) {
						cryptoObject = new FingerprintManager.CryptoObject(cipher);
						result = true;
					}
				}
			}
			SessionManager.getInstance(context).setHasFingerPrintInDevice(result);
			return result;
		}

		private Cipher generateCipher() {
			Cipher cipher = null;

			try {
				// Android keystore keys take no password, hence null. The AES/CBC/PKCS7
				// transformation must match the spec in generateKey, or init throws
				// InvalidKeyException.
				SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
				Cipher newCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
						+ KeyProperties.BLOCK_MODE_CBC + "/"
						+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
				// A key invalidated by a change in enrolled fingerprints throws a subclass of
				// InvalidKeyException here, so this returns null and checkFingerPrint reports
				// false.
				newCipher.init(Cipher.ENCRYPT_MODE, key);
				cipher = newCipher;
			} catch (NoSuchAlgorithmException | UnrecoverableKeyException
					| InvalidKeyException | NoSuchPaddingException | KeyStoreException e) {
				SessionManager.getInstance(context).setHasFingerPrintInDevice(false);
				TrackingError.INSTANCE.send(e);
			}

			return cipher;
		}

		private boolean generateKey() {
			boolean result = false;
			// Reset first so that a failed attempt leaves no stale keystore behind.
			keyStore = null;
			KeyGenerator keyGenerator = null;

			try {
				keyStore = KeyStore.getInstance("AndroidKeyStore");
				keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

				// Purposes, block mode and padding must agree with generateCipher. The
				// user-authentication requirement makes the key usable only after a fingerprint
				// scan through the CryptoObject.
				KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
						KeyProperties.PURPOSE_ENCRYPT |
								KeyProperties.PURPOSE_DECRYPT)
						.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
						.setUserAuthenticationRequired(true)
						.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);


				// AndroidKeyStore must be loaded, with no input stream, before getKey can read
				// from it.
				keyStore.load(null);
				keyGenerator.init(builder.build());
				// Generating under the same alias replaces any existing key, so each
				// checkFingerPrint call starts with a new key.
				keyGenerator.generateKey();
				result = true;
			} catch (IOException | CertificateException | NoSuchAlgorithmException |
					InvalidAlgorithmParameterException | NoSuchProviderException | KeyStoreException | ProviderException exc) {
				SessionManager.getInstance(context).setHasFingerPrintInDevice(false);
				TrackingError.INSTANCE.send(exc.getMessage());
				TrackingError.INSTANCE.send(exc);
			}

			return result;
		}

		private boolean hasFinger() {
			boolean result = false;

			KeyguardManager keyguardManager =
					(KeyguardManager) getSystemService(KEYGUARD_SERVICE);

			fingerprintManager =
					(FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

			// Returns false when the fingerprint service is missing, no hardware is found, no
			// fingerprints are enrolled or the lock screen is not secure.
			if (fingerprintManager != null) {
				try {
					if (!fingerprintManager.isHardwareDetected()) {
						return result;
					} else if (!fingerprintManager.hasEnrolledFingerprints()) {
						return result;
					} else if (!keyguardManager.isKeyguardSecure()) {
						return result;
					}
				} catch (SecurityException SE) {
					TrackingError.INSTANCE.send(SE);
				}

				// A SecurityException while checking still counts as available
				result = true;
			}

			return result;
		}

		private boolean hasValidActivity() {
			// True only for a non-null Activity context that is neither finishing nor destroyed.
			// Fingerprint callbacks check it before showing a dialog.
			return !(context == null || !(context instanceof Activity) || ((Activity)context).isFinishing() || ((Activity)context).isDestroyed());
		}

		private void observers() {
			// Observed with this activity as owner, so the callbacks stop once it is destroyed.
			loginViewModel.getLoginLoadingLiveData().observe(this,(loading) -> {
				if(loading) {
					showLoading();
				} else {
					hideLoading();
				}
			});


			loginViewModel.getLoginModelLiveData().observe(this, (loginModel) -> {
				// A biometric login goes straight to setupUser because its credentials are already
				// saved; a form login may first offer fingerprint enrollment.
				if(loginModel.getFlowEnum() == LoginFlow.Biometric.INSTANCE) {
					setupUser();
				} else {
					onLoginSucceded(loginModel.getUserModel());
				}
			});



			loginViewModel.getLoginErrorModelLiveData().observe(this, (loginModelError) -> {
				// Hides the keyboard so the error message and bottom sheets are not covered.
				InfraestructureExtensionsKt.hideKeyboard(this);


				// Biometric errors only follow a login started from the fingerprint callback,
				// after showFingerPrintAuth has created the builder. The builder changes below do
				// not show a dialog by themselves.
				if(loginModelError.getFlowEnum() instanceof LoginFlow.Form) {
					showErrorMessage(binding.edtLoginEmail, loginModelError.getMessage());
				} else if (loginModelError.getFlowEnum() instanceof LoginFlow.Biometric) {
					showErrorMessage(binding.edtLoginEmail, loginModelError.getMessage());
					dialogFingerPrintBuilder.setIcon(R.drawable.ic_finger_error);
					dialogFingerPrintBuilder.setMessage(getString(R.string.fingerprint_aut_fail));
					dialogFingerPrintBuilder.setNegativeButton(getString(R.string.finger_btn_pass), null);
				} else if (loginModelError.getFlowEnum() instanceof LoginFlow.LoginAskPasswordReset) {
					showUserResetPasswordBottomSheet((LoginFlow.LoginAskPasswordReset)loginModelError.getFlowEnum());
				} else if (loginModelError.getFlowEnum() instanceof LoginFlow.LoginUserBlocked) {
					showUserBlockedBottomSheet((LoginFlow.LoginUserBlocked)loginModelError.getFlowEnum());
				}
			});
		}

		private void onLoginSucceded(UserViewModel userViewModelResult) {
			// hideLoading is needed because the activity stays open to show the enrollment dialog.
			// Saved fingerprint data is cleared before asking again.
			if(checkFingerPrint()) {
				hideLoading();
				SessionManager.getInstance(context).removeFingerprint();
				showFingerPrintAuth(userViewModelResult);
			} else {
				setupUser();
			}
		}

		/**
		 * Copies the session's current email and password into the fingerprint fields and turns
		 * fingerprint login on.
		 */
		private void saveFingerAuthData(UserViewModel userViewModelResult) {
			SessionManager.getInstance(context).setIsFingerPrintLogin(true);
			SessionManager.getInstance(context).setFingerprintEmail(SessionManager.getInstance(context).getEmailOrEmpty());
			SessionManager.getInstance(context).setFingerprintPassword(SessionManager.getInstance(context).getPasswordOrEmpty());

		}

		private void showFingerPrintAuth(@Nullable UserViewModel userViewModelResult) {
			// Skips the dialog when the activity is already finishing.
			if (!((Activity) context).isFinishing()) {
				dialogFingerPrintBuilder = new AlertDialog.Builder(context);
				handler = new FingerPrintHandler(message, dialogFingerPrintBuilder, new FingerprintManager.AuthenticationCallback() {

					@Override
					public void onAuthenticationError(int errMsgId, CharSequence errString) {
						super.onAuthenticationError(errMsgId, errString);

						dialogFingerPrintBuilder.setIcon(R.drawable.ic_finger_error);
						dialogFingerPrintBuilder.setMessage(getString(R.string.fingerprint_aut_fail));
						dialogFingerPrintBuilder.setNegativeButton(getString(R.string.finger_btn_pass), null);
					}

					@Override
					public void onAuthenticationFailed() {
						super.onAuthenticationFailed();

						dialogFingerPrintBuilder.setIcon(R.drawable.ic_finger_error);
						dialogFingerPrintBuilder.setMessage(getString(R.string.fingerprint_aut_fail));
						dialogFingerPrintBuilder.setNegativeButton(getString(R.string.finger_btn_pass), null);

						// A failed scan of an unrecognised finger closes the current dialog and
						// shows a new one from the updated builder. Error and help callbacks only
						// update the builder.
						if (hasValidActivity()) {
							if (dialogFingerPrint != null && dialogFingerPrint.isShowing()) dialogFingerPrint.dismiss();
							dialogFingerPrint = dialogFingerPrintBuilder.show();
						}
					}

					@Override
					public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
						super.onAuthenticationHelp(helpMsgId, helpString);

						dialogFingerPrintBuilder.setIcon(R.drawable.ic_finger_error);
						dialogFingerPrintBuilder.setMessage(getString(R.string.fingerprint_aut_fail));
						dialogFingerPrintBuilder.setNegativeButton(getString(R.string.finger_btn_pass), null);
					}

					@Override
					public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
						super.onAuthenticationSucceeded(result);

						// A non-null user means this is enrollment after a form login: save the
						// credentials and finish. Null means the prompt shown at launch: log in
						// again with the saved credentials, and the result returns through the
						// observers.
						if(userViewModelResult != null) {
							saveFingerAuthData(userViewModelResult);
							setupUser();
						} else {
							loginViewModel.login(SessionManager.getInstance(context).getFingerprintEmailOrEmpty(),
									SessionManager.getInstance(context).getFingerprintPasswordOrEmpty(),
									context, LoginFlow.Biometric.INSTANCE);
						}

					}
				});

				// The unlock branch is taken only when fingerprint login is on and the email field
				// exactly matches the saved email. For example, the prefill in onCreate makes them
				// equal. Any other case clears the fingerprint data and asks whether to enable it.
				if (SessionManager.getInstance(context).isFingerPrintLogin() && binding.edtLoginEmail.getText() != null && binding.edtLoginEmail.getText().toString().equals(SessionManager.getInstance(context).getFingerprintEmailOrEmpty())) {

					titleFingerAuth = "ENTRAR";
					// Uses the session email, or the saved fingerprint email when the session
					// email is empty.
					message = "Use sua digital com o " + (SessionManager.getInstance(context).getEmailOrEmpty().isEmpty() ?  SessionManager.getInstance(context).getFingerprintEmailOrEmpty() : SessionManager.getInstance(context).getEmailOrEmpty()) + ".\n\nToque o sensor.";
					dialogFingerPrintBuilder.setIcon(R.drawable.ic_fingerprint);
					// Passing nulls removes the positive button, so the unlock dialog offers only
					// Cancel while it waits for the sensor.
					dialogFingerPrintBuilder.setPositiveButton(null, null);
					dialogFingerPrintBuilder.setNegativeButton("Cancelar", null);

					// Recomputed so that authentication uses a freshly generated key and cipher.
					if (checkFingerPrint()) {
						handler.doAuth(fingerprintManager, cryptoObject);
					}
				} else {
					SessionManager.getInstance(context).removeFingerprint();

					titleFingerAuth = getString(R.string.finger_enable_title_dialog);
					message = getString(R.string.finger_msg_ask);
					dialogFingerPrintBuilder.setIcon(R.drawable.ic_fingerprint);
					// Both buttons end in setupUser, so login completes whether fingerprint login
					// is enabled or declined.
					dialogFingerPrintBuilder.setPositiveButton(getResources().getString(R.string.enable), (dialog, which) -> handleEnableFingerprint(userViewModelResult, dialog, which));

					dialogFingerPrintBuilder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> handleRemoveFingerprint(dialog, which));
				}

				dialogFingerPrintBuilder.setTitle(titleFingerAuth);
				dialogFingerPrintBuilder.setMessage(message);
				// Keeping the shown dialog lets onDestroy and the failure callback dismiss it.
				if (context != null) dialogFingerPrint = dialogFingerPrintBuilder.show();
			}
		}

		/**
		 * A single-button sheet whose button only dismisses it; the user stays on the login
		 * screen.
		 */
		private void showUserBlockedBottomSheet(LoginFlow.LoginUserBlocked flowEnum) {
			CABottomSheetDialogFragment.Builder builder = new CABottomSheetDialogFragment.Builder();
			builder.title(flowEnum.getTitle())
					.content(flowEnum.getMsg())
					.isSingleButton(true)
					.left(context.getString(R.string.login_block_user_dialog_button))
					.listener(new CABottomSheetDialogFragment.CABottomSheetDialogListener() {
						@Override
						public void onLeftButtonClicked(BottomSheetDialogFragment dialog) {
							dialog.dismiss();
						}

						@Override
						public void onRightButtonClicked(BottomSheetDialogFragment dialog) {
							dialog.dismiss();
						}

						@Override
						public void onCancelOrDismiss(BottomSheetDialogFragment dialog) {
						}
					}).build().show(getSupportFragmentManager(), "Dialog");
		}

		/**
		 * The left button goes to registration, which may finish this screen. The right button
		 * opens Reset without the pre-sale extras and without waiting for a result.
		 */
		private void showUserResetPasswordBottomSheet(LoginFlow.LoginAskPasswordReset flowEnum) {
			CABottomSheetDialogFragment.Builder builder = new CABottomSheetDialogFragment.Builder();
			builder.title(flowEnum.getTitle())
					.content(flowEnum.getMsg())
					.left(context.getString(R.string.login_reset_password_dialog_button_left))
					.right(context.getString(R.string.login_reset_password_dialog_button_right))
					.listener(new CABottomSheetDialogFragment.CABottomSheetDialogListener() {
						@Override
						public void onLeftButtonClicked(BottomSheetDialogFragment dialog) {
							callCreateAccount();
							dialog.dismiss();
						}

						@Override
						public void onRightButtonClicked(BottomSheetDialogFragment dialog) {
							startActivity(new Intent(Login.this, Reset.class));
							dialog.dismiss();
						}

						@Override
						public void onCancelOrDismiss(BottomSheetDialogFragment dialog) {
						}
					}).build().show(getSupportFragmentManager(), "Dialog");
		}

		private void setupUser() {
			// The local "keyLogin" broadcast reaches in-app receivers before this screen finishes.
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("keyLogin"));

			String from = null;
			if(getIntent() != null && getIntent().getExtras() != null ) {
				from = getIntent().getExtras().getString("EXTRA_SESSION_EXPIRED_FLOW");
			}

			// In the session-expired flow the caller gets every original extra back along with the
			// OK result.
			if (from != null) {
				Intent intent = new Intent();
				intent.putExtras(getIntent().getExtras());
				setResult(RESULT_OK, intent);
			}
			else {
				setResult(RESULT_OK);
			}

			if(SessionManager.getInstance(this).isSignInForWishlist()) {
				SessionManager.getInstance(this).setSignInForWishlist(false);
			}

			finish();
		}

		/**
		 * Adds the pre-sale flags and then starts the activity as well.
		 */
		private void addIntentExtras(Intent intent) {
			intent.putExtra(KEY_FROM_PRE_SALE, fromPreSale);
			intent.putExtra(KEY_FROM_PRE_SALE_PRODUCT, fromPreSaleProduct);
			if(fromPreSale) {
				intent.putExtra("pre_sale_action", preSaleBundle);
			}
			startActivityFromIntent(intent);
		}

		private void startActivityFromIntent(Intent intent) {
			// Only fromPreSaleProduct waits for a result, under request 14004, which
			// onActivityResult turns into finishing with OK.
			if (fromPreSaleProduct) {
				startActivityForResult(intent, 14004);
			} else {
				startActivity(intent);
			}
		}

		private void setField() {
			binding.txtForgotPassword.setOnClickListener(this::onForgotPasswordClicked);

			binding.txtNoPassword.setOnClickListener(this::onNoPasswordClicked);
			// Shows or clears a whitespace error on the email layout. setErrorEnabled(false) also
			// removes the space kept for the error text.
			binding.edtLoginEmail.addTextChangedListener(new ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.NO_WHITESPACE, (hasWhitespace) -> {
				if(hasWhitespace) {
					binding.tilLoginEmail.setError(getString(R.string.text_validation_for_whitespace));
				} else {
					binding.tilLoginEmail.setError(null);
					binding.tilLoginEmail.setErrorEnabled(false);
				}

                return null;
            }));

			binding.edtLoginEmail.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Each edit rechecks whether the continue button should be enabled.
					toggleContinueEnabled();
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			binding.edtLoginPassword.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					toggleContinueEnabled();
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			binding.btnLoginContinue.setOnClickListener(this::onContinueClicked);
		}

		private void onForgotPasswordClicked(View v) {
			Intent intent = new Intent(this, Reset.class);
			addIntentExtras(intent);
		}

		private void onNoPasswordClicked(View v) {
			Intent intent = new Intent(this, Reset.class);
			intent.putExtra("KEY_FROM", "no_password");
			addIntentExtras(intent);
		}

		private void onContinueClicked(View v) {
			// Fields are checked again at click time, and the null checks guard the Editable
			// reads.
			if(validateFields()) {
				Editable edtEmail = binding.edtLoginEmail.getText();
				Editable edtPassword = binding.edtLoginPassword.getText();
				if(edtEmail != null && edtPassword != null) {
					loginViewModel.login(edtEmail.toString(), edtPassword.toString(), context, LoginFlow.Form.INSTANCE);
				}
			}
		}

		private void toggleContinueEnabled() {
			Editable edtEmail = binding.edtLoginEmail.getText();
			Editable edtPassword = binding.edtLoginPassword.getText();
			if(edtEmail != null && edtPassword != null) {
				binding.btnLoginContinue.setEnabled(Validator.isValidEmail(edtEmail.toString()) && !edtPassword.toString().isEmpty());
			}
		}

		private boolean validateFields() {
			// The email check runs first, so it runs even when the password is empty.
			boolean isValid = Validator.isValidEmail(binding.tilLoginEmail, true);

			Editable edtPassword = binding.edtLoginPassword.getText();

			if(edtPassword == null || edtPassword.toString().isEmpty()) {
				isValid = false;
			}

			return isValid;
		}

		private void handleEnableFingerprint(UserViewModel userViewModelResult, DialogInterface dialog, int which) {
			// Saves the fingerprint credentials before setupUser finishes the screen.
			saveFingerAuthData(userViewModelResult);
			setupUser();
		}

		private void handleRemoveFingerprint(DialogInterface dialog, int which) {
			// Declining clears any saved fingerprint data, so the next launch shows no fingerprint
			// prompt.
			SessionManager.getInstance(context).removeFingerprint();
			setupUser();
		}



	//endregion
}
