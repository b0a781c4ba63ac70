/*
 * Declares a Retrofit GET to the relative path v1/termo. It sends the id as the idTermo query
 * parameter and parses the response body into a CommonTermModel.
 */
package br.com.pelnenia.blackjack.ceapay.common.terms.data.remote

import br.com.pelnenia.blackjack.ceapay.common.terms.data.model.CommonTermModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

import retrofit2.http.GET
import retrofit2.http.Query

interface TermsAPI {
    @GET(TERM_API)
    suspend fun getTerms(
        @Query("idTermo") id: String = String.EMPTY
    ): CommonTermModel

    companion object {
        private const val TERM_API = "v1/termo"
    }
}
