/*
 * Collects a new numeric password and its confirmation, and uses the validation status from the
 * fragment's own view model to drive the advance button. On advance, it passes the password to the
 * activity-scoped RecoverCardPasswordViewModel with setPass and then calls resetPassword with the
 * token from the fragment arguments. That shared view model's result opens one of two dialogs: a
 * success dialog that leaves the flow, or an error dialog with the returned message. The button
 * moves through LOADING and then ACTIVE via viewModel.isValid.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.fragments

import android.os.Bundle
import android.text.InputType
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.RecoverCardPasswordActivity
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel.RecoverCardPasswordFirstStepViewModel
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel.RecoverCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePasswordFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FOUR
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RecoverCardPasswordFirstStepFragment :
    BasePasswordFragment<RecoverCardPasswordFirstStepViewModel>() {

    companion object {
        /**
         * Uses the activity's EXTRA_TOKEN key so the lazy token property below can read the value
         * back with the same key.
         */
        fun newInstance(token: String) = RecoverCardPasswordFirstStepFragment().apply {
            val bundle = Bundle()
            bundle.putString(RecoverCardPasswordActivity.EXTRA_TOKEN, token)
            arguments = bundle
        }
    }

    // Reads the token from the fragment arguments, failing when it is missing or not a String
    private val token: String by lazy {
        val value = arguments?.get(RecoverCardPasswordActivity.EXTRA_TOKEN)
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"${RecoverCardPasswordActivity.EXTRA_TOKEN}\" from type ${String::class.java}"
            )
        }
        value
    }

    /**
     * This view model is scoped to the host activity, so this fragment and the activity share one
     * instance rather than each having its own.
     */
    private val recoverCardPasswordViewModel: RecoverCardPasswordViewModel by activityViewModel()

    override val nextFragment by lazy {
        RecoverCardPasswordSecondStepFragment.newInstance()
    }

    override fun initView() {
        super.initView()

        setupActionBar()

        binding.apply {
            tvCardPasswordTitle.text = getString(R.string.recover_password_title)
            tvInstructionsHeader.text = getString(R.string.recover_password_instruction_header)
            tvInstructionsBullets.text = getString(R.string.recover_password_instruction_bullets)

            etNewPassword.applyConfig()
            etConfirmPassword.applyConfig()
        }

        initObservers()
    }

    /**
     * Both password fields get the same numeric input type and the same maximum length.
     */
    private fun CEATextField.applyConfig() {
        inputType = InputType.TYPE_CLASS_NUMBER
        maxLength = Int.FOUR
    }

    private fun initObservers() {
        // The status is passed straight to btAdvance.setStatus. A null result from the shared view
        // model is ignored.
        viewModel.isValid.observe(this) { isEdtValid(it) }
        recoverCardPasswordViewModel.result.observe(this) { it?.let(::onResult) }
    }

    private fun isEdtValid(status: Int) {
        binding.btAdvance.setStatus(status)
    }

    override fun onNextButtonClicked() {
        binding.apply {
            // A null text becomes an empty string here. Only the new-password field is sent to
            // setPass; the confirmation field is not.
            val pass = etNewPassword.text.orEmpty()
            recoverCardPasswordViewModel.setPass(pass)
            // LOADING goes to btAdvance.setStatus while the request runs.
            viewModel.isValid.postValue(CEAButton.LOADING)
            recoverCardPasswordViewModel.resetPassword(token)
        }
    }

    private fun onResult(result: Pair<Boolean, String>) {
        // Every result, success or failure, posts ACTIVE to the button before a dialog appears.
        viewModel.isValid.postValue(CEAButton.ACTIVE)
        if (result.first) {
            activity?.showDialog(
                title = getString(R.string.recovered_password_title),
                body = getText(R.string.recovered_password_body),
                primaryButtonText = getString(R.string.btn_understood),
                primaryButtonListener = {
                    activity?.let {
                        // If this activity is the root of its task, finishing it would leave
                        // nothing to return to, so HomeActivity is started by its class name
                        // instead. Otherwise the activity finishes and the previous screen shows.
                        if (it.isTaskRoot) {
                            startActivityByName(
                                "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity",
                                true,
                                true
                            )
                        } else {
                            activity?.finish()
                        }
                    }
                },
                isCancelable = false
            )
        } else {
            // The body is the failure message carried in result.second.
            activity?.showErrorDialog(
                title = R.string.not_recovered_password_title,
                body = result.second
            )
        }
    }

    /**
     * Returns the confirmation check when a confirmation is present, otherwise the new-password
     * check. A null new password with no confirmation gives false. For example, ("1234", null)
     * returns onNewPasswordTyped("1234"). A false outcome is paired with the generic password
     * error text, and a true one with String.EMPTY.
     */
    override fun validate(pair: Pair<String?, String?>): Pair<Boolean, String> {
        val newPasswordValidation = pair.first?.let { viewModel.onNewPasswordTyped(it) } ?: false
        val confirmPasswordValidation =
            pair.second?.let { viewModel.onConfirmationPasswordTyped(it) } ?: newPasswordValidation

        return Pair(confirmPasswordValidation, if (confirmPasswordValidation) {
            String.EMPTY
        } else {
            getString(R.string.generic_password_error)
        })
    }
}
