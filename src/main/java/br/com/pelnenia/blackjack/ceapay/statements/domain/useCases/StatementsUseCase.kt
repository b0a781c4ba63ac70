/*
 * Declares the use-case contract for statements, whose five methods match the signatures of
 * StatementsRepository one for one.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.useCases

import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.SendMailRequestBody
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementMonths
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import kotlinx.coroutines.flow.Flow

/**
 * Keys such as dueDate, month and invoiceID are plain Strings, so their expected format is set by
 * whatever implementation receives them, not by this interface.
 */
interface StatementsUseCase {
    suspend fun getInvoiceInstallments(dueDate: String): Flow<InvoiceInstallmentsModel>
    suspend fun getInvoiceByMonth(month: String): Flow<StatementOpenInvoiceModel>
    suspend fun getListingsByInvoice(invoiceID: String): Flow<List<StatementListing>>
    suspend fun getMonths(): Flow<List<StatementMonths>>
    suspend fun sendEmailUsingBody(body: SendMailRequestBody): Flow<Unit>
}
