/*
 * Implements the landing page repository by delegating to Retrofit services. Groups come from
 * LandingPageService, and showcase pages come from ShowcaseServiceNew.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.FeatureSearch

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.ResponseGroups
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseService
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseServiceNew
import com.cysario.appcea.refactoring.feature.showcase.data.ProductPagingData

import org.koin.core.component.KoinComponent

internal class LandingPageRepositoryImpl(
    private val landingPageService: LandingPageService,
    private val showcaseService: ShowcaseService,
    private val showcaseServiceNew: ShowcaseServiceNew,
    remoteConfigProvider: FirebaseRemoteConfigProvider
) : LandingPageRepository, KoinComponent {

    private val apiKey by lazy {
        val type = object : TypeToken<FeatureSearch>() {}.type
        Gson().fromJson<FeatureSearch?>(remoteConfigProvider.getString("search"), type)
            ?.let { featureSearch ->
                featureSearch.settings?.apiKey
            }.orEmpty()
    }

    override suspend fun getGroups(landingPageName: String): ResponseGroups {
        // A blank name, whether empty or whitespace-only, falls back to the home endpoint, so the
        // request path always has a segment.
        val landingPagingName = landingPageName.ifBlank { HOME_ENDPOINT }
        return landingPageService.getGroups(landingPagingName)
    }

    override suspend fun getShowcase(queryStr: String, page: Int, pageSize: Int): ProductPagingData {
        // Passes the query as the fourth argument, with nulls in the first and last slots. Page
        // and pageSize are forwarded unchanged, so keys starting at 0 from the paging source reach
        // the service as given.
        return showcaseServiceNew.getShowcase(null, page, pageSize, queryStr, null)
    }

    companion object {
        private const val HOME_ENDPOINT = "home"
    }
}
