/*
 * Retrofit interface that fetches one information screen by its numeric page id.
 */
package br.com.pelnenia.blackjack.ceapay.common.info.data.remote

import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import retrofit2.http.GET
import retrofit2.http.Path

interface GenericScreenInfoAPI {

    companion object {
        private const val BASE_INFOS_ENDPOINT = "v1/obter-informacao-parametros/{id}"
    }

    @GET(BASE_INFOS_ENDPOINT)
    suspend fun getScreenData(
        @Path("id") pageId: Int
    ): InformationScreenEntity
}
