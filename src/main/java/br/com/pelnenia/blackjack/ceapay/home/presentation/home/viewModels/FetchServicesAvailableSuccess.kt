/*
 * Handles a successful services fetch by posting the loading/error pair as false with no error,
 * then posting the list.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel

fun HomeViewModel.onFetchServicesAvailableSuccess(list: List<AvailableServicesModel>) {
    _isFetchAvailableServicesLoadingOrError.postValue(false to null)
    _availableServices.postValue(list)
}
