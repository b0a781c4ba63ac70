/*
 * Displays a contracted loan's details, all taken from the fragment arguments, and routes the user
 * to the advance-installments, cancel-loan and insurance-details screens. All three navigations
 * use the same back stack name. In initView the loan id, name and details are copied into the
 * activity-scoped view model, and then the views are bound. When the details flag insurance, the
 * fragment shows the activity loading indicator and asks its own view model for insurance data.
 * The observer then hides the indicator and either keeps the data or shows an error. Create the
 * fragment through newInstance, because each argument delegate throws if its key is missing.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaContractedLoanDetailsBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEAPersonalLoanContractedDetails
import br.com.pelnenia.blackjack.ceapay.services.data.model.CeaLoanInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments.CeaContractedLoanResumeFragment.Companion.ScreenType
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaContractedLoanDetailsViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaPersonalLoanContractedViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CeaContractedLoanDetailsFragment :
    BaseFragment<CeaContractedLoanDetailsViewModel>() {

    /**
     * There is no synchronization. The first access inflates the layout with the fragment's
     * layoutInflater, and every later read returns that same binding.
     */
    override val binding: FragmentCeaContractedLoanDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaContractedLoanDetailsBinding.inflate(layoutInflater)
    }

    /**
     * This view model is scoped to the host activity, so other fragments of that activity that
     * request it see the same instance and the values assigned in initView.
     */
    private val actViewModel: CeaPersonalLoanContractedViewModel by activityViewModel()

    /**
     * Each of these three delegates reads its argument once, on first access. It throws
     * IllegalArgumentException if the argument is absent or has another type.
     */
    private val loanId: String by loanId()
    private val loanName: String by loanName()
    private val details: CEAPersonalLoanContractedDetails by details()
    /**
     * This stays null until an insurance result with data arrives. While it is null, tapping the
     * insurance "more details" link does nothing.
     */
    private var insuranceDetails: CeaLoanInsuranceDataEntity? = null

    override fun initView() {
        actViewModel.apply {
            this.loanName = this@CeaContractedLoanDetailsFragment.loanName
            this.loanDetails = this@CeaContractedLoanDetailsFragment.details
            this.loanId = this@CeaContractedLoanDetailsFragment.loanId
        }
        setupActionBar(showBack = false, title = loanName)
        setupViews()
        setupListeners()

        // hasInsurance is nullable, so only an explicit true starts the request. With null or
        // false, the loading indicator is never shown and the observer is never triggered.
        if (details.hasInsurance == true) {
            activity?.toggleActivityLoading(true)
            viewModel.getInsuranceDetails(loanId)
        }
    }

    private fun setupListeners() {
        // The fragment itself is the lifecycle owner, so results are delivered only while the
        // fragment is started.
        viewModel.onInsuranceDetails.observe(
            this,
            ::onInsuranceDetails
        )
    }

    private fun setupViews() {
        with(binding) {
            accordion.setupAccordion(
                items = details.installments?.map {
                    LabelItem(
                        label = getString(
                            R.string.cea_contracted_loan_details_installment,
                            it.installmentNumber.toString(),
                            it.installmentValue.toMoneyFormat()
                        )
                    )
                } ?: listOf(),
                title = getString(R.string.cea_contracted_loan_details_my_installments)
            )

            tvLoanValue.text = details.totalValue.toMoneyFormat()
            tvPixKey.text = details.pixKey

            insuranceGroup.isVisible = details.hasInsurance ?: false
            btCancelLoan.isVisible = details.canCancelLoan ?: false

            // Status 11 is used only when remainingInstallments holds at least one entry. A null
            // list and an empty list both give 12.
            btAdvance.setStatus(when {
                details.remainingInstallments.orEmpty().isNotEmpty() -> 11
                else -> 12
            })

            accordion.isVisible = details.installments.orEmpty().isNotEmpty()
            accordion.isExpanded = true

            // The next screen receives the remaining installments, or an empty list when they are
            // null.
            btAdvance.onClick {
                navigateTo(
                    CeaContractedLoanAdvanceInstallmentsFragment.newInstance(
                        details.remainingInstallments.orEmpty()
                    ),
                    "CONTRACTED_LOAN_BACK_STACK"
                )
            }

            btCancelLoan.onClick {
                navigateTo(
                    CeaContractedLoanResumeFragment.newInstance(ScreenType.CANCEL_LOAN),
                    "CONTRACTED_LOAN_BACK_STACK"
                )
            }

            tvInsuranceMoreDetails.setOnClickListener {
                insuranceDetails?.let {
                    navigateTo(
                        CeaContractedInsuranceDetailsFragment.newInstance(it),
                        "CONTRACTED_LOAN_BACK_STACK"
                    )
                }
            }
        }
    }

    /**
     * first carries the insurance data and second carries the error text. The loading indicator is
     * hidden in both cases. When first is null, the error dialog shows second and the early return
     * skips the assignment, so insuranceDetails keeps its previous value.
     */
    private fun onInsuranceDetails(result: Pair<CeaLoanInsuranceDataEntity?, String?>) {
        activity?.toggleActivityLoading(false)

        insuranceDetails = result.first ?: run {
            activity?.showErrorDialog(body = result.second)
            return
        }
    }

    companion object {
        /**
         * Because of the safe cast, a value stored under this key with a non-String type counts as
         * missing and throws.
         */
        private fun Fragment.loanId() = lazy {
            arguments?.get(LOAN_ID_ARG) as? String
                ?: throw IllegalArgumentException("Couldn't find extra with key \"$LOAN_ID_ARG\" from type ${String::class.java}")
        }

        private fun Fragment.loanName() = lazy {
            arguments?.get(LOAN_NAME_ARG) as? String
                ?: throw IllegalArgumentException("Couldn't find extra with key \"$LOAN_NAME_ARG\" from type ${String::class.java}")
        }

        private fun Fragment.details() = lazy {
            arguments?.get(LOAN_DETAILS_ARG) as? CEAPersonalLoanContractedDetails
                ?: throw IllegalArgumentException("Couldn't find extra with key \"$LOAN_DETAILS_ARG\" from type ${CEAPersonalLoanContractedDetails::class.java}")
        }

        const val LOAN_ID_ARG = "LOAN_ID_ARG"
        const val LOAN_NAME_ARG = "LOAN_NAME_ARG"
        const val LOAN_DETAILS_ARG = "LOAN_DETAILS_ARG"

        /**
         * These keys must match the ones the lazy delegates read. The details object is stored
         * with putParcelable and read back with a safe cast.
         */
        fun newInstance(
            ceaPersonalLoanContractedDetails: CEAPersonalLoanContractedDetails,
            fetchedLoanName: String,
            fetchedLoanId: String
        ) =
            CeaContractedLoanDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LOAN_DETAILS_ARG, ceaPersonalLoanContractedDetails)
                    putString(LOAN_NAME_ARG, fetchedLoanName)
                    putString(LOAN_ID_ARG, fetchedLoanId)
                }
            }
    }
}
