/*
 * Ends the news loading state on HomeViewModel with the failure message, using "" when the
 * exception has none.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeViewModel.fetchNewsError(
    collector: FlowCollector<List<BannerModel>>,
    e: CEAException
) {
    _isFetchNewsLoadingOrError.postValue(Pair(false, e.message ?: ""))
}
