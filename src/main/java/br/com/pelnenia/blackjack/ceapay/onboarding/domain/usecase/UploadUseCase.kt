/*
 * Contract for onboarding file uploads. The regular path yields an UploadResponse, and the express
 * path only signals completion with Unit.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType

import java.io.File

import kotlinx.coroutines.flow.Flow

interface UploadUseCase {
    suspend fun onboardingFileUpload(file: File, type: UploadType): Flow<UploadResponse>

    suspend fun onboardingExpressFileUpload(file: File, type: UploadType): Flow<Unit>
}
