package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource
import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.UploadResponseRaw
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.UploadType
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Data source that uploads onboarding files as multipart parts to the onboarding APIs.
 */
class UploadRemoteDataSource(
    private val api: UploadAPI
) : BaseDataSource() {

    /**
     * The express upload sends the file under the "documento" form field, while the regular upload
     * uses "arquivo". Both pass the enum name of the upload type as the type query parameter.
     */
    fun onboardingExpressFileUpload(query: UploadType, file: File): Flow<Unit> {
        // OkHttp reads the file only when the body is written, so the file must still exist when
        // the flow runs.
        val body = file.asRequestBody("multipart/form-data".toMediaType())
        val part = MultipartBody.Part.createFormData("documento", file.name, body)

        return call {
            api.uploadOnboardingExpressFile(type = query.name, file = part)
        }
    }

    fun onboardingFileUpload(query: UploadType, file: File): Flow<UploadResponseRaw> {
        val body = file.asRequestBody("multipart/form-data".toMediaType())
        val part = MultipartBody.Part.createFormData("arquivo", file.name, body)

        return call {
            api.uploadOnboardingFile(type = query.name, file = part)
        }
    }
}
