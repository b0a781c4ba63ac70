/*
 * Shows a grid of loans in one of two modes taken from the fragment arguments: proposed loans or
 * contracted loans. initView registers both observers, shows the loader and asks the view model to
 * load the list for the current mode. The matching observer then hides the loader and does one of
 * three things: fills the grid, shows an empty message, or shows an error dialog along with the
 * empty message. Tapping a grid item opens a details screen by class name and passes the chosen
 * loan data as extras.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.toArrayList
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentLoansListBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.ContractedLoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanType
import br.com.pelnenia.blackjack.ceapay.services.data.model.toAdaptable
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.fragments.ActiveAndAvailableLoansFragment.Companion.LoansMode
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel.LoansViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SET_MODE_GRID
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THREE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import kotlin.LazyThreadSafetyMode
import kotlin.Pair

class LoansListFragment : BaseFragment<LoansViewModel>() {

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentLoansListBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily on first use in initView. It throws IllegalArgumentException when the arguments
     * hold no LoansMode under LOAN_MODE_ARG, so the fragment must be built through newInstance.
     */
    private val loanMode by lazy {
        arguments?.get(LOAN_MODE_ARG) as? LoansMode
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$LOAN_MODE_ARG\" from type ${LoansMode::class.java}"
            )
    }

    override fun initView() {
        setupActionBar()
        setupObservables()
        binding.profileLoader.show()
        binding.rvLoans.SET_MODE_GRID(Int.THREE)
        when (loanMode) {
            LoansMode.PROPOSED -> viewModel.loadAvailableLoans()
            LoansMode.CONTRACTED -> viewModel.loadContractedLoans()
            else -> {}
        }
    }

    /**
     * Returns null and does not navigate when the LiveData has no value, its list is null, or no
     * loan matches the tapped title. The cast throws if the adapter passes anything other than an
     * ImageShortcutEntity.
     */
    private fun onAvailableLoanClicked(itemClicked: AdaptableItem): Unit? =
        (itemClicked as ImageShortcutEntity)
            .let { clicked ->
                val data = viewModel.availableLoans.value ?: return null
                val list = data.second ?: return null

                // Loans are matched by title only, so if two loans share a title, the first one in
                // the list is opened.
                val selectedLoan = list.firstOrNull {
                    clicked.title == it.title
                } ?: return null

                startActivityByName("br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoanDetailsActivity") {
                    putParcelable(
                        "loan_detail_extra",
                        selectedLoan
                    )
                }
            }

    /**
     * A null second means the load failed, and first then becomes the dialog body. An empty list
     * means the load succeeded with nothing to show.
     */
    private fun onAvailableLoans(result: Pair<String?, List<LoanDataEntity>?>) {
        binding.profileLoader.hide()
        result.second?.let {
            if (it.isEmpty()) {
                setEmptyState(getString(R.string.personal_loan_list_no_loan_available))
            } else {
                // Each emission installs a new adapter, so a later value rebuilds the grid from
                // scratch.
                binding.rvLoans.adapter = CEAGenericAdapter {
                    onAvailableLoanClicked(it)
                }.apply {
                    setItems(it.toAdaptable())
                }
            }
        } ?: setErrorState(
            getString(R.string.personal_loan_list_no_loan_available),
            result.first.orEmpty()
        )
    }

    /**
     * Only the shortcut whose title equals home_cea_loan_title navigates; a tap on any other title
     * does nothing.
     */
    private fun onContractedLoanClicked(itemClicked: AdaptableItem) {

        val cast = itemClicked as ImageShortcutEntity
        if (cast.title ==
            getString(R.string.home_cea_loan_title)
        ) {

            // Falls back to an empty list when the LiveData is empty or ceaLoan is null, so the
            // next screen always receives a list.
            val list = viewModel.contractedLoans.value?.ceaLoan.orEmpty()

            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.CeaPersonalLoanContractedActivity"
            ) {
                putParcelableArrayList("LOAN_LIST_EXTRA", list.toArrayList())
            }
        }
    }

    private fun onContractedLoans(contractedLoanDataEntities: ContractedLoanDataEntity?) {
        binding.profileLoader.hide()

        contractedLoanDataEntities?.ceaLoan
            ?.let { loan ->
                if (loan.isEmpty()) {
                    setEmptyState(getString(R.string.personal_loan_list_no_loan_contracted))
                } else {
                    // However many contracted loans exist, the grid shows a single shortcut for
                    // them. The full list is passed on only when that shortcut is tapped.
                    binding.rvLoans.adapter = CEAGenericAdapter {
                        onContractedLoanClicked(it)
                    }.apply {
                        setItems(
                            listOf(
                                ImageShortcutEntity(
                                    title = getString(R.string.home_cea_loan_title),
                                    image = LoanType.PERSONAL_LOAN.iconAsset
                                )
                            )
                        )
                    }
                }
            }
            ?: setErrorState(
                getString(R.string.personal_loan_list_no_loan_contracted)
            )
    }

    /**
     * Swaps the grid for the empty-state group and shows the message in it.
     */
    private fun setEmptyState(message: String) {
        binding.grpEmptyState.show()
        binding.tvEmptyDisclaimerTitle.text = message
        binding.rvLoans.hide()
    }

    private fun setErrorState(
        emptyStateMessage: String,
        dialogBody: String? = null
    ) {
        // activity is null when the fragment is detached. In that case no dialog appears, but the
        // empty state is still set.
        activity?.showErrorDialog(
            body = dialogBody
        )

        setEmptyState(emptyStateMessage)
    }

    private fun setupObservables() {
        viewModel.availableLoans.observe(this) { availableLoans ->
            onAvailableLoans(availableLoans)
        }
        viewModel.contractedLoans.observe(this) { contractedLoans ->
            onContractedLoans(contractedLoans)
        }
    }

    companion object {
        const val LOAN_MODE_ARG = "loan_mode_arg"

        /**
         * Stores the mode as a Serializable under LOAN_MODE_ARG, the same key loanMode reads back.
         */
        fun newInstance(loanMode: LoansMode) = LoansListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    LOAN_MODE_ARG,
                    loanMode
                )
            }
        }
    }
}
