/*
 * Fills the BaseLoanDataFragment screen template from the loan details that CEALoanDetailsActivity
 * places in the activity-scoped CEALoanViewModel. Each property reads the view model whenever it
 * is accessed. When the details or a field are null, it falls back to an empty string or list.
 * Benefits and coverages are always empty, and the plan list holds exactly one entry built from
 * the loan. The continue button pushes CEALoanValueFragment onto the activity's shared back stack.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.Advantages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Benefit
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseLoanDataFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.activity.CEALoanDetailsActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.viewModel.CEALoanViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CEALoanDetailsFragment : BaseLoanDataFragment<BaseViewModel>() {
    /**
     * Shares the hosting activity's instance, so it sees the details that the activity assigned.
     */
    private val activityViewModel by activityViewModel<CEALoanViewModel>()

    override val insuranceName: String
        get() = activityViewModel.loansDetails?.loanName.orEmpty()

    override val benefitsTitle: String
        get() = String.EMPTY

    override val benefits: List<Benefit>
        get() = listOf()

    override val coverages: List<Coverage>
        get() = listOf()

    override val plansList: List<PlanOptions>
        get() = listOf(
            PlanOptions(
                planOptionsDescription = activityViewModel.loansDetails?.loanDescription,
                planOptionValue = activityViewModel.loansDetails?.availableLimit
            )
        )

    override val headerBackground: Int
        get() = R.drawable.bg_cea_ep

    override val advantages: List<Advantages>
        get() = activityViewModel.loansDetails?.advantages?.drop(Int.ONE).orEmpty()

    override val advantagesTitle: String
        get() = activityViewModel.loansDetails?.advantages?.firstOrNull()?.advantagesTitle
            .orEmpty()

    override val advantagesDisclaimer: String
        get() = activityViewModel.loansDetails?.values.orEmpty()

    override val buttonDisclaimer: String
        get() = activityViewModel.loansDetails?.valuesDescription.orEmpty()

    override val buttonTitle: String
        get() = getString(R.string.simulate_hire)

    override fun onBtContinue() {
        // Uses the same back stack name as the activity, so pressing back returns to this screen.
        navigateTo(
            fragment = CEALoanValueFragment.newInstance(),
            backStack = CEALoanDetailsActivity.CEA_LOAN_DETAILS_BACK_STACK
        )
    }

    companion object {
        fun newInstance() = CEALoanDetailsFragment()
    }
}
