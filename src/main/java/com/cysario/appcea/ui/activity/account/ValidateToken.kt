/*
 * Collects a six-character verification code typed one character per field and sends it, with the
 * email and password from the UserViewModel passed in the "user" extra, to
 * userController.userValidateToken. On success, launch extras pick the next step: a password
 * update stores the new password and opens Settings, a new-password flow logs in at once, and
 * otherwise personal data is saved before the login, with a successful login opening
 * Congratulations. Text watchers, focus listeners and key listeners share Token, intText and
 * isBackSpace to move forward or back between the fields. A Handler countdown in resendValue
 * controls the resend menu item, which onCreateOptionsMenu redraws on each tick.
 */
package com.cysario.appcea.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Success
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityValidateTokenBinding
import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.feature.login.domain.LoginException
import com.cysario.appcea.refactoring.feature.login.domain.LoginUseCase
import com.cysario.appcea.refactoring.feature.login.ui.LoginFlow
import com.cysario.appcea.refactoring.feature.profile.UserProfileUseCaseImpl
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.setDebounceClick
import ela.cea.app.common.exceptions.api.BadRequestException
import ela.cea.app.common.exceptions.api.InternetNotAvailableException
import ela.cea.app.common.exceptions.api.UnauthorizedException
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class ValidateToken : CAActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread. Its first access is setContentView in onCreate, which is where the layout is
     * inflated.
     */
    internal val binding: ActivityValidateTokenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityValidateTokenBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate. Because it is lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userController: UserController
    /**
     * Only filled when the launch intent has a "user" extra. onSubmit and the resend menu read its
     * email with !!, so both need that extra or they throw.
     */
    var userViewModel: UserViewModel? = null

    /**
     * Holds the code assembled from the six fields. The watchers build it up one character at a
     * time, and validateFields rebuilds it from every field.
     */
    private var Token: String? = null

    /**
     * Checked before newPassword in onSubmit, so when both extras are true only the
     * password-update path runs.
     */
    private var updatePassword: Boolean = false
    var fromCart: Boolean = false
    var goToDiscount: Boolean = false
    var fromPreSale: Boolean = false
    var fromPreSaleProduct: Boolean = false
    /**
     * Arms the step-back on DEL. Focusing a field clears it, and the first key event in a field
     * sets it.
     */
    private var isBackSpace: Boolean = false
    private var newPassword: Boolean = false

    /**
     * One-based index of the field that last gained focus. Each key listener only steps back while
     * its own index matches this.
     */
    private var intText = 1

    /**
     * Seconds left before the code can be resent. Zero means the resend item is enabled. It only
     * goes down from a positive start, so it never drops below zero.
     */
    private var resendValue: Int = 0
    private val handler = Handler()
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // Each tick lowers the count and calls invalidateOptionsMenu, which makes
            // onCreateOptionsMenu run again and redraw the item's title and enabled state.
            resendValue--
            invalidateOptionsMenu()
            // The runnable reposts itself only while time is left. At 1 the tick drops to 0,
            // redraws the menu as enabled and stops.
            if (resendValue > 0) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun onSubmit() {
        // validateFields also refreshes Token from the six fields, so the code sent is what the
        // fields hold now, not what the watchers built up.
        if (validateFields()) {
            // Disabled so the code cannot be sent twice. Every failure path turns it back on,
            // while the success paths finish the activity.
            binding.btnValidateCode.isEnabled = false

            userController.userValidateToken(this, userViewModel!!.email, Token, userViewModel!!.password, object : ServerCallback.BackString {
                override fun onFailure(appError: AppError) {
                    showMessage(binding.edtToken1, appError)
                    binding.btnValidateCode.isEnabled = true
                }

                override fun onSuccess(response: String) {
                    // A password change saves the new password both as the session password and as
                    // the fingerprint password. It then opens Settings with "newPasswordOk" set to
                    // true.
                    if (updatePassword) {
                        SessionManager.getInstance(this@ValidateToken).setPassword(userViewModel!!.password)
                        SessionManager.getInstance(this@ValidateToken).setFingerprintPassword(userViewModel!!.password)

                        val takeProduct = Intent(this@ValidateToken, Settings::class.java)
                        takeProduct.putExtra("newPasswordOk", true)
                        startActivity(takeProduct)
                        finish()
                    } else {
                        if (newPassword) {
                            // The Koin inject delegate is lazy, so LoginUseCase is only resolved
                            // when the coroutine first calls it.
                            val loginUseCase by KoinJavaComponent.inject<LoginUseCase>(LoginUseCase::class.java)
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Runs on Dispatchers.IO. A missing email or password falls back
                                // to an empty string instead of throwing.
                                val result = loginUseCase(userViewModel?.email ?: "", userViewModel?.password ?: "", this@ValidateToken)

                                if (result is Success) {
                                    val takeProduct = Intent(this@ValidateToken, Congratulations::class.java)
                                    takeProduct.putExtra("congratulationsMessage", getText(R.string.text_congratulations_user))
                                    // result.data is cast to Serializable before it is put in the
                                    // intent. A type that does not implement it would throw
                                    // ClassCastException here.
                                    takeProduct.putExtra("userViewModel", result.data as Serializable)
                                    takeProduct.putExtra("fromCart", fromCart)
                                    startActivity(takeProduct)
                                    finish()
                                } else if (result is Error) {
                                    // validateLoginError switches to the main thread itself before
                                    // it touches any views.
                                    validateLoginError(result.exception)
                                }
                            }
                        } else {
                            // For a new account, the personal data is saved first. The login below
                            // only runs if that save succeeds.
                            userController.userSavePersonalData(this@ValidateToken, userViewModel, object : ServerCallback.BackUser {
                                // This failure gives back a plain message string rather than an
                                // AppError, so it goes through showErrorMessage.
                                override fun onFailure(response: String) {
                                    showErrorMessage(binding.edtToken1, response)
                                    binding.btnValidateCode.isEnabled = true
                                }

                                override fun onSuccess(response: UserViewModel) {
                                    val loginUseCase by KoinJavaComponent.inject<LoginUseCase>(LoginUseCase::class.java)
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        val result = loginUseCase(userViewModel?.email ?: "", userViewModel?.password ?: "", this@ValidateToken)

                                        if (result is Success) {
                                            val takeProduct = Intent(this@ValidateToken, Congratulations::class.java)
                                            takeProduct.putExtra("congratulationsMessage", getText(R.string.text_congratulations_user))
                                            takeProduct.putExtra("userViewModel", result.data as Serializable)
                                            takeProduct.putExtra("fromCart", fromCart)
                                            startActivity(takeProduct)
                                            finish()
                                        } else if (result is Error) {
                                            validateLoginError(result.exception)
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            })
        }
    }

    private fun setField() {
        // Starts disabled. Only a full code from the sixth field or a successful validateFields
        // call turns it on.
        binding.btnValidateCode.isEnabled = false
        binding.edtToken1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each of the six watchers follows the same pattern. Text marks the field green,
            // enables the next field and moves focus to it. Empty text resets the border and
            // rechecks the whole code.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    // The first field replaces Token rather than adding to it, which starts a new
                    // code. The later fields append to it.
                    Token = s.toString()
                    binding.edtToken1.background = resources.getDrawable(R.drawable.shape_rouded_corner_green)
                    binding.edtToken2.isEnabled = true
                    binding.edtToken2.requestFocus()
                } else {
                    binding.edtToken1.background = resources.getDrawable(R.drawable.shape_rouded_corner_border)
                    // Clearing a field, either by deleting or by the focus listener's setText(""),
                    // lands here. Rebuilding from all the fields keeps the button state in step
                    // with them.
                    binding.btnValidateCode.isEnabled = validateFields()
                }
                binding.edtToken1.gravity = Gravity.CENTER
                binding.edtToken1.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        })
        binding.edtToken2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    Token += s
                    binding.edtToken2.background = resources.getDrawable(R.drawable.shape_rouded_corner_green)
                    binding.edtToken3.isEnabled = true
                    binding.edtToken3.requestFocus()
                } else {
                    binding.edtToken2.background = resources.getDrawable(R.drawable.shape_rouded_corner_border)
                    binding.btnValidateCode.isEnabled = validateFields()
                }
                binding.edtToken2.gravity = Gravity.CENTER
                binding.edtToken2.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        })
        binding.edtToken3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    Token += s
                    binding.edtToken3.background = resources.getDrawable(R.drawable.shape_rouded_corner_green)
                    binding.edtToken4.isEnabled = true
                    binding.edtToken4.requestFocus()
                } else {
                    binding.edtToken3.background = resources.getDrawable(R.drawable.shape_rouded_corner_border)
                    binding.btnValidateCode.isEnabled = validateFields()
                }
                binding.edtToken3.gravity = Gravity.CENTER
                binding.edtToken3.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        })
        binding.edtToken4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    Token += s
                    binding.edtToken4.background = resources.getDrawable(R.drawable.shape_rouded_corner_green)
                    binding.edtToken5.isEnabled = true
                    binding.edtToken5.requestFocus()
                } else {
                    binding.edtToken4.background = resources.getDrawable(R.drawable.shape_rouded_corner_border)
                    binding.btnValidateCode.isEnabled = validateFields()
                }
                binding.edtToken4.gravity = Gravity.CENTER
                binding.edtToken4.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        })
        binding.edtToken5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    Token += s
                    binding.edtToken5.background = resources.getDrawable(R.drawable.shape_rouded_corner_green)
                    binding.edtToken6.isEnabled = true
                    binding.edtToken6.requestFocus()
                } else {
                    binding.edtToken5.background = resources.getDrawable(R.drawable.shape_rouded_corner_border)
                    binding.btnValidateCode.isEnabled = validateFields()
                }
                binding.edtToken5.gravity = Gravity.CENTER
                binding.edtToken5.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        })
        binding.edtToken6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    Token += s
                    binding.edtToken6.background = resources.getDrawable(R.drawable.shape_rouded_corner_green)
                    // The sixth field is the only one that enables the button directly. For
                    // example, "12345" plus "6" gives a length of 6, so the button turns on.
                    if (Token!!.length == 6) {
                        binding.btnValidateCode.isEnabled = true
                    }
                } else {
                    binding.edtToken6.background = resources.getDrawable(R.drawable.shape_rouded_corner_border)
                    binding.btnValidateCode.isEnabled = validateFields()
                }
                binding.edtToken6.gravity = Gravity.CENTER
                binding.edtToken6.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        })
        binding.edtToken1.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> }
        // Gaining focus records this field's index, disarms the step-back and empties the field.
        // Emptying it fires the watcher's empty branch, so Token and the button are recomputed.
        binding.edtToken1.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                intText = 1
                isBackSpace = false
                binding.edtToken1.setText("")
            }
        }
        binding.edtToken2.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                intText = 2
                isBackSpace = false
                binding.edtToken2.setText("")
            }
        }
        binding.edtToken3.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                intText = 3
                isBackSpace = false
                binding.edtToken3.setText("")
            }
        }
        binding.edtToken4.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                intText = 4
                isBackSpace = false
                binding.edtToken4.setText("")
            }
        }
        binding.edtToken5.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                intText = 5
                isBackSpace = false
                binding.edtToken5.setText("")
            }
        }
        binding.edtToken6.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                intText = 6
                isBackSpace = false
                binding.edtToken6.setText("")
            }
        }
        // The listener does not check event.action, so the down and up events of a key each pass
        // through it. The first event after focus only arms isBackSpace. A later DEL while this
        // field is still the current one moves focus to the previous field, whose focus listener
        // then clears it.
        binding.edtToken2.setOnKeyListener { v, keyCode, event ->
            if ((isBackSpace) and (intText == 2) and (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.edtToken1.requestFocus()
            } else {
                isBackSpace = true
            }
            // Returning false leaves the key unconsumed, so the EditText still handles it.
            false
        }
        binding.edtToken3.setOnKeyListener { v, keyCode, event ->
            if ((isBackSpace) and (intText == 3) and (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.edtToken2.requestFocus()
            } else {
                isBackSpace = true
            }
            false
        }
        binding.edtToken4.setOnKeyListener { v, keyCode, event ->
            if ((isBackSpace) and (intText == 4) and (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.edtToken3.requestFocus()
            } else {
                isBackSpace = true
            }
            false
        }
        binding.edtToken5.setOnKeyListener { v, keyCode, event ->
            if ((isBackSpace) and (intText == 5) and (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.edtToken4.requestFocus()
            } else {
                isBackSpace = true
            }
            false
        }
        binding.edtToken6.setOnKeyListener { v, keyCode, event ->
            if ((isBackSpace) and (intText == 6) and (keyCode == KeyEvent.KEYCODE_DEL)) {
                binding.edtToken5.requestFocus()
            } else {
                isBackSpace = true
            }
            false
        }
    }

    /**
     * Shows a one-button sheet with the block title and message from LoginSettings.
     */
    private fun showUserBlockedBottomSheet(error: LoginFlow.LoginUserBlocked) {
        CABottomSheetDialogFragment.Builder()
            .title(error.title)
            .content(error.msg)
            .isSingleButton(true)
            .left(getString(R.string.login_block_user_dialog_button))
            .listener(object : CABottomSheetDialogFragment.CABottomSheetDialogListener {
                override fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                    bottomSheet.dismiss()
                    // Every way out of the sheet, whether a button or a cancel or dismiss,
                    // finishes this activity.
                    finish()
                }

                override fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                    bottomSheet.dismiss()
                    finish()
                }

                override fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment) {
                    finish()
                }
            })
            .build().show(supportFragmentManager, "Dialog")
    }

    /**
     * Joins the current text of all six fields into Token, so the watchers' appended value is
     * replaced. For example, "1", "2", "" ,"4", "5", "6" gives "12456", whose length of 5 fails
     * the check.
     */
    private fun validateFields(): Boolean {
        val token1 = binding.edtToken1.text
        val token2 = binding.edtToken2.text
        val token3 = binding.edtToken3.text
        val token4 = binding.edtToken4.text
        val token5 = binding.edtToken5.text
        val token6 = binding.edtToken6.text

        Token = "" + token1 + token2 + token3 + token4 + token5 + token6

        // The check is at least six rather than exactly six, so any combined text of six or more
        // characters passes.
        return Token!!.length >= 6
    }

    /**
     * Maps a failed login to user feedback. It must run its view work on the main thread because
     * onSubmit calls it from an IO coroutine.
     */
    private suspend fun validateLoginError(exception: Throwable?) {
        withContext(Dispatchers.Main) {
            val errorMessage = when {
                // A blocked user gets the bottom sheet instead of an inline message, and the
                // button stays disabled because that sheet finishes the activity.
                exception is LoginException && exception.isUserBlocked() -> {
                    showUserBlockedBottomSheet(
                            LoginFlow.LoginUserBlocked(
                                    exception.loginSettings.blockTitle,
                                    exception.loginSettings.blockMsg))

                    null
                }
                exception is InternetNotAvailableException -> {
                    resources.getString(R.string.internet_not_available_error)
                }
                exception is BadRequestException || exception is UnauthorizedException || exception is UserProfileUseCaseImpl.GetUserProfileException -> {
                    // These exceptions show their own message. A null message becomes "", which
                    // ifEmpty below swaps for the generic login error.
                    exception.message ?: ""
                }
                else -> {
                    resources.getString(R.string.generic_login_error)
                }
            }

            // null means the blocked-user sheet was shown instead of an error message
            if (errorMessage != null) {
                showErrorMessage(
                        binding.edtToken1,
                        errorMessage.ifEmpty { resources.getString(R.string.generic_login_error) })

                // Turned back on so the user can try the same code again after a login error.
                binding.btnValidateCode.isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        userController = UserController()

        val extras = intent.extras
        // The newPassword and updatePassword flags are only read when a "user" extra is present.
        // Without it, both stay false and userViewModel stays null.
        if ((extras != null) && (extras["user"] != null)) {
            userViewModel = extras["user"] as UserViewModel
            newPassword = extras.getBoolean("newPassword", false)
            updatePassword = extras.getBoolean("updatePassword", false)
        }
        // These flags are read no matter whether "user" is present. In this class, fromCart is
        // passed on to Congratulations.
        fromCart = intent.getBooleanExtra("fromCart", false)
        goToDiscount = intent.getBooleanExtra("GO_DISCOUNT", false)
        fromPreSale = intent.getBooleanExtra("fromPreSale", false)
        fromPreSaleProduct = intent.getBooleanExtra("fromPreSaleProduct", false)

        // The listeners have to be attached before any input arrives. The button stays disabled
        // until a full code is entered.
        setField()

        binding.btnValidateCode.setDebounceClick { onSubmit() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_validate_code, menu)
        val item = menu.findItem((R.id.resend_menu))
        // The title follows resendValue. At 0 the item is enabled with the plain resend label.
        // Otherwise it is disabled and resendValue is formatted into R.string.resend_in, so with
        // 29 left the count shown is 29.
        if (resendValue == 0) {
            item.isEnabled = true
            item.setTitle(R.string.resend)
        } else {
            item.isEnabled = false
            item.setTitle(getString(R.string.resend_in, resendValue))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.resend_menu) {
            // Requests a new code for the stored email. A disabled item cannot be picked, so this
            // runs only after the countdown has reached 0.
            userController.userRequestToken(this, userViewModel!!.email, object : ServerCallback.BackString {
                override fun onFailure(appError: AppError) {
                    showMessage(binding.edtToken1, appError)
                    // On failure the countdown is reset to 0, so the item is enabled again right
                    // away.
                    stopTimer()
                }
                override fun onSuccess(response: String) {
                    // On success the countdown restarts. A non-empty response string is still
                    // shown to the user as a message.
                    startTimer()
                    if (response.isNotEmpty()) showErrorMessage(binding.edtToken1, response)
                }
            })
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Stops any pending user requests when the activity is no longer visible, so their
        // callbacks do not arrive while it is stopped.
        userController.destroyUserRequests()
        // Removing the pending tick freezes resendValue at its current count. onStart uses that
        // count to resume.
        handler.removeCallbacks(runnable)
    }

    /**
     * Resumes a countdown that onStop interrupted, from the value it kept.
     */
    override fun onStart() {
        super.onStart()
        if (resendValue > 0) {
            handler.postDelayed(runnable, 1000)
        }
    }

    /**
     * Restarts from 30 even if a countdown is already running. That countdown's pending tick is
     * removed first, so only one keeps ticking.
     */
    fun startTimer() {
        handler.removeCallbacks(runnable)
        resendValue = resendInitialValue
        // The first tick is posted with no delay, so the count drops to 29 right away and then
        // falls by one a second until it reaches 0.
        handler.post(runnable)
    }

    /**
     * Cancels any pending tick and sets the count to 0. It then redraws the menu so the resend
     * item comes back enabled.
     */
    fun stopTimer() {
        handler.removeCallbacks(runnable)
        resendValue = 0
        invalidateOptionsMenu()
    }

    companion object {
        /**
         * The countdown length in seconds, counted in one-second ticks by the runnable.
         */
        private const val resendInitialValue = 30
    }
}
