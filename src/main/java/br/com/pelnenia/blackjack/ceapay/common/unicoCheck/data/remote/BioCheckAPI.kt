/*
 * Retrofit interface with two suspend endpoints: a POST that submits a selfie for a flow, and a
 * GET that reads the redirect status by session and sync id.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityRequest
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectEntityResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BioCheckAPI {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL.
     */
    @POST(BIO_API)
    suspend fun checkBio(
        @Query("fluxo") editFLow: String,
        @Body bioCheckEntityRequest: BioCheckEntityRequest,
    ): BioCheckEntityResponse

    /**
     * All three query values are non-null here, unlike the nullable ids in the request body.
     */
    @GET(REDIRECT_API)
    suspend fun getRedirect(
        @Query("fluxo") editFLow: String,
        @Query("sessionId") sessionId: String,
        @Query("syncId") syncId: String,
    ): RedirectEntityResponse


    companion object {
        private const val BIO_API = "VBJRFS2.1/autorizacao"
        private const val REDIRECT_API = "VBJRFS2.2/status"
    }
}
