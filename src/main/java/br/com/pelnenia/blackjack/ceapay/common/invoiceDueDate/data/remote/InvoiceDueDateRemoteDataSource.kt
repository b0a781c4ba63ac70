/*
 * Passes the due-date API request to the inherited call helper, which hands back the list as a
 * Flow.
 */
package br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource

import kotlinx.coroutines.flow.Flow

class InvoiceDueDateRemoteDataSource(private val api: InvoiceDueDateAPI) : BaseDataSource()  {
    suspend fun getInvoiceDueDates(): Flow<List<String>> = call {
        api.getInvoiceDueDates()
    }
}
