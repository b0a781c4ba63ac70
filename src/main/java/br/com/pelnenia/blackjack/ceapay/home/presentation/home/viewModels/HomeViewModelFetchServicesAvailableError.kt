/*
 * Ends the available-services loading state on HomeViewModel with the failure message.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeViewModel.fetchServicesAvailableError(
    collector: FlowCollector<List<AvailableServicesModel>>,
    e: CEAException
) {
    // The message falls back to "", so an exception without text still posts a non-null error
    // slot.
    _isFetchAvailableServicesLoadingOrError.postValue(Pair(false, e.message ?: ""))
}
