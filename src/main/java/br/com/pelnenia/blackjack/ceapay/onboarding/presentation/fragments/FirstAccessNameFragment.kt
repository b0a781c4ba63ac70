/*
 * Collects the user's name as the step after the e-mail, reusing the label/value base fragment and
 * the FirstAccessData received in its arguments. The name is stored in data.name, and the same
 * data object is passed to the social security step, which is created lazily as the next screen.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseFirstAccessLabelValueFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessData
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.FirstAccessViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup

class FirstAccessNameFragment : BaseFirstAccessLabelValueFragment<FirstAccessViewModel>() {

    override val screenSetup: ScreenSetup
        get() = ScreenSetup(
            title = getString(R.string.title_first_access),
            label = getString(R.string.header_name),
            hint = getString(R.string.hint_name),
            -1
        )

    override val nextScreen: FirstAccessSocialSecFragment by lazy {
        FirstAccessSocialSecFragment.newInstance(data)
    }

    override fun updateDataWith(formInfo: String) {
        data.name = formInfo
    }

    /**
     * Any non-empty input passes, including one made only of spaces. The error text is resolved on
     * every call.
     */
    override fun validate(s: String): Pair<Boolean, String> =
        s.isNotEmpty() to getString(R.string.error_invalid_name)

    companion object {
        fun newInstance(data: FirstAccessData) = FirstAccessNameFragment().apply {
            arguments = Bundle().apply {
                putParcelable("FirstAccessData", data)
            }
        }
    }
}
