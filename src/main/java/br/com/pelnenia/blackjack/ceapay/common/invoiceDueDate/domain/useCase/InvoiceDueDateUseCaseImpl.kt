/*
 * Fulfils the use case by delegating to the injected repository, so callers receive the
 * repository's flow with no filtering or mapping added.
 */
package br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.useCase

import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.repository.InvoiceDueDateRepository
import kotlinx.coroutines.flow.Flow

class InvoiceDueDateUseCaseImpl(private val repository: InvoiceDueDateRepository) :
    InvoiceDueDateUseCase {

    override suspend fun getInvoiceDueDates(): Flow<List<String>> =
        repository.getInvoiceDueDates()
}
