/*
 * Shows a bottom sheet telling the user that an access key was emailed, with a resend button and a
 * continue button. The email and a result code come from the fragment arguments. When the view is
 * created, the sheet fills in its text, wires both buttons and starts a countdown that keeps the
 * resend button disabled and shows the remaining seconds. Resending requests a new key and
 * restarts the countdown. Continuing cancels the countdown and asks the host registration activity
 * to open the token validation path picked by the result code.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityAccessKeyDialogBinding
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationInteractor
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.components.countdown.CustomCountDown
import com.cysario.appcea.refactoring.platform.network.TrustNetwork
import ela.cea.app.common.util.extension.fragment.viewBinding
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

class AccessKeyBottomSheet : BottomSheetDialogFragment(R.layout.activity_access_key_dialog) {

    companion object {
        const val ACCESS_KEY_EMAIL = "ACCESS_KEY_EMAIL"
        const val GOTO_KEY_RESULT_CODE = "GOTO_KEY_RESULT_CODE"
        const val TIMER_DURATION: Long = 30000
        const val TIMER_INTERVAL: Long = 1000

        /**
         * The email and result code go in the arguments, so a sheet the framework recreates keeps
         * them; the host activity is the one the sheet is attached to.
         */
        fun newInstance(
            activity: AppCompatActivity,
            _email: String,
            resultCode: Int
        ) {
            val dialog = AccessKeyBottomSheet()
            dialog.arguments = bundleOf(ACCESS_KEY_EMAIL to _email, GOTO_KEY_RESULT_CODE to resultCode)
            dialog.show(activity.supportFragmentManager, "AccessKeyBottomSheet")
        }
    }

    private val binding: ActivityAccessKeyDialogBinding by viewBinding(ActivityAccessKeyDialogBinding::bind)
    private val trustNetwork: TrustNetwork by inject()
    private val interactor: RegistrationInteractor by inject()
    private val mActivity: AppCompatActivity? get() = activity as AppCompatActivity?

    private val mResultCode: Int get() = requireArguments().getInt(GOTO_KEY_RESULT_CODE)

    private val email: String get() = requireArguments().getString(ACCESS_KEY_EMAIL).orEmpty()

    private val countDown = CustomCountDown(30, TimeUnit.SECONDS)
    /**
     * Starts at 30000 / 1000 = 30. Each unfinished tick shows the current value and then
     * decrements it, so the labels read 30, 29 and so on. It is reset to 30 when the countdown
     * finishes.
     */
    private var counIndex = TIMER_DURATION.toInt() / 1000

    lateinit var mView: View

    @SuppressLint("SetTextI18n")
    private fun bindView() = getView().also {
        startCountDown()

        binding.dialogContent.text = requireContext().getString(R.string.text_email_send, email)

        binding.dialogButtonLeft.setOnClickListener { onLeftButtonClick() }

        binding.dialogButtonRight.setOnClickListener { onRightButtonClick() }
    }

    private fun onRightButtonClick() {
        countDown.cancel()
        redirect()
    }

    private fun onLeftButtonClick() {
        requestToken()
        startCountDown()
    }

    /**
     * Result code 1 opens new-user validation and 2 opens forgotten-password validation. Any other
     * code leaves the sheet open and does nothing. The host must be a RegistrationActivity, or the
     * cast throws.
     */
    private fun redirect() = when (mResultCode) {
        1 -> {
            (mActivity as RegistrationActivity).goValidateTokenForNewUser()
            dismiss()
        }

        2 -> {
            (mActivity as RegistrationActivity).goValidateTokenForForgotPass()
            dismiss()
        }

        else -> {}
    }

    private fun requestToken() {
        // The same notice is shown whether the resend succeeded or failed
        trustNetwork.request(interactor.sendAccessKeys(email)) {
            Toast.makeText(mActivity, getString(R.string.tile_new_send_code), Toast.LENGTH_LONG)
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // The callback's first argument is ignored. Only the finished flag decides whether the
        // button stays locked with a count or is re-enabled.
        countDown.start { _, finished ->
            when (finished) {
                false -> {
                    binding.dialogButtonLeft.apply {
                        isEnabled = false
                        text = "Reenviar (${counIndex--})"
                    }
                }

                else -> {
                    // The counter is reset here so the next start, from a resend, labels from 30
                    // again.
                    counIndex = TIMER_DURATION.toInt() / 1000
                    binding.dialogButtonLeft.apply {
                        isEnabled = true
                        text = "Reenviar"
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks from touching the button of a sheet that has been
        // destroyed.
        countDown.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mView = view
        // The button and text setup runs only after the view exists, because the binding is built
        // from it.
        bindView()
    }

}
