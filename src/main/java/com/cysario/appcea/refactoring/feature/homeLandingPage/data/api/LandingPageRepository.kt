/*
 * Contract for loading landing page groups by page name, and paged showcase products for a query
 * string with a page number and size.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.ResponseGroups
import com.cysario.appcea.refactoring.feature.showcase.data.ProductPagingData

interface LandingPageRepository {

    suspend fun getGroups(landingPageName: String): ResponseGroups

    suspend fun getShowcase(queryStr: String, page: Int, pageSize: Int): ProductPagingData
}
