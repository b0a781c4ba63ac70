/*
 * Shows a form for choosing a new password and confirming it, for an email passed in through the
 * fragment's arguments. Typing in either field runs a whitespace watcher that shows or clears that
 * field's error. Pressing continue hands both fields to the view model, which checks them and then
 * calls back resetErrors and one of the two show methods here to report the result.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.newpassword

import android.os.Bundle
import android.view.View

import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentNewPasswordBinding
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.platform.base.SimpleBaseFragment
import com.cysario.appcea.util.ValidationSpaceWatcher

import ela.cea.app.common.util.extension.fragment.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewPasswordFragment : SimpleBaseFragment(R.layout.fragment_new_password),
    RegistrationContract.IFragment.NewPassword {

    companion object {
        /**
         * Key under which newInstance stores the email and the view model factory reads it back.
         */
        const val EXTRA_EMAIL = "EXTRA_EMAIL"

        fun newInstance(content: String) = NewPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_EMAIL, content)
            }
        }
    }

    /**
     * Koin builds this lazily on first use, which here is the first click on continue. It receives
     * the fragment, its context and the email as parameters in that order; the email is null when
     * the fragment was made without newInstance.
     */
    private val viewModel: NewPasswordViewModel by viewModel {
        parametersOf(
            this,
            requireContext(),
            arguments?.getString(EXTRA_EMAIL),
        )
    }

    private val binding: FragmentNewPasswordBinding by viewBinding(FragmentNewPasswordBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.npBtnResetAccountContinue.setOnClickListener {
            viewModel.resetAccount(
                newPassword = binding.npNewPassword,
                confirmPassword = binding.npConfirmPassword,
            )
        }

        // Each field has its own watcher. On whitespace it shows the shared message; otherwise it
        // clears the message and also turns the error state off.
        binding.npNewPassword.addTextChangedListener(
            ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.PASSWORD) { for_whitespace ->
                if (for_whitespace) {
                    binding.tilNewPassword.error =
                        resources.getString(R.string.text_validation_for_whitespace)
                } else {
                    binding.tilNewPassword.error = null
                    binding.tilNewPassword.isErrorEnabled = false
                }
            }
        )
        binding.npConfirmPassword.addTextChangedListener(
            ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.PASSWORD) { for_whitespace ->
                if (for_whitespace) {
                    binding.tilConfirmPassword.error =
                        resources.getString(R.string.text_validation_for_whitespace)
                } else {
                    binding.tilConfirmPassword.error = null
                    binding.tilConfirmPassword.isErrorEnabled = false
                }
            }
        )

        binding.toolbar.setupToolbar(getString(R.string.new_password))
        binding.npBtnResetAccountContinue.isEnabled = true
        super.onViewCreated(view, savedInstanceState)
    }

    override fun resetErrors() {
        binding.tilConfirmPassword.error = null
        binding.tilNewPassword.error = null
    }

    override fun showPasswordDiffError() {
        // A mismatch is reported only when the confirmation field shows no error yet, so a message
        // already there is kept; resetAccount clears both fields just before this runs.
        if (binding.tilConfirmPassword.error == null) {
            binding.tilConfirmPassword.error = resources.getString(R.string.password_mismatch)
        }
    }

    /**
     * This also writes to the confirmation field, though the format rule is checked on the new
     * password, and it follows the same keep-existing-error rule.
     */
    override fun showPasswordInsecure() {
        if (binding.tilConfirmPassword.error == null) {
            binding.tilConfirmPassword.error = resources.getString(R.string.password_regex)
        }
    }
}
