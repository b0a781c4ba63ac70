/*
 * Contract for fetching the stored signature as a File, delivered through a flow.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase

import java.io.File

import kotlinx.coroutines.flow.Flow

interface SignatureGetUseCase {
    suspend fun getBitmap(): Flow<File>
}
