/*
 * Hides the full-screen loader and posts card status as the model with no error.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel

fun HomeViewModel.onGetCardStatusSuccess(model: CardStatusModel) {
    _isFullScreenLoader.postValue(false)
    _cardStatus.postValue(model to null)
}
