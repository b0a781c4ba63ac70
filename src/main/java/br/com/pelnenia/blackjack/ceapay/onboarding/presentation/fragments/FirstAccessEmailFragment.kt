/*
 * Collects the e-mail address as the first step of the first-access flow, on top of the shared
 * label/value base fragment. The companion factory starts the flow with a new, empty
 * FirstAccessData in the arguments. The entered value is written into data.email, and the same
 * data object is handed to the name step built as the next screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments

import android.os.Bundle
import android.text.InputType
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseFirstAccessLabelValueFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidEmail

class FirstAccessEmailFragment : BaseFirstAccessLabelValueFragment<FirstAccessViewModel>() {

    override val screenSetup: ScreenSetup
        get() = ScreenSetup(
            title = getString(R.string.title_first_access),
            label = getString(R.string.header_email),
            hint = getString(R.string.hint_email),
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )

    override val nextScreen: FirstAccessNameFragment by lazy {
        FirstAccessNameFragment.newInstance(data)
    }

    override var screenData = ""

    /**
     * Pairs the result of the e-mail format check with the error text. The text is looked up on
     * every call, whether or not the input is valid.
     */
    override fun validate(s: String): Pair<Boolean, String> =
        s.isValidEmail() to getString(R.string.error_invalid_email)

    override fun updateDataWith(formInfo: String) {
        data.email = formInfo
    }

    companion object {
        fun newInstance() = FirstAccessEmailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("FirstAccessData", FirstAccessData())
            }
        }
    }
}
