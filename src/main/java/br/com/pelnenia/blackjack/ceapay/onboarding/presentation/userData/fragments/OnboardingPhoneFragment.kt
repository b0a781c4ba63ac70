/*
 * Validates a cell phone number with the isValidCellPhone extension on a phone-typed field. The
 * same check backs both the Next-enabling isValidInput and the error shown on focus loss. On Next,
 * the unmasked text is saved with setPhone and the flow moves on to OnboardingIncomeFragment.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCellPhone

/**
 * Brief: Collects user`s personal phone.
 * */
class OnboardingPhoneFragment : BaseOnboardingSingleInputFragment<BaseViewModel>() {

    // region Private Business Logic Functions
    private fun validCellPhone(text: String): Boolean {
        return text.isValidCellPhone()
    }
    // endregion

    // region Public Override Functions
    override val screenSetup: ScreenSetup get() {
        return ScreenSetup(
            title = getString(R.string.title_cellphone),
            label = getString(R.string.label_celphone),
            hint = getString(R.string.hint_cellphone),
            CEATextField.PHONE_NUMBER_INPUT_TYPE
        )
    }

    override fun isValidInput(text: String): Boolean {
        // The isNotEmpty test short-circuits, so an empty field is invalid without calling
        // isValidCellPhone.
        return text.isNotEmpty() && validCellPhone(text)
    }

    override fun onLostFocus(text: String) {
        // Unlike isValidInput, this path sends empty text straight to validCellPhone, so leaving
        // an empty field may show the error.
        if (!validCellPhone(text)) {
            setTextFieldError(getString(R.string.error_invalid_phone))
        }
    }

    override fun onNextButtonClick() {
        // getTextUnmasked is used instead of getSimpleText, so the value saved is the field text
        // without its mask.
        actViewModel.setPhone(unmaskedPhone = getTextUnmasked())
        navigateTo(OnboardingIncomeFragment.newInstance())
    }
    // endregion

    companion object {
        fun newInstance(): OnboardingPhoneFragment {
            return OnboardingPhoneFragment()
        }
    }
}
