/*
 * Hosts the account access help screen: on creation it runs the help module initializer, then
 * shows a new AccountAccessFragment under a fixed back stack tag with no transition animations.
 */
package br.com.pelnenia.blackjack.ceapay.help.presentation

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.help.di.HelpInitializer
import br.com.pelnenia.blackjack.ceapay.help.presentation.viewModel.PhonesViewModel

class AccountAccessActivity : BaseContainerActivity<PhonesViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before the fragment is created and shown.
        HelpInitializer.init()
        navigateTo(
            AccountAccessFragment.newInstance(),
            ACCOUNT_ACCESS_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    companion object {
        /**
         * Tag that navigateTo uses for the fragment's back stack entry.
         */
        const val ACCOUNT_ACCESS_BACK_STACK = "ACCOUNT_ACCESS_BACK_STACK"
    }
}
