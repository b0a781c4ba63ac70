/*
 * Retrofit declaration of the suggestions GET. The query goes out as a URL parameter and the key
 * as the x-api-key header. The body is parsed into AutoCompleteData and wrapped in Response so the
 * status can be checked.
 */
package com.cysario.appcea.refactoring.feature.showcase.autocomplete.api

import com.cysario.appcea.refactoring.feature.showcase.autocomplete.data.AutoCompleteData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AutoCompleteService {

    @GET("/search/autocompletes")
    suspend fun getQuerySuggestions(
        @Query("query") query: String,
        @Header("x-api-key") apiKey: String
    ): Response<AutoCompleteData>
}
