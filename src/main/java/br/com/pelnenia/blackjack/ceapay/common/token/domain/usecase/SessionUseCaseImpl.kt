/*
 * Implements the session use case by sending each operation to one of two repositories: validity
 * checks to the auth repository and token validation to the session repository.
 */
package br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase

import br.com.pelnenia.blackjack.ceapay.common.token.domain.repository.SessionRemoteRepository
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import kotlinx.coroutines.flow.Flow

class SessionUseCaseImpl (private val repository: SessionRemoteRepository, private val authRepository: AuthRepository
): SessionUseCase {
    /**
     * The return type is inferred from the auth repository's method.
     */
    override fun isSessionValid() = authRepository.isSessionValid()

    override fun validateUserToken(): Flow<Unit> {
        return repository.validateUserToken()
    }
}
