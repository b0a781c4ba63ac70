/*
 * One class implements all three signature use cases by passing each call straight to
 * SignatureRepository. A single instance can therefore be bound to any of the three interfaces.
 * The repository's flows, values and errors come back unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase

import android.graphics.Bitmap

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.repository.SignatureRepository

import java.io.File

import kotlinx.coroutines.flow.Flow

internal class SignatureUseCaseImpl(
    private val signatureRepository: SignatureRepository
) : SignatureDeleteUseCase, SignatureGetUseCase, SignatureSaveUseCase {

    /**
     * Each method adds no logic of its own, so the behaviour on a missing or failed file is the
     * repository's.
     */
    override suspend fun deleteBitmap(): Flow<Boolean> {
        return signatureRepository.deleteBitmap()
    }

    override suspend fun getBitmap(): Flow<File> {
        return signatureRepository.getBitmap()
    }

    override suspend fun saveBitmap(bitmap: Bitmap): Flow<Boolean> {
        return signatureRepository.saveBitmap(bitmap)
    }
}
