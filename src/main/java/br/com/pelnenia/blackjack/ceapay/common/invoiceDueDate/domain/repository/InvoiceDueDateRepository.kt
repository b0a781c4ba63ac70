/*
 * Contract for fetching invoice due dates as a flow of string lists.
 */
package br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.repository

import kotlinx.coroutines.flow.Flow

interface InvoiceDueDateRepository {

    suspend fun getInvoiceDueDates(): Flow<List<String>>
}
