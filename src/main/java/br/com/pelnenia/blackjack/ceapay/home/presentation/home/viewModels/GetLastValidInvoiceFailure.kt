/*
 * Hides the full-screen loader and posts a null last valid invoice when fetching fails.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException

fun HomeViewModel.onGetLastValidInvoiceFailure(e: CEAException) {
    _isFullScreenLoader.postValue(false)
    _lastValidInvoice.postValue(null)
}
