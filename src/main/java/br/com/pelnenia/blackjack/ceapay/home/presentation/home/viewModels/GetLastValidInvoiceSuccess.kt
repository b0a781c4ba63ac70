/*
 * Hides the full-screen loader and posts the fetched open-invoice model as the last valid invoice.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel

fun HomeViewModel.onGetLastValidInvoiceSuccess(model: StatementOpenInvoiceModel) {
    _isFullScreenLoader.postValue(false)
    _lastValidInvoice.postValue(model)
}
