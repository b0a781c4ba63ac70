/*
 * Implements the use case by forwarding each call unchanged to the injected BioCheckRepository,
 * such as BioCheckDataRepository, which forwards it again to the remote data source; this layer
 * adds no validation or transformation.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityRequest
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.repository.BioCheckRepository
import kotlinx.coroutines.flow.Flow

class BioCheckUseCaseImpl(private val bioCheckRepository: BioCheckRepository) : BioCheckUseCase {
    override suspend fun checkBio(
        editFlow: String,
        checkEntityRequest: BioCheckEntityRequest
    ): Flow<BioCheckEntityResponse> {
        // Returns the repository's Flow itself without wrapping it, so error handling is left to
        // whoever collects it.
        return bioCheckRepository.checkBio(editFlow, checkEntityRequest)
    }

    override suspend fun getRedirect(
        editFlow: String,
        sessionId: String,
        syncId: String
    ): Flow<RedirectEntityResponse> {
        // The arguments are passed on in their original order.
        return bioCheckRepository.getRedirect(editFlow, sessionId, syncId)
    }
}
