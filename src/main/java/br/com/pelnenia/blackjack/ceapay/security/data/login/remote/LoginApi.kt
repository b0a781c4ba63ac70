/*
 * Retrofit interface with two parameterless suspend GET calls, one returning the Sales Force ID
 * response and one returning UserData. Both paths are relative, so they resolve against the
 * Retrofit base URL.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.remote

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.security.providers.marketingCloud.remote.model.SalesForceIDResponse

import retrofit2.http.GET

interface LoginApi {
    @GET(SALES_FORCE_ID_API)
    suspend fun fetchSalesForceId(
    ): SalesForceIDResponse

    @GET(BASE_USERDATA_API)
    suspend fun fetchUserData(
    ): UserData

    companion object {
        private const val BASE_USERDATA_API = "VBJRFS2.1/usuario"
        private const val SALES_FORCE_ID_API = "v1/clientes/sales-force"
    }
}
