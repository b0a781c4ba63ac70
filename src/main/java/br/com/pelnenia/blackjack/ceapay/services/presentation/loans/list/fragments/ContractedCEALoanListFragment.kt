/*
 * Lists the contracted loans passed in the arguments as cards and opens a loan's details when a
 * card is tapped. A tap shows a loading overlay, stores the card's title and loanId, and asks the
 * view model for details. The view model's contractedCEALoanDetails result comes back through
 * onContractedCEALoanDetails, which hides the loading and either navigates to
 * CeaContractedLoanDetailsFragment or shows an error dialog. The two fetched fields carry the
 * tapped card's data from the tap to that asynchronous result.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toArrayList
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentContractedCeaLoanListBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractedDetails
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments.CeaContractedLoanDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel.ContractedCEALoanListViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LoanCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero

class ContractedCEALoanListFragment : BaseFragment<ContractedCEALoanListViewModel>() {
    /**
     * Written on each card tap and read when the result arrives, so a later tap overwrites the
     * values before an earlier result is handled.
     */
    private var fetchedLoanName: String = String.EMPTY
    private var fetchedLoanId: String = String.EMPTY

    @Suppress("UNCHECKED_CAST")
    private val contractedLoans: List<CEAPersonalLoanDataEntity> by lazy {
        // Resolved on first access in initView; missing arguments or a value of the wrong type
        // throw instead of showing an empty list.
        arguments?.get(LOANS_ARGS) as? List<CEAPersonalLoanDataEntity>
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$LOANS_ARGS\" from type " + List::class.java
            )
    }
    override val binding: FragmentContractedCeaLoanListBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContractedCeaLoanListBinding.inflate(layoutInflater)
    }

    private fun onContractedCEALoanDetails(result: CEAPersonalLoanContractedDetails?) {
        activity?.toggleActivityLoading(false)
        // A null result counts as a failure: the loading is already hidden and an error dialog is
        // shown instead of navigating.
        result?.let {
            navigateTo(
                CeaContractedLoanDetailsFragment.newInstance(it, fetchedLoanName, fetchedLoanId),
                "CONTRACTED_LOAN_BACK_STACK"
            )
        } ?: activity?.showErrorDialog()
    }

    private fun setupObservables() = with(viewModel) {
        // The fragment itself is the lifecycle owner, so the observer is tied to the fragment
        // rather than to its view.
        contractedCEALoanDetails.observe(
            this@ContractedCEALoanListFragment,
            ::onContractedCEALoanDetails
        )
    }

    override fun initView() {
        setupActionBar()
        setupObservables()

        with(binding.rvLoans) {
            adapter = CEAGenericAdapter { item: AdaptableItem ->
                (item as? LoanCardItem)?.run {
                    activity?.toggleActivityLoading(true, CEAGenericLoading.LOTTIE)
                    fetchedLoanName = title
                    fetchedLoanId = loanId
                    viewModel.getContractedCEALoanDetails(loanId)
                }
            }.apply {
                setItems(
                    contractedLoans.map { loan ->
                        with(loan) {
                            // Null fields are replaced with "" or zero. loanInfo is shown only
                            // when hasPersonalLoan is exactly true, so null counts as false. A
                            // null loanDate leaves only the accession-date label.
                            LoanCardItem(
                                productName ?: "",
                                getString(R.string.personal_loan_list_advance_br),
                                if (hasPersonalLoan == true) loanInfo else null,
                                "${getString(R.string.insurance_accession_date)}${loanDate ?: ""}",
                                loanValue.orZero(),
                                authorizeCode ?: ""
                            )
                        }
                    }
                )
            }
        }
    }

    companion object {
        const val LOANS_ARGS = "LOANS_ARGS"

        fun newInstance(ceaLoans: List<CEAPersonalLoanDataEntity>): ContractedCEALoanListFragment =
            ContractedCEALoanListFragment().apply {
                arguments = Bundle().apply {
                    // The list is stored as a parcelable ArrayList under LOANS_ARGS, the same key
                    // contractedLoans reads back.
                    putParcelableArrayList(LOANS_ARGS, ceaLoans.toArrayList())
                }
            }
    }
}
