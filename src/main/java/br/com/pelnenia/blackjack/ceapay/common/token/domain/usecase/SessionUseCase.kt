/*
 * Contract exposing session validity as Flow<Boolean> and token validation as Flow<Unit>.
 */
package br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase

import kotlinx.coroutines.flow.Flow

interface SessionUseCase {
    fun isSessionValid(): Flow<Boolean>
    fun validateUserToken(): Flow<Unit>
}
