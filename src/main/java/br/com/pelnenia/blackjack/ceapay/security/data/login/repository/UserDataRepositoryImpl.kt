/*
 * Implements UserDataRepository by forwarding each method directly to LoginRemoteDataSource, with
 * no caching or mapping in between.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.repository

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.security.data.login.remote.LoginRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.login.UserDataRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.marketingCloud.remote.model.SalesForceIDResponse

import kotlinx.coroutines.flow.Flow

class UserDataRepositoryImpl(
    private val remoteDataSource: LoginRemoteDataSource
) : UserDataRepository {
    override suspend fun fetchUserData(): Flow<UserData> = remoteDataSource.fetchUserData()

    /**
     * The marketing-cloud key is fetched as the Sales Force ID response, so this method name
     * differs from the data-source method it forwards to.
     */
    override fun getMarketCloudKey(): Flow<SalesForceIDResponse> = remoteDataSource.fetchSalesForceId()
}
