/*
 * Exposes the token validation request as a Flow by passing the API's suspend call to the base
 * class's call helper.
 */
package br.com.pelnenia.blackjack.ceapay.common.token.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import kotlinx.coroutines.flow.Flow

class SessionRemoteDataSource(private val api: ValidateUserTokenAPI) : BaseDataSource() {

    fun validateUserToken(): Flow<Unit> = call {
        api.validateUserToken()
    }
}
