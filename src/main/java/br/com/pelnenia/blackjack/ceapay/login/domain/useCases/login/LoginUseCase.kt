/*
 * Contract for the login session. It exposes nullable user fields, logs in with credentials,
 * fetches user data, and clears either the whole session or only the token.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.login

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.Credentials
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import kotlinx.coroutines.flow.Flow

interface LoginUseCase {
    val userName: String?
    val userEmail: String?
    val userCPF: String?
    val userId: String?

    fun login(credentials: Credentials): Flow<UserData>
    fun fetchUserData(): Flow<UserData>
    fun clearSession()
    fun clearToken()
}
