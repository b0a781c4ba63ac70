/*
 * Collects the email on a single-input onboarding screen, limiting input to 150 characters after
 * the base view setup. Next is accepted only for non-blank text that passes isValidEmail; the
 * value goes to actViewModel.setEmail, and the phone screen opens. The class is open, so
 * subclasses can override these hooks.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import android.text.InputType
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE_HUNDRED_AND_FIFTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidEmail

open class OnboardingEmailFragment : BaseOnboardingSingleInputFragment<BaseViewModel>() {

    override val screenSetup: ScreenSetup
        get() = ScreenSetup(
            title = getString(R.string.onboarding_email),
            label = getString(R.string.header_email),
            hint = getString(R.string.onboarding_email),
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )

    override fun initView() {
        super.initView()
        // Runs after super.initView(), so the limit is applied to the field after the base has set
        // it up.
        binding.tfInput.maxLength = Int.ONE_HUNDRED_AND_FIFTY
    }

    override fun isValidInput(text: String): Boolean {
        return text.isNotBlank() && text.isValidEmail()
    }

    override fun onNextButtonClick() {
        actViewModel.setEmail(getSimpleText())
        navigateTo(OnboardingPhoneFragment.newInstance())
    }

    override fun onLostFocus(text: String) {
        // Only the email check runs on focus loss, without the blank test used in isValidInput.
        // The error is set but never cleared here.
        if (!text.isValidEmail()) {
            setTextFieldError(getString(R.string.onboarding_email_error))
        }
    }

    companion object {
        fun newInstance() = OnboardingEmailFragment()
    }
}
