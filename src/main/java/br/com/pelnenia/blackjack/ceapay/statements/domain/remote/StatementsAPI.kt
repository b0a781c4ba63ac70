/*
 * Declares the Retrofit HTTP endpoints for customer statements and invoices. Each suspend method
 * maps to one relative path plus query or body parameters, and Retrofit generates the
 * implementation that the data source calls. Paths carry no leading slash, so Retrofit resolves
 * them against the base URL it was built with. The public path constants are visible outside the
 * interface, while the invoice path is composed from two private constants.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.remote

import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.SendMailRequestBody
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementInvoiceStatus
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementMonths
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StatementsAPI {

    companion object {
        const val SEND_EMAIL_API = "v1/enviar/fatura/email"
        const val MONTHS_API = "v1/extrato/cliente/fatura/meses"
        const val INVOICE_INSTALLMENTS_API = "v1/extrato/cliente/fatura/parcela"
        const val LISTINGS_API = "v1/extrato/cliente/fatura/lancamentos"
        const val LAST_INVOICE_API = "v1/extrato/cliente/ultima/fatura"

        private const val BASE_STATEMENTS = "v1/extrato/cliente"
        /**
         * Resolves to "v1/extrato/cliente/fatura", the path used by getPayInvoiceDataByMonth.
         */
        private const val BASE_INVOICE = "$BASE_STATEMENTS/fatura"
    }

    @GET(BASE_INVOICE)
    suspend fun getPayInvoiceDataByMonth(
        @Query("periodo") period: String
    ): StatementOpenInvoiceModel

    @GET(INVOICE_INSTALLMENTS_API)
    suspend fun getInvoiceInstallments(
        @Query("dataVencimento") dueDate: String
    ): InvoiceInstallmentsModel

    @POST(SEND_EMAIL_API)
    suspend fun sendEmail(
        @Body body: SendMailRequestBody
    )

    @GET(MONTHS_API)
    suspend fun getMonths(): List<StatementMonths>

    @GET(LISTINGS_API)
    suspend fun getListings(
        @Query("dataDe") dateFrom: String? = null,
        @Query("dataAte") dateUntil: String? = null,
        @Query("id_fatura") invoiceID: String? = null,
        @Query("status") status: StatementInvoiceStatus? = null
    ): List<StatementListing>

}
