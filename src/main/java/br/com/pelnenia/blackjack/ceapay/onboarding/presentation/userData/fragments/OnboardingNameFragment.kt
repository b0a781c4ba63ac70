/*
 * Collects the user's full name with no label text and no feedback on focus loss. Both validation
 * and storage pass the text through onlyLetters. On Next, the filtered name is written to the
 * step-one entity under StepOneFields.NAME. The flow then moves to SignatureFragment for
 * SignatureStepEnum.STEP_ONE.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import android.text.InputType
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.fragment.SignatureFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.model.SignatureStepEnum
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model.StepOneFields
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.onlyLetters

class OnboardingNameFragment : BaseOnboardingSingleInputFragment<BaseViewModel>() {
    override val screenSetup: ScreenSetup get() {
        return ScreenSetup(
            title = getString(R.string.onb_name_title),
            label = String.EMPTY,
            hint = getString(R.string.onb_name_hint),
            InputType.TYPE_CLASS_TEXT
        )
    }

    /**
     * Text left blank by the letters filter is rejected here, and the same filter is applied when
     * the value is stored.
     */
    override fun isValidInput(text: String): Boolean {
        return text.onlyLetters().isNotBlank()
    }

    override fun onLostFocus(text: String) {
        // no - op
    }

    override fun onNextButtonClick() {
        // Storage goes through setValueInStepOneEntity with a field key, unlike the other screens
        // here, which call dedicated setters.
        val fullname = getSimpleText()
        actViewModel.setValueInStepOneEntity(
            field = StepOneFields.NAME,
            value = fullname.onlyLetters()
        )
        // This ends the name step by opening the signature screen for step one, rather than
        // another data-entry screen.
        navigateTo(SignatureFragment.newInstance(SignatureStepEnum.STEP_ONE))
    }

    companion object {
        fun newInstance(): OnboardingNameFragment {
            return OnboardingNameFragment()
        }
    }
}
