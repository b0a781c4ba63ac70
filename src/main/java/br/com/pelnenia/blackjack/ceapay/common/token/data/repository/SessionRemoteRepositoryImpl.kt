/*
 * Data-layer implementation of the domain session repository, handing token validation straight to
 * the remote data source.
 */
package br.com.pelnenia.blackjack.ceapay.common.token.data.repository

import br.com.pelnenia.blackjack.ceapay.common.token.data.remote.SessionRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.token.domain.repository.SessionRemoteRepository
import kotlinx.coroutines.flow.Flow

class SessionRemoteRepositoryImpl(
    private val dataSource: SessionRemoteDataSource
) : SessionRemoteRepository {

    /**
     * Returns the data source's Flow unchanged, with no mapping, caching or error handling.
     */
    override fun validateUserToken(): Flow<Unit> {
        return dataSource.validateUserToken()
    }

}
