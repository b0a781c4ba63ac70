/*
 * Serves the domain repository contract by handing invoice due date requests straight to the
 * remote data source, returning its flow of string lists unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.repository

import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote.InvoiceDueDateRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.repository.InvoiceDueDateRepository
import kotlinx.coroutines.flow.Flow

class InvoiceDueDateDataRepository(private val dataSource: InvoiceDueDateRemoteDataSource) :
    InvoiceDueDateRepository {

    override suspend fun getInvoiceDueDates(): Flow<List<String>> = dataSource.getInvoiceDueDates()
}
