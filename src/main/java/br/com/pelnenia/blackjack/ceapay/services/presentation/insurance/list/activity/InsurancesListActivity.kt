/*
 * Shows the insurance list screen. On creation it initializes ServicesModule, then navigates to
 * one lazily created ActiveAndAvailableInsurancesFragment under a fixed back-stack name.
 * requestClickToAvailableFragments forwards to that same instance, so outside callers can switch
 * it to its available tab.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.di.ServicesModule
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.fragments.ActiveAndAvailableInsurancesFragment

class InsurancesListActivity : BaseContainerActivity<BaseViewModel>() {

    companion object {
        const val INSURANCE_ACTIVITY_BACK_STACK = "insurance_activity_back_stack"
    }

    /**
     * Lazy, so the fragment passed to navigateTo is the same object that
     * requestClickToAvailableFragments later calls.
     */
    private val fragment by lazy { ActiveAndAvailableInsurancesFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, whether or not savedInstanceState is null.
        ServicesModule.init()
        navigateTo(fragment, INSURANCE_ACTIVITY_BACK_STACK)
    }

    fun requestClickToAvailableFragments() {
        fragment.requestClickToAvailable()
    }
}
