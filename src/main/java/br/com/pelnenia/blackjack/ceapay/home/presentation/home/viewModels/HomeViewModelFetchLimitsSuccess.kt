/*
 * Publishes fetched account limits after posting loading false with a null error, which marks
 * success.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel

suspend fun HomeViewModel.fetchLimitsSuccess(model: AccountValuesModel) {
    _isFetchLimitsLoadingOrError.postValue(Pair(false, null))
    _limits.postValue(model)
}
