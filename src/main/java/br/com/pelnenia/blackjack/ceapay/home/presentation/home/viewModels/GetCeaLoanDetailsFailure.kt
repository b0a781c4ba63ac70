/*
 * Hides the full-screen loader and posts null loan details when fetching them fails.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException

fun HomeViewModel.onGetCeaLoanDetailsFailure(e: CEAException) {
    _isFullScreenLoader.postValue(false)
    _ceaLoanDetails.postValue(null)
}
