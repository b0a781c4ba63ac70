/*
 * Implements the domain repository contract by handing every call straight to a
 * BioCheckRemoteDataSource, passing the arguments through unchanged and returning the data
 * source's Flow as is.
 */
package br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.repository

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityRequest
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.BioCheckEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectEntityResponse
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.remote.BioCheckRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.repository.BioCheckRepository
import kotlinx.coroutines.flow.Flow

class BioCheckDataRepository(private val dataSource: BioCheckRemoteDataSource) :
    BioCheckRepository {
    override suspend fun checkBio(
        editFlow: String,
        checkEntityRequest: BioCheckEntityRequest
    ): Flow<BioCheckEntityResponse> {
        // No mapping, caching or error handling happens here, so what the returned Flow emits or
        // throws is decided entirely by the data source.
        return dataSource.checkBio(editFlow, checkEntityRequest)
    }

    override suspend fun getRedirect(
        editFlow: String,
        sessionId: String,
        syncId: String
    ): Flow<RedirectEntityResponse> {
        // The three ids reach the data source in the same order they arrive.
        return dataSource.getRedirect(editFlow, sessionId, syncId)
    }
}
