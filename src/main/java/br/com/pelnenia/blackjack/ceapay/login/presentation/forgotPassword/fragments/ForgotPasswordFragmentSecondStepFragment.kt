/*
 * Second recovery step. It builds on BasePasswordFragment's new-password and confirmation inputs,
 * giving them a recovery title and instructions. The isValid status from its view model sets the
 * advance button's state. On advance, the new password is stored in the activity-shared
 * ForgotPasswordViewModel and the third step is pushed onto the flow's back stack.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePasswordFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.ForgotPasswordActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordSecondStepViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPasswordFragmentSecondStepFragment : BasePasswordFragment<ForgotPasswordSecondStepViewModel>() {

    companion object {
        fun newInstance() = ForgotPasswordFragmentSecondStepFragment()
    }

    private val forgotPassViewModel by activityViewModel<ForgotPasswordViewModel>()

    override val nextFragment by lazy {
        ForgotPasswordThirdStepFragment.newInstance()
    }

    private fun initObservers() {
        // The fragment itself is the lifecycle owner, and each emitted Int status is passed
        // straight to the advance button.
        viewModel.isValid.observe(this) { isEdtValid(it) }
    }

    private fun isEdtValid(status: Int) {
        binding.btAdvance.setStatus(status)
    }

    override fun initView() {
        // The base setup runs first, so the observers and texts added here are applied on top of
        // it.
        super.initView()
        initObservers()
        setTitleText(getString(R.string.recovery_password))
        binding.tvInstructionsHeader.text =
            getText(R.string.instructions_string_recover_password)
        binding.tvInstructionsBullets.text =
            getText(R.string.instructions_bullets_recover_password)
    }

    override fun onNextButtonClicked() {
        // Null text is stored as an empty string before navigating to the cached third-step
        // instance.
        forgotPassViewModel.setPass(binding.etNewPassword.text ?: "")
        navigateTo(
            fragment = nextFragment,
            backStack = ForgotPasswordActivity.FORGOT_PASSWORD_BACK_STACK
        )
    }

    /**
     * When both values are present, the confirmation check overwrites the new-password result. For
     * example, ("abc", null) returns what onNewPasswordTyped gives, while (null, null) returns
     * false with the generic error.
     */
    override fun validate(pair: Pair<String?, String?>): Pair<Boolean, String> {
        var isValid = false

        pair.first?.let {
            isValid = viewModel.onNewPasswordTyped(it)
        }
        pair.second?.let {
            isValid = viewModel.onConfirmationPasswordTyped(it)
        }

        // Success carries an empty message, and every failure shows the same generic password
        // error.
        val error = if (isValid) {
            String.EMPTY
        } else {
            getString(R.string.generic_password_error)
        }

        return Pair(isValid, error)
    }
}
