/*
 * Adapts the statements data source to the StatementsRepository contract by forwarding each call
 * with its argument unchanged and returning the source's Flow as is. No mapping, caching or error
 * handling sits in between, so any failure raised by the source's flows reaches the collector
 * directly.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.repository

import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.SendMailRequestBody
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementMonths
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.remote.StatementsDataSource
import kotlinx.coroutines.flow.Flow

class StatementDataRepository(
    private val dataSource: StatementsDataSource
) : StatementsRepository {

    override suspend fun getInvoiceInstallments(dueDate: String): Flow<InvoiceInstallmentsModel> =
        dataSource.getInvoiceInstallments(dueDate)

    override suspend fun getInvoiceByMonth(month: String): Flow<StatementOpenInvoiceModel> =
        dataSource.getInvoiceByMonth(month)

    override suspend fun getListingsByInvoice(invoiceID: String): Flow<List<StatementListing>> =
        dataSource.getListingsByInvoice(invoiceID)

    override suspend fun getMonths() : Flow<List<StatementMonths>> = dataSource.getMonths()

    /**
     * The Flow<Unit> carries no data, so a caller learns the outcome of the send only from the
     * flow emitting or failing.
     */
    override suspend fun sendEmailUsingBody(body: SendMailRequestBody): Flow<Unit> = dataSource.sendEmailUsingBody(body)
}
