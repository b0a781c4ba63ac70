/*
 * Collects the user's birth date on a single-input onboarding screen by overriding the base
 * fragment's screen setup, validation, focus-loss and next-button hooks. A value is accepted only
 * when it is non-empty and passes both the majority-age and the date checks. On Next, the text is
 * converted to the API date format and stored under BIRTHDATE through actViewModel, then the name
 * screen is opened.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model.StepOneFields
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONBOARDING_API_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatToApiDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidMajorityAgeDate

class OnboardingBirthDateFragment : BaseOnboardingSingleInputFragment<BaseViewModel>() {

    override val screenSetup: ScreenSetup
        get() = ScreenSetup(
            title = getString(R.string.onb_birth_date_title),
            label = getString(R.string.onb_birth_date_description),
            hint = getString(R.string.onb_birth_date_hint),
            inputType = CEATextField.DATE_INPUT_TYPE
        )

    override fun isValidInput(text: String): Boolean {
        // isNotEmpty short-circuits the chain, so the two date checks never run on empty text.
        return text.isNotEmpty() &&
                text.isValidMajorityAgeDate() &&
                text.isValidDate()
    }

    override fun onNextButtonClick() {
        actViewModel.setValueInStepOneEntity(
            StepOneFields.BIRTHDATE,
            getSimpleText().formatToApiDate(format = String.ONBOARDING_API_DATE_FORMAT) ?: getSimpleText()
        )
        navigateTo(OnboardingNameFragment.newInstance())
    }

    override fun onLostFocus(text: String) {
        // Unlike isValidInput there is no emptiness test here. The error is only set, never
        // cleared, by this method.
        if (text.isValidMajorityAgeDate().not() || text.isValidDate().not()) {
            setTextFieldError(getString(R.string.error_invalid_birth_date))
        }
    }

    companion object {
        fun newInstance() = OnboardingBirthDateFragment()
    }
}
