/*
 * Use case contract that requests a token from a raw email string.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials

import kotlinx.coroutines.flow.Flow

interface EmailVtexUseCase {
    fun generateToken(params: String): Flow<Unit>
}
