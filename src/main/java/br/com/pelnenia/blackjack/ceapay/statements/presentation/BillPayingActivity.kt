/*
 * Reads an open invoice from the launching intent and shows it in a bill-paying fragment. The base
 * onCreate runs first, then StatementsInitializer.init(). The invoice is then copied into the new
 * fragment's arguments under the same key it arrived with, and navigateTo hosts the fragment on
 * the bill back stack.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.statements.di.StatementsInitializer
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.BillPayingFragment
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.BillPayingViewModel

class BillPayingActivity : BaseContainerActivity<BillPayingViewModel>() {

    /**
     * Lazy instance of the open invoice data
     */
    val invoiceData: StatementOpenInvoiceModel by lazy {
        val extra = intent.extras?.get("extra_invoice_data")
        // When the intent has no extras, extra is null and fails this type check. A launch without
        // the invoice therefore throws IllegalArgumentException when onCreate first reads
        // invoiceData.
        require(extra is StatementOpenInvoiceModel) {
            "Couldn't find extra with key \"extra_invoice_data\" from type ${StatementOpenInvoiceModel::class.java}"
        }
        extra
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatementsInitializer.init()
        BillPayingFragment.newInstance().apply {
            arguments = Bundle().apply {
                putParcelable("extra_invoice_data", invoiceData)
            }
        }.also {
            navigateTo(
                it, BILL_BACK_STACK, enterAnimation = 0, exitAnimation = 0
            )
        }
    }

    companion object {
        const val BILL_BACK_STACK = "bill_back_stack"
    }

}
