/*
 * Hosts the Pix payment fragment for one open invoice taken from the intent extra under
 * PIX_INVOICE. Unlike the other containers here, it passes the invoice straight to
 * PixPayingFragment.newInstance and calls navigateTo without animation arguments.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.PixPayingFragment

class PixPayingActivity : BaseContainerActivity<BaseViewModel>() {

    /**
     * Invoice to be paid with Pix
     */
    private val feedbackLockerType: StatementOpenInvoiceModel by lazy {
        // A missing extra yields null and fails the check, so onCreate throws
        // IllegalArgumentException when it first reads the invoice.
        val extra = intent.extras?.get(PIX_INVOICE)
        require(extra is StatementOpenInvoiceModel) {
            "Couldn't find extra with key \"$PIX_INVOICE\" from type ${StatementOpenInvoiceModel::class.java}"
        }
        extra
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(
            PixPayingFragment.newInstance(feedbackLockerType),
            PIX_PAYING_BACK_STACK
        )
    }

    companion object {
        const val PIX_PAYING_BACK_STACK = "pix_paying_back_stack"
        const val PIX_INVOICE = "pix_invoice"
    }
}
