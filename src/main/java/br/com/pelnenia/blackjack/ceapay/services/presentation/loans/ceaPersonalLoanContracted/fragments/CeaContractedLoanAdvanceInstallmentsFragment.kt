/*
 * Lets the user pick one installment of a contracted loan to pay in advance, then moves on to the
 * resume screen. The installments arrive in the arguments as an ArrayList and fill a radio group,
 * with one option per installment in list order. Choosing an option stores it in
 * selectedInstallment, shows its value as money and activates the proceed button. Proceeding
 * passes that selection to CeaContractedLoanResumeFragment in ADVANCE_INSTALLMENT mode on the
 * contracted-loan back stack.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.toArrayList
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaContractedLoanAdvanceInstallmentsBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.ContractedCEAPersonalLoanInstallment
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.CeaPersonalLoanContractedActivity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.padZeros
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

class CeaContractedLoanAdvanceInstallmentsFragment : BaseFragment<BaseViewModel>() {
    companion object {
        internal const val ARGS_INSTALLMENTS = "ARGS_INSTALLMENTS"

        /**
         * The list is copied to an ArrayList because putParcelableArrayList only accepts that
         * type.
         */
        fun newInstance(installments: List<ContractedCEAPersonalLoanInstallment>): CeaContractedLoanAdvanceInstallmentsFragment {
            return CeaContractedLoanAdvanceInstallmentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARGS_INSTALLMENTS, installments.toArrayList())
                }
            }
        }
    }

    /**
     * A missing argument, or one that is not an ArrayList, throws IllegalArgumentException on
     * first access in initView.
     */
    private val installments by lazy {
        arguments?.get(ARGS_INSTALLMENTS) as? ArrayList<ContractedCEAPersonalLoanInstallment>
            ?: throw IllegalArgumentException("Couldn't find extra with key \"$ARGS_INSTALLMENTS\" from type ${ArrayList::class.java}")
    }

    override val binding: FragmentCeaContractedLoanAdvanceInstallmentsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaContractedLoanAdvanceInstallmentsBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Stays null until the radio-group callback stores a choice, and that callback is the only
     * place that assigns it.
     */
    private var selectedInstallment: ContractedCEAPersonalLoanInstallment? = null
    override fun initView() {
        with(binding) {
            btProceed.onClick {
                navigateTo(
                    CeaContractedLoanResumeFragment.newInstance(
                        CeaContractedLoanResumeFragment.Companion.ScreenType.ADVANCE_INSTALLMENT,
                        selectedInstallment
                    ),
                    backStack = CeaPersonalLoanContractedActivity.CONTRACTED_LOAN_BACK_STACK
                )
            }
            // Shows a zero amount until a selection replaces it.
            tvInstallmentsResumeValue.text = Double.ZERO.toMoneyFormat()
            // Each label is the installment number run through padZeros(Int.TWO), followed by the
            // installments string. Because options are built in list order, a radio position
            // matches the list index used in the callback.
            rgInstallments.setupWithString(
                items = installments.map {
                    "${it.installmentNumber?.padZeros(Int.TWO)} ${getString(R.string.installments)}"
                },
                showDivider = true
            ) { _, pos ->
                installments.getOrNull(pos)?.let {
                    // getOrNull skips positions outside the list, so the previous selection,
                    // amount and button state stay unchanged in that case.
                    selectedInstallment = it
                    tvInstallmentsResumeValue.text = selectedInstallment?.installmentValue.toMoneyFormat()
                    // Enables proceed once a choice has been stored, so the resume screen receives
                    // that installment.
                    btProceed.activate()
                }
            }
        }
    }
}
