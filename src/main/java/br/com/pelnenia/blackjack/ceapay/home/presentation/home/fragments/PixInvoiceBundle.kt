/*
 * Puts the possibly null last valid invoice into an argument Bundle as a Parcelable under a fixed
 * key; a null value is stored as it is.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel

internal class PixInvoiceBundle(
    private val lastValidInvoice: StatementOpenInvoiceModel?
) : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        arguments.putParcelable("pix_invoice", lastValidInvoice)
    }
}
