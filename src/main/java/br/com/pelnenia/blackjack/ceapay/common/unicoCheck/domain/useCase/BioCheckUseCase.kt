/*
 * Declares the use-case contract with the same two operations and signatures as the repository, so
 * callers above the domain layer depend only on this interface.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityRequest
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectEntityResponse
import kotlinx.coroutines.flow.Flow

interface BioCheckUseCase {
    /**
     * Both methods suspend before returning a Flow, so they must be called from a coroutine.
     */
    suspend fun checkBio(
        editFlow: String,
        checkEntityRequest: BioCheckEntityRequest
    ): Flow<BioCheckEntityResponse>

    suspend fun getRedirect(
        editFlow: String,
        sessionId: String,
        syncId: String
    ): Flow<RedirectEntityResponse>
}
