/*
 * Forwards each API call through the inherited call helper and returns the resulting Flow for
 * callers to collect. Arguments pass straight through, and the edit flow string becomes the
 * "fluxo" query.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityRequest
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectEntityResponse
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import kotlinx.coroutines.flow.Flow

class BioCheckRemoteDataSource(
    private val api: BioCheckAPI
) : BaseDataSource() {
    /**
     * Returns whatever Flow the call helper builds around the POST, with the request body
     * unchanged.
     */
    suspend fun checkBio(
        editFlow: String,
        bioCheckEntityRequest: BioCheckEntityRequest
    ): Flow<BioCheckEntityResponse> {
        return call {
            api.checkBio(
                editFlow,
                bioCheckEntityRequest
            )
        }
    }

    /**
     * All three arguments are plain Strings, so their order must stay editFlow, sessionId, syncId
     * to match the API; a swap would still compile.
     */
    suspend fun getRedirect(
        editFlow: String,
        sessionId: String,
        syncId: String,
    ): Flow<RedirectEntityResponse> {
        return call {
            api.getRedirect(
                editFlow,
                sessionId,
                syncId
            )
        }
    }
}
