/*
 * Collects the user's CPF as the first step of password recovery. The focus and text listeners on
 * the CPF field enable the advance button while the text passes isValidCpf, and flag an invalid
 * entry when the field loses focus. Clicking advance stores the CPF in the activity-scoped
 * ForgotPasswordViewModel, which the second step also writes the new password into, and then moves
 * to that step.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragForgotPasswordWelcomeBinding
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.ForgotPasswordActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCpf
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPasswordFirstStepFragment : BaseFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = ForgotPasswordFirstStepFragment()
    }

    /**
     * Inflated on first access and cached; the NONE mode skips locking, which only holds while the
     * main thread is the sole reader.
     */
    override val binding: FragForgotPasswordWelcomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragForgotPasswordWelcomeBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so this fragment and the later steps share one instance.
     */
    private val forgotPassViewModel by activityViewModel<ForgotPasswordViewModel>()

    private fun FragForgotPasswordWelcomeBinding.initViews() {
        etCpfField.helper = getString(R.string.helper_type_only_numbers)
        etCpfField.inputType = CEATextField.CPF_INPUT_TYPE
        etCpfField.onFocusChanged { _, hasFocus ->
            // On focus loss, a filled-in but invalid CPF shows an error instead of enabling the button
            if (
                !hasFocus &&
                !etCpfField.text.isNullOrEmpty() &&
                !isValidCpf(etCpfField.text.orEmpty())
            ) {
                etCpfField.setError(getString(R.string.invalid_CPF))
            } else if (!etCpfField.text.isNullOrEmpty() && isValidCpf(etCpfField.text.orEmpty())) {
                btAdvance.activate()
            }
        }
        // Enables the button while the text is a valid CPF, and disables it once it stops being one.
        etCpfField.onTextChanged {
            if (it.isNotEmpty() && isValidCpf(it)) {
                btAdvance.activate()
            } else {
                btAdvance.isEnabled = false
            }
        }
        btAdvance.onClick {
            // Null text is stored as an empty string, so updateCPF always receives a non-null
            // value.
            forgotPassViewModel.updateCPF(binding.etCpfField.text ?: "")
            navigateTo(
                fragment = ForgotPasswordFragmentSecondStepFragment.newInstance(),
                backStack = ForgotPasswordActivity.FORGOT_PASSWORD_BACK_STACK
            )
        }
    }

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.LOGIN_FORGOT_PASSWORD

    override fun initView() {
        binding.initViews()
    }
}
