/*
 * Retrofit declarations for the two document endpoints. Each is a suspending GET whose JSON is
 * parsed into TermModel, and the relative paths resolve against the Retrofit base URL.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.remote

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.model.TermModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import retrofit2.http.GET
import retrofit2.http.Query

interface TermsOfUseAPI {

    @GET(POLICY_API)
    suspend fun fetchPrivacyPolices(): TermModel

    @GET(TERM_API)
    suspend fun fetchTermsOfUse(@Query("idTermo") id: String = String.EMPTY): TermModel

    companion object {
        private const val TERM_API = "v1/termo"
        private const val POLICY_API = "v1/politica"
    }
}
