/*
 * Shows a loan's detail screen. It reads a CEALoanDetailEntity from the launching intent, stores
 * it in the shared CEALoanViewModel and then shows CEALoanDetailsFragment, which reads those
 * details back from that view model. The menu action leaves for the loans list.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.activity

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments.CEALoanDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanViewModel

class CEALoanDetailsActivity : BaseContainerActivity<CEALoanViewModel>() {

    override fun onMenuClick() {
        // Starts the list screen by its fully qualified class name string, not by a class
        // reference.
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
            true
        )
    }

    /**
     * Evaluated on first access in onCreate. A missing or wrongly typed extra throws, so the
     * screen fails instead of showing blank details.
     */
    private val loansDetails: CEALoanDetailEntity by lazy {
        // The extra must be present and of the expected type
        val extra = intent.extras?.get(CEA_LOAN_DETAILS_EXTRA)
        extra as? CEALoanDetailEntity
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$CEA_LOAN_DETAILS_EXTRA\" from type ${CEALoanDetailEntity::class.java}"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before navigateTo so that the fragment finds the details already set in
        // the activity-scoped view model.
        viewModel.loansDetails = loansDetails

        navigateTo(
            fragment = CEALoanDetailsFragment.newInstance(),
            backStack = CEA_LOAN_DETAILS_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    companion object {
        /**
         * Callers put the entity into the launching intent under this key.
         */
        const val CEA_LOAN_DETAILS_EXTRA = "extra_cea_loan_details"
        /**
         * CEALoanDetailsFragment reuses this name when it pushes the next step.
         */
        const val CEA_LOAN_DETAILS_BACK_STACK = "cea_loan_details_back_stack"
    }
}
