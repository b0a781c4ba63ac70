/*
 * Contract for storing a signature Bitmap, which reports a Boolean result through a flow.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase

import android.graphics.Bitmap

import kotlinx.coroutines.flow.Flow

interface SignatureSaveUseCase {
    suspend fun saveBitmap(bitmap: Bitmap): Flow<Boolean>
}
