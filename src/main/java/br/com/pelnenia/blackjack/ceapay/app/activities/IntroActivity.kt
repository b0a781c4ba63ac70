/*
 * Starts the intro flow: on creation it clears the token through its view model, runs
 * IntroInitializer, then navigates to one starting fragment picked from the view model's skip
 * flags, under the intro back stack name.
 */
package br.com.pelnenia.blackjack.ceapay.app.activities

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.app.di.IntroInitializer
import br.com.pelnenia.blackjack.ceapay.app.fragments.IntroFragment
import br.com.pelnenia.blackjack.ceapay.app.fragments.LoginDeciderFragment
import br.com.pelnenia.blackjack.ceapay.app.fragments.PermissionsFragment
import br.com.pelnenia.blackjack.ceapay.app.viewModels.IntroViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel

class IntroActivity : BaseContainerActivity<IntroViewModel>() {

    // region Companion Object

    companion object {
        const val INTRO_BACK_STACK = "intro_back_stack"
    }

    // endregion

    // region Private Methods

    private fun getFragment(): BaseFragment<out BaseViewModel> = when {
        // Both skips must hold; skipping permissions alone, with the welcome not skipped, falls
        // through to IntroFragment.
        viewModel.shouldSkipPermissionsFlow() && viewModel.shouldSkipBlueWelcome() ->
            LoginDeciderFragment.newInstance()

        // Checked only after the first case, so an unskippable permissions flow wins whatever the
        // welcome flag says.
        !viewModel.shouldSkipPermissionsFlow() ->
            PermissionsFragment.newInstance()

        else -> IntroFragment.newInstance()
    }

    // endregion

    // region Lifecycle Callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.clearToken()
        IntroInitializer.init()
        navigateTo(getFragment(), INTRO_BACK_STACK)
    }

    // endregion

}
