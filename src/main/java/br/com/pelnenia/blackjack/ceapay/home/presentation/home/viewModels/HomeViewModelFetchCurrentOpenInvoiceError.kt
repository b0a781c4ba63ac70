/*
 * Ends the open-invoice loading state on HomeViewModel and publishes the failure message.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeViewModel.fetchCurrentOpenInvoiceError(
    collector: FlowCollector<StatementOpenInvoiceModel>,
    e: CEAException
) {
    // A null message becomes "", so the second slot stays non-null, unlike the null posted on
    // success.
    _isFetchCurrentOpenInvoiceLoadingOrError.postValue(Pair(false, e.message ?: ""))
}
