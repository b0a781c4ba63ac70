/*
 * Uploads onboarding files tagged with an UploadType; the regular path yields an UploadResponse,
 * while the express path reports only completion.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import java.io.File
import kotlinx.coroutines.flow.Flow

interface UploadRepository {
    /**
     * Both methods suspend and also return a Flow, so callers need a coroutine even to get the
     * flow.
     */
    suspend fun onboardingFileUpload(
        query: UploadType,
        file: File,
    ): Flow<UploadResponse>

    suspend fun onboardingExpressFileUpload(
        query: UploadType,
        file: File,
    ): Flow<Unit>
}
