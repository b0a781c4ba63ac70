/*
 * Entry container for the statements screen. After the base setup it runs
 * StatementsInitializer.init(), then hands a new StatementsFragment to navigateTo on the
 * statements back stack.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.statements.di.StatementsInitializer
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.StatementsFragment
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.StatementsViewModel

class StatementsActivity : BaseContainerActivity<StatementsViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the fragment is created, so whatever the initializer sets up is in
        // place first.
        StatementsInitializer.init()
        navigateTo(StatementsFragment.newInstance(), STATEMENTS_BACK_STACK, enterAnimation = 0, exitAnimation = 0)
    }

    companion object {
        const val STATEMENTS_BACK_STACK = "statements_back_stack"
    }

}
