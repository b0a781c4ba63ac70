/*
 * Adapts StatementsRepository results into cold Flows for the statements queries and the mail
 * request. Four methods wrap a repository result in a flow builder and emit whatever value
 * onSuccess passes to its block, while getInvoiceInstallments returns the repository's own Flow as
 * is.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.useCases

import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.SendMailRequestBody
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementMonths
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.repository.StatementsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StatementsUseCaseImpl(private val repository: StatementsRepository) : StatementsUseCase {

    /**
     * The repository call runs only when the flow is collected, and again on every collection; if
     * onSuccess never calls its block, the flow completes empty.
     */
    override suspend fun getInvoiceByMonth(month: String): Flow<StatementOpenInvoiceModel> = flow {
        repository.getInvoiceByMonth(month).onSuccess {
            emit(it)
        }
    }

    /**
     * With no onSuccess unwrapping, collectors get exactly the repository Flow's items and errors.
     */
    override suspend fun getInvoiceInstallments(dueDate: String): Flow<InvoiceInstallmentsModel> =
        repository.getInvoiceInstallments(dueDate)

    override suspend fun getListingsByInvoice(invoiceID: String): Flow<List<StatementListing>> = flow {
        repository.getListingsByInvoice(invoiceID).onSuccess {
            emit(it)
        }
    }

    override suspend fun getMonths(): Flow<List<StatementMonths>> = flow {
        repository.getMonths().onSuccess{
            emit(it)
        }
    }

    /**
     * Collectors see one Unit item when onSuccess runs its block; otherwise the flow completes
     * with none.
     */
    override suspend fun sendEmailUsingBody(body: SendMailRequestBody): Flow<Unit> = flow {
        repository.sendEmailUsingBody(body).onSuccess {
            emit(it)
        }
    }
}
