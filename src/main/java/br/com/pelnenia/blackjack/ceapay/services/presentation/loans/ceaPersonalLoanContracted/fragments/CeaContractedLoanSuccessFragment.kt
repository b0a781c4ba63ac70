/*
 * Shows a success screen with the contracted total, then loads the last invoice so its barcode can
 * be shown and copied. Title, total and installment count come from arguments written by
 * newInstance and read lazily through getExtra, so a missing or wrongly typed argument throws the
 * first time setupView touches it. initView builds the static view, subscribes to onLastInvoice
 * and only then requests the invoice. Each result goes through changeView, which either swaps the
 * loader for the barcode or shows an error dialog. Both the back press and the main button reopen
 * the loans list with GO_TO_CONTRACTED set.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments

import android.os.Bundle
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.copyTextToClipboard
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaContractedLoanSuccessBinding
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.viewModel.CeaContractedLoanSuccessViewModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import kotlin.LazyThreadSafetyMode

class CeaContractedLoanSuccessFragment : BaseFragment<CeaContractedLoanSuccessViewModel>() {

    /**
     * Lazy without locking, since the binding is only touched from the main thread by the fragment
     * itself.
     */
    override val binding: FragmentCeaContractedLoanSuccessBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCeaContractedLoanSuccessBinding.inflate(layoutInflater)
    }

    private val screenType by lazy { getExtra<ScreenType>(ARG_SCREEN_TYPE) }
    private val totalValue by lazy { getExtra<Double>(ARG_TOTAL_VALUE) }
    private val installments by lazy { getExtra<Int>(ARG_INSTALLMENTS) }

    /** Reads a required argument, failing when it is missing or of another type */
    private inline fun <reified T> getExtra(key: String): T {
        // With no arguments bundle this is null, and null fails the check below, so it throws as
        // well.
        val value = arguments?.get(key)
        // Reified T makes this a real runtime check: a Double written by putDouble passes as
        // Double, while the same key read as Int throws.
        if (value !is T) {
            throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${T::class.java}")
        }
        return value
    }

    override fun initView() {
        setupActionBar(false)
        setupView()
        setupListeners()

        // Requested after setupListeners so the observer is already registered when the result
        // arrives.
        viewModel.getLastInvoice()
    }

    override fun onActivityBackPressed(): Boolean {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
            true
        ) {
            putBoolean("GO_TO_CONTRACTED", true)
        }
        // The loans list is started first, and the base class result still decides how the back
        // press is handled.
        return super.onActivityBackPressed()
    }

    private fun setupListeners() {
        // Bound to the fragment's lifecycle; a null emission leaves the view unchanged.
        viewModel.onLastInvoice.observe(this) {
            it?.changeView()
        }
    }

    private fun setupView() = with(binding) {
        // Barcode and copy button stay hidden, with the loader running, until changeView gets a
        // result.
        tvBarcode.hide()
        btCopyBarcode.hide()
        esBarcode.show()
        esBarcode.showLoader(true)

        /** adequa Title */
        tvTitle.setText(getString(screenType.title, installments.toString()))

        /** adequa o valor total */
        tvTotalValue.setText(totalValue.toMoneyFormat())

        /** ajuste no texto do botão */
        btAdvance.buttonText(getString(screenType.btTitle))

        /** ação de reload ao tentar carregar o código de barras */
        esBarcode.onBtReloadClick(true) {
            // A retry goes through the same onLastInvoice observer, so changeView handles it like
            // the first load.
            viewModel.getLastInvoice()
        }

        /** ação do botão principal */
        btAdvance.onClick {
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity",
                true
            ) {
                putBoolean("GO_TO_CONTRACTED", true)
            }
        }
    }

    private fun Pair<StatementOpenInvoiceModel?, String?>.changeView() = with(binding) {
        val invoice = first
        // A non-null first value is success; otherwise second holds the message for the error
        // dialog.
        if (invoice != null) {
            tvBarcode.text = invoice.barcode
            tvBarcode.show()
            btCopyBarcode.show()
            esBarcode.hide()

            // Set again on every successful result, replacing the earlier listener with the latest
            // barcode.
            btCopyBarcode.onClick {
                context?.copyTextToClipboard(String.EMPTY, invoice.barcode.orEmpty())
            }
        } else {
            // Stops the loader, so the loader view no longer shows loading after a failure.
            esBarcode.showLoader(false)
            activity?.showErrorDialog(body = second)
        }
    }

    companion object {

        const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
        const val ARG_TOTAL_VALUE = "ARG_TOTAL_VALUE"
        const val ARG_INSTALLMENTS = "ARG_INSTALLMENTS"

        /**
         * installments defaults to zero, which is then formatted into the title as "0".
         */
        fun newInstance(screenType: ScreenType, totalValue: Double, installments: Int = Int.ZERO): CeaContractedLoanSuccessFragment {
            return CeaContractedLoanSuccessFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SCREEN_TYPE, screenType)
                    putDouble(ARG_TOTAL_VALUE, totalValue)
                    putInt(ARG_INSTALLMENTS, installments.orZero())
                }
            }
        }

        /**
         * Each constant pairs a title format, which takes the installment count, with a button
         * label.
         */
        enum class ScreenType(@StringRes val title: Int, @StringRes val btTitle: Int) {
            CANCEL_LOAN(
                title = R.string.cancel_loan_success_title,
                btTitle = R.string.cancel_feedback_success_bt
            ),
            ADVANCE_INSTALLMENT(
                title = R.string.advance_loan_success_title,
                btTitle = R.string.advance_loan_success_bt
            )
        }
    }
}
