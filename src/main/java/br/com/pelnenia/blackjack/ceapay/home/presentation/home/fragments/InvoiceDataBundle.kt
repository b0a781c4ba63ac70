/*
 * Stores the given open-invoice model as a Parcelable in an argument Bundle under a fixed key that
 * the reading side must match.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel

internal class InvoiceDataBundle(
    private val model: StatementOpenInvoiceModel
) : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        arguments.putParcelable("extra_invoice_data", model)
    }
}
