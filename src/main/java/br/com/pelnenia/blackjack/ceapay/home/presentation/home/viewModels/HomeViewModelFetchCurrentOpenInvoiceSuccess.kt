/*
 * Publishes a fetched open invoice on HomeViewModel, first posting a pair with loading false and a
 * null error, then the invoice.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel

suspend fun HomeViewModel.fetchCurrentOpenInvoiceSuccess(model: StatementOpenInvoiceModel) {
    _isFetchCurrentOpenInvoiceLoadingOrError.postValue(Pair(false, null))
    _currentInvoice.postValue(model)
}
