/*
 * Defines the repository contract for statement data, which StatementDataRepository fulfils by
 * delegating every call to a data source.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.repository

import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.SendMailRequestBody
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementMonths
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.Flow

/**
 * Every method is suspend and also returns a Flow, so a caller must call it from a coroutine and
 * then collect the result to receive any values.
 */
interface StatementsRepository {
    suspend fun getInvoiceInstallments(dueDate: String): Flow<InvoiceInstallmentsModel>
    suspend fun getInvoiceByMonth(month: String): Flow<StatementOpenInvoiceModel>
    suspend fun getListingsByInvoice(invoiceID: String): Flow<List<StatementListing>>
    suspend fun getMonths(): Flow<List<StatementMonths>>
    suspend fun sendEmailUsingBody(body: SendMailRequestBody): Flow<Unit>
}
