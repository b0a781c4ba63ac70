/*
 * Supplies a one-page welcome screen to the base warning fragment through overrides: one tutorial
 * entry, an empty first-button label, no close button and an intro label on the second button.
 * Pressing the second button records that the welcome flow should not be shown again, then moves
 * on to the login decider.
 */
package br.com.pelnenia.blackjack.ceapay.app.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.viewModels.IntroViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.fragments.BaseWarningFragment
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TutorialViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIXTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWENTY

class IntroFragment : BaseWarningFragment<IntroViewModel>() {

    /**
     * A getter rather than a stored list, so the entry and its strings are rebuilt on each read,
     * and getString needs the fragment to be attached to a context.
     */
    override val listItems: List<TutorialViewEntity>
        get() = listOf(
        TutorialViewEntity(
            R.drawable.ic_hand_simple_phone,
            getString(R.string.intro_title),
            getString(R.string.intro_body),
            false,
            Int.TWENTY,
            Int.SIXTY
        )
    )

    override fun getFirstBtText() = String.EMPTY

    override fun getSecondBtText() = getString(R.string.intro_bt)

    override fun getOnCloseButtonVisible() = false

    override fun onSecondButton() {
        viewModel.setNotShowWelcomeFlow()
        navigateTo(
            fragment = LoginDeciderFragment.newInstance(),
            backStack = "intro_back_stack",
            clearStack = true
        )
    }

    companion object {
        fun newInstance() = IntroFragment()
    }
}
