/*
 * Retrofit call that fetches a start-animation resource from a full URL and returns the raw
 * Response.
 */
package com.cysario.appcea.ui.activity.presentation.start

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface StartService {

    @GET
    suspend fun startAnimationCall(
        @Url url: String,
        @Header("If-Modified-Since") lastModificationDate: String?
    ): Response<Any>

}
