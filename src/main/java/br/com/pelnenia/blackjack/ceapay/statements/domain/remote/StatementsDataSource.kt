/*
 * Wraps each StatementsAPI request in the call helper inherited from BaseDataSource, so callers
 * get that helper's return type rather than the raw response body.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.SendMailRequestBody

class StatementsDataSource(
    private val api: StatementsAPI
) : BaseDataSource() {

    suspend fun getInvoiceByMonth(month: String) = call { api.getPayInvoiceDataByMonth(month) }

    suspend fun getInvoiceInstallments(dueDate: String) = call { api.getInvoiceInstallments(dueDate) }

    /**
     * Only id_fatura is sent: the date and status filters keep their null defaults and are omitted
     * from the query string.
     */
    suspend fun getListingsByInvoice(invoiceID: String) = call { api.getListings(invoiceID = invoiceID) }

    suspend fun getMonths() = call { api.getMonths() }

    suspend fun sendEmailUsingBody(body: SendMailRequestBody) = call { api.sendEmail(body) }
}
