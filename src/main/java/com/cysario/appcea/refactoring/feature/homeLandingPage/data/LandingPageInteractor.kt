/*
 * Declares suspend calls for a landing page's groups and for paged showcase products; the Result
 * variants return failure as a value.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.ResponseGroups
import com.cysario.appcea.refactoring.feature.showcase.data.ProductPagingData

interface LandingPageInteractor {
    suspend fun getGroups(landingPageName: String): Result<ResponseGroups>
    suspend fun getShowcase(query: String, page: Int, pageSize: Int) : ProductPagingData
    suspend fun getShowcaseResult(query: String, page: Int, pageSize: Int): Result<ProductPagingData>
}
