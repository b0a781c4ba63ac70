/*
 * Hosts the loan details screen by reading a LoanDataEntity from the launching intent,
 * initialising the services module and showing a LoanDetailsFragment for that loan. Both back and
 * the menu action open the loans list activity by its class name instead of popping the stack.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.di.ServicesModule
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments.LoanDetailsFragment

class LoanDetailsActivity :
    BaseContainerActivity<BaseViewModel>() {

    /**
     * Resolved lazily on first use in onCreate. If the extra is missing or of another type, it
     * throws IllegalArgumentException, so launchers must put a LoanDataEntity under
     * LOAN_DETAIL_EXTRA.
     */
    private val loan by lazy {
        intent.extras?.get(LOAN_DETAIL_EXTRA) as? LoanDataEntity
            ?: throw IllegalArgumentException("Couldn't find extra with key \"$LOAN_DETAIL_EXTRA\" from type ${LoanDataEntity::class.java}")
    }

    companion object {
        const val LOANS_DETAILS_ACTIVITY_BACK_STACK = "loans_details_activity_back_stack"
        const val LOAN_DETAIL_EXTRA = "loan_detail_extra"
    }

    /**
     * Skips super, so back never just finishes this activity and always starts the list activity
     * with both flags true.
     */
    override fun onBackPressed() {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
            true, true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before navigateTo, so initialisation is done before the fragment is created.
        ServicesModule.init()
        navigateTo(
            LoanDetailsFragment.newInstance(loan),
            LOANS_DETAILS_ACTIVITY_BACK_STACK
        )
    }

    override fun onMenuClick() {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
            true, true
        )
    }
}
