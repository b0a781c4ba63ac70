/*
 * Runs the registration screen where the user enters an email. A tap on Continue checks the typed
 * email with Validator. A valid email is passed to the view model, and an invalid one gets an
 * error on the input layout. The view model receives this fragment and calls back its
 * RegistrationContract methods, such as showEmailError. A text watcher shows or clears a
 * whitespace error while the user types.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.verifyemail

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentVerifyEmailBinding
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.platform.base.SimpleBaseFragment
import com.cysario.appcea.util.ValidationSpaceWatcher
import com.cysario.appcea.util.Validator
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VerifyEmailFragment : SimpleBaseFragment(R.layout.fragment_verify_email), RegistrationContract.IFragment.VerifyEmail {
    private val binding by viewBinding(FragmentVerifyEmailBinding::bind)
    /**
     * The fragment and a context are passed as Koin parameters, so the view model calls back into
     * this exact instance.
     */
    private val viewModel: VerifyEmailViewModel by viewModel { parametersOf(this, requireContext()) }

    companion object {
        fun newInstance() = VerifyEmailFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The button stays enabled, so the email format is checked on each tap instead of by
        // disabling the button.
        binding.btnCreateAccountContinue.isEnabled = true

        binding.btnCreateAccountContinue.setOnClickListener {
            // An invalid email stops here, and no existence check or network request is made.
            if (!Validator.isValidEmail(binding.edtCreateAccountEmail.text.toString())) {
                binding.tilCreateAccountEmail.error = resources.getString(R.string.email_invalid)
                binding.tilCreateAccountEmail.invalidate()
            } else {
                viewModel.getEmailExist(binding.edtCreateAccountEmail.text.toString())
            }
        }

        // The watcher's callback gets true when the text breaks the NO_WHITESPACE rule, and false
        // otherwise.
        binding.edtCreateAccountEmail.addTextChangedListener(ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.NO_WHITESPACE) {
            if (it)
                binding.tilCreateAccountEmail.error = resources.getString(R.string.text_validation_for_whitespace)
            else {
                binding.tilCreateAccountEmail.error = null
                // Setting error to null alone does not turn off the error state, so the error is
                // also disabled.
                binding.tilCreateAccountEmail.isErrorEnabled = false
            }
        })

        binding.toolbar.setupToolbar(getString(R.string.new_account))
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The button itself is not changed here; only the invalid-email helper text is set and shown
     * in red.
     */
    override fun disableConfirmButton() {
        binding.tilCreateAccountEmail.helperText = resources.getString(R.string.email_invalid)
        binding.tilCreateAccountEmail.setHelperTextColor(ColorStateList.valueOf(Color.RED))
    }

    /**
     * This clears both the helper text and the error, and the button is again not touched.
     */
    override fun enableConfirmButton() {
        binding.tilCreateAccountEmail.helperText = ""
        binding.tilCreateAccountEmail.error = null
    }

    override fun showEmailError() {
        binding.tilCreateAccountEmail.error = resources.getString(R.string.email_invalid)
    }
}
