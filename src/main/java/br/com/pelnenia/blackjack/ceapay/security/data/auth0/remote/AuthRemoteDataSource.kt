/*
 * Exposes the AuthApi login and refresh calls as Flows. Each call is wrapped by the call helper
 * inherited from SecureDataSource.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.auth0.remote

import br.com.pelnenia.blackjack.ceapay.security.bases.SecureDataSource
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthBody
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import kotlinx.coroutines.flow.Flow

class AuthRemoteDataSource(
    private val auth: AuthApi
) : SecureDataSource() {

    fun requestToken(body: AuthBody): Flow<AuthEntity> = call { auth.requestToken(body) }

    fun refreshToken(body: AuthBody): Flow<AuthEntity> = call { auth.refreshToken(body) }
}
