/*
 * Hands each LoginApi request as a lambda to the inherited call helper, which returns it as a
 * Flow. fetchUserData is declared suspend and fetchSalesForceId is not, so only the first needs a
 * coroutine to obtain its Flow.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.remote

import br.com.pelnenia.blackjack.ceapay.security.bases.SecureDataSource
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.security.providers.marketingCloud.remote.model.SalesForceIDResponse

import kotlinx.coroutines.flow.Flow

class LoginRemoteDataSource(
    private val api: LoginApi
) : SecureDataSource() {
    fun fetchSalesForceId(): Flow<SalesForceIDResponse> = call { api.fetchSalesForceId() }

    suspend fun fetchUserData(): Flow<UserData> = call { api.fetchUserData() }
}
