/*
 * Declares the Retrofit endpoints the home screen reads: account limits, follow-up items, news
 * banners, available services, the open invoice, recent statement entries and card status. Each
 * call is a suspend GET on a relative path, which Retrofit resolves against its configured base
 * URL before converting the response body into the declared model.
 */
package br.com.pelnenia.blackjack.ceapay.home.data.remote

import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementListing
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeAPI {

    @GET(LIMITS_API)
    suspend fun getLimits(): AccountValuesModel

    @GET(SEE_MORE)
    suspend fun getSeeMore(): List<SeeMoreModel>

    @GET(NEWS)
    suspend fun getNews(): List<BannerModel>

    @GET(SERVICES)
    suspend fun getServicesAvailable(): List<AvailableServicesModel>

    /**
     * With no argument the request sends ultimaFatura=true; passing false calls the same path with
     * the flag off.
     */
    @GET(INVOICE_PAY_API)
    suspend fun getPayInvoiceData(
        @Query(IS_LAST_INVOICE_TAG) isLastInvoice: Boolean = true
    ): StatementOpenInvoiceModel

    @GET(LISTINGS_API)
    suspend fun getListings(): List<StatementListing>

    @GET(CARD_STATUS)
    suspend fun getCardStatus(): CardStatusModel

    /**
     * Paths are const so they can be used inside annotations, and with no leading slash they are
     * appended to the base URL's path.
     */
    companion object {
        const val LIMITS_API = "v2/limites/cliente"
        const val SEE_MORE = "VBJRFS1.0/home/acompanhe"
        const val NEWS = "VBJRFS1.0/novidades"
        const val SERVICES = "v1/servico/disponivel"
        const val INVOICE_PAY_API = "v1/extrato/cliente/ultima/fatura"
        const val IS_LAST_INVOICE_TAG = "ultimaFatura"
        const val LISTINGS_API = "v1/extrato/cliente/fatura/ultimos/lancamentos"
        const val CARD_STATUS = "VBJRFS1.0/emprestimos/redirecionamento/conta"
    }
}
