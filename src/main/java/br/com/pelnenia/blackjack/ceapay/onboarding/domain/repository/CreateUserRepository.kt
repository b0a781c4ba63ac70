package br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.CreateUserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Operações com a API referentes à criação de usuários.
 */
interface CreateUserRepository {
    /**
     * Returns no payload; callers only see emission, completion or error.
     */
    fun createUser(data: CreateUserEntity): Flow<Unit>
}
