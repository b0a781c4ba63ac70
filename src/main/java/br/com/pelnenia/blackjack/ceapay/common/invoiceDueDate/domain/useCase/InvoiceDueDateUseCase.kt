/*
 * Use-case contract exposing invoice due dates as a flow of lists.
 */
package br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.useCase

import kotlinx.coroutines.flow.Flow

interface InvoiceDueDateUseCase {
    suspend fun getInvoiceDueDates(): Flow<List<String>>
}
