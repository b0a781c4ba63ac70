/*
 * Declares the Retrofit GET call that returns invoice due dates as a list of strings.
 */
package br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.data.remote

import retrofit2.http.GET

interface InvoiceDueDateAPI {
    @GET(INVOICE_DUE_DATE_API)
    suspend fun getInvoiceDueDates(): List<String>

    //END POINTS
    companion object {
        private const val INVOICE_DUE_DATE_API = "v1/vencimentos"
    }
}
