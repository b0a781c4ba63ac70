/*
 * Contract for deleting the stored signature, which reports a Boolean result through a flow.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase

import kotlinx.coroutines.flow.Flow

interface SignatureDeleteUseCase {
    suspend fun deleteBitmap(): Flow<Boolean>
}
