/*
 * Sends both regular and express onboarding uploads to UploadRepository and returns the
 * repository's flows directly.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.UploadRepository

import java.io.File

import kotlinx.coroutines.flow.Flow

class UploadUseCaseImpl(
    private val repository: UploadRepository
) : UploadUseCase {

    override suspend fun onboardingFileUpload(file: File, type: UploadType): Flow<UploadResponse> {
        // The repository takes type before file, the reverse of this interface's order, so the
        // arguments are swapped when forwarded.
        return repository.onboardingFileUpload(type, file)
    }

    override suspend fun onboardingExpressFileUpload(file: File, type: UploadType): Flow<Unit> {
        return repository.onboardingExpressFileUpload(type, file)
    }
}
