/*
 * Hosts the loans list by initialising the services module and then showing
 * ActiveAndAvailableLoansFragment with a flag read from the launching intent.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.di.ServicesModule
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments.ActiveAndAvailableLoansFragment

class LoansListActivity :
    BaseContainerActivity<BaseViewModel>() {

    /**
     * Falls back to false when the extra is absent or not a Boolean, so this activity can be
     * started without it.
     */
    private val goToContracted by lazy {
        intent.extras?.get(GO_TO_CONTRACTED_EXTRA) as? Boolean
            ?: false
    }

    companion object {
        const val LOANS_ACTIVITY_BACK_STACK = "loans_activity_back_stack"
        const val GO_TO_CONTRACTED_EXTRA = "GO_TO_CONTRACTED"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the fragment is built and shown.
        ServicesModule.init()
        navigateTo(
            ActiveAndAvailableLoansFragment.newInstance(goToContracted),
            LOANS_ACTIVITY_BACK_STACK
        )
    }
}
