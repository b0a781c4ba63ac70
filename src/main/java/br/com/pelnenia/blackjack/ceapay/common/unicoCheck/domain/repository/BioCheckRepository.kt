/*
 * Declares the repository contract the domain layer depends on, so use cases reach the data layer
 * through this interface and not through a concrete class.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.repository

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityRequest
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectEntityResponse
import kotlinx.coroutines.flow.Flow

interface BioCheckRepository {
    suspend fun checkBio(
        editFlow: String,
        checkEntityRequest: BioCheckEntityRequest
    ): Flow<BioCheckEntityResponse>

    /**
     * Takes the same editFlow as checkBio, plus a session id and a sync id.
     */
    suspend fun getRedirect(
        editFlow: String,
        sessionId: String,
        syncId: String
    ): Flow<RedirectEntityResponse>
}
