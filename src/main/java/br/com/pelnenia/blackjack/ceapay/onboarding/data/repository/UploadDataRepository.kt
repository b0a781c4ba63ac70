/*
 * Uploads onboarding files through the remote data source. The regular upload's raw response is
 * turned into a domain response by the injected mapper. The express upload's flow is returned as
 * it is.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.repository

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.UploadResponseMapper
import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.UploadRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadResponse
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.UploadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Used to upload files to the onboarding host.
 *
 * @param dataSource The remote data source used to access the onboarding host.
 *
 * */
class UploadDataRepository(
    private val dataSource: UploadRemoteDataSource,
    private val mapper: UploadResponseMapper
) : UploadRepository {

    /**
     * Returns the data source flow directly, so nothing is mapped and its single Unit emission or
     * error reaches the caller unchanged.
     */
    override suspend fun onboardingExpressFileUpload(
        query: UploadType,
        file: File
    ): Flow<Unit> = dataSource.onboardingExpressFileUpload(query = query, file = file)

    /**
     * The returned flow is cold, so the upload only starts when a caller collects it.
     */
    override suspend fun onboardingFileUpload(
        query: UploadType,
        file: File
    ): Flow<UploadResponse> = flow {
        // firstOrNull takes the first emission and stops collecting, and gives null if the upload
        // flow completes without emitting.
        val rawData = dataSource.onboardingFileUpload(query = query, file = file).firstOrNull()

        // Upstream errors propagate to the collector before this line is reached.
        this@flow.emit(mapper(rawData))
    }
}
