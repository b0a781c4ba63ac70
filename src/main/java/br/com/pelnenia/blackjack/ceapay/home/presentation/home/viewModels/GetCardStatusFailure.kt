/*
 * Hides the full-screen loader and posts card status as no model plus the exception's error
 * message.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException

fun HomeViewModel.onGetCardStatusFailure(e: CEAException) {
    _isFullScreenLoader.postValue(false)
    _cardStatus.postValue(null to e.errorMessage)
}
