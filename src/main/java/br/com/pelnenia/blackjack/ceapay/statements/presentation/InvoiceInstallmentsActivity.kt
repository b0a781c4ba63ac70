/*
 * Hosts the installments fragment and fills its view model from two required intent extras before
 * the fragment is shown. Both lazy extras are first read in onCreate after the base setup, so a
 * missing or wrongly typed value throws IllegalArgumentException at creation.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.InvoiceInstallmentsFragment
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.InvoiceInstallmentsViewModel

class InvoiceInstallmentsActivity : BaseContainerActivity<InvoiceInstallmentsViewModel>() {

    /**
     * Lazy instance of installments
     */
    private val installments: InvoiceInstallmentsModel by lazy {
        val extra = intent.extras?.get(EXTRA_INSTALLMENTS_SETTINGS)
        require(extra is InvoiceInstallmentsModel) { "This [installments] is required!" }
        extra
    }

    /**
     * Lazy instance of the invoice total value
     */
    private val dueValue: Double by lazy {
        val extra = intent.extras?.get(EXTRA_INVOICE_TOTAL_VALUE)
        // The total must have been stored as a Double. An Int or Float put under the same key
        // fails this check.
        require(extra is Double) { "This [dueValue] is required!" }
        extra
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The invoice value is pushed before the installments. Both updates finish before
        // navigateTo, so the view model already holds them when the fragment is handed over.
        viewModel.updateInvoiceValue(dueValue)
        viewModel.updateInstallments(installments)
        navigateTo(
            InvoiceInstallmentsFragment.newInstance(),
            INSTALLMENTS_BACK_STACK,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }

    companion object {
        const val INSTALLMENTS_BACK_STACK = "installments_back_stack"
        const val EXTRA_INSTALLMENTS_SETTINGS = "extra_installment_settings"
        const val EXTRA_INVOICE_TOTAL_VALUE = "extra_invoice_total_value"
    }
}
