/*
 * Ends the see-more loading state on HomeViewModel and posts the failure message, leaving the list
 * already posted as it was.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeViewModel.fetchSeeMoreError(
    collector: FlowCollector<List<SeeMoreModel>>,
    e: CEAException
) {
    _isFetchSeeMoreLoadingOrError.postValue(Pair(false, e.message ?: ""))
}
