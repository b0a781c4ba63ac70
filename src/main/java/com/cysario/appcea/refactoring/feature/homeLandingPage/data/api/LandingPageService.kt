/*
 * Retrofit declaration that fetches a landing page's groups. The name fills the path segment and
 * is URL-encoded by default, and the absolute URL overrides any configured base URL.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.ResponseGroups

import retrofit2.http.GET
import retrofit2.http.Path

internal interface LandingPageService {

    @GET("https://b2c.shop.example/content/v1/views/{landingPageName}")
    suspend fun getGroups(@Path(value = "landingPageName") landingPagingName: String): ResponseGroups
}
