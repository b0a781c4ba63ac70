/*
 * Ends the limits loading state on HomeViewModel and publishes the failure message, leaving the
 * last posted limits unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeViewModel.fetchLimitsError(
    collector: FlowCollector<AccountValuesModel>,
    e: CEAException
) {
    _isFetchLimitsLoadingOrError.postValue(Pair(false, e.message ?: ""))
}
