/*
 * Domain contract for token validation, free of network or Retrofit types.
 */
package br.com.pelnenia.blackjack.ceapay.common.token.domain.repository

import kotlinx.coroutines.flow.Flow

interface SessionRemoteRepository {
    fun validateUserToken(): Flow<Unit>
}
