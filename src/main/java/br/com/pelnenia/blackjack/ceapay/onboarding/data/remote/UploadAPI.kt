/*
 * Declares two Retrofit multipart POSTs that each upload one onboarding file, with the document
 * type sent as a query parameter whose name differs between them.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.remote

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.UploadResponseRaw
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadAPI {

    @Multipart
    @POST(UPLOAD_DOCUMENT)
    suspend fun uploadOnboardingFile(
        @Query("tipoArquivoUpload") type: String,
        @Part file: MultipartBody.Part
    ): UploadResponseRaw

    /**
     * With no declared return type this returns Unit, so success shows only as returning without
     * an exception, and unlike uploadOnboardingFile no response body is read.
     */
    @Multipart
    @POST(UPLOAD_EXPRESS_DOCUMENT)
    suspend fun uploadOnboardingExpressFile(
        @Query("tipoDocumento") type: String,
        @Part file: MultipartBody.Part
    )

    /**
     * Both paths are relative and are resolved against the base URL of the Retrofit instance.
     */
    companion object {
        const val UPLOAD_DOCUMENT = "v1/upload"
        const val UPLOAD_EXPRESS_DOCUMENT = "VBJRFS1.0/express/upload"
    }
}
