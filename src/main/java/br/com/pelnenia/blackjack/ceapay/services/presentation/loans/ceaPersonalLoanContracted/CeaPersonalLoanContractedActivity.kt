/*
 * Hosts the contracted-loan flow. It reads a list of CEAPersonalLoanDataEntity from the launching
 * intent and shows ContractedCEALoanListFragment as its first screen, under
 * CONTRACTED_LOAN_BACK_STACK, a back-stack name that the flow's fragments also use.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaPersonalLoanContractedViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments.ContractedCEALoanListFragment

class CeaPersonalLoanContractedActivity : BaseContainerActivity<CeaPersonalLoanContractedViewModel>() {

    companion object {
        const val CONTRACTED_LOAN_BACK_STACK = "CONTRACTED_LOAN_BACK_STACK"
        const val LOAN_LIST_EXTRA = "LOAN_LIST_EXTRA"
    }

    /**
     * The list is read lazily on first access in onCreate. A missing extra, or one that is not an
     * ArrayList, throws IllegalArgumentException and the activity fails to start.
     */
    private val loanList by lazy {
        intent.extras?.get(LOAN_LIST_EXTRA) as? ArrayList<CEAPersonalLoanDataEntity>
            ?: throw IllegalArgumentException("Couldn't find extra with key \"$LOAN_LIST_EXTRA\" from type ${ArrayList::class.java}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(
            ContractedCEALoanListFragment.newInstance(loanList),
            CONTRACTED_LOAN_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }
}
