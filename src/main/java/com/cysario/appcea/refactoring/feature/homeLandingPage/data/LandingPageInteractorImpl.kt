/*
 * Forwards landing-page requests to the repository. getGroups and getShowcaseResult wrap the call
 * in runCatching, so any exception becomes Result.failure, while getShowcase returns the value
 * directly and lets exceptions reach the caller.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data

import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.LandingPageRepository
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.ResponseGroups
import com.cysario.appcea.refactoring.feature.showcase.data.ProductPagingData

import ela.cea.app.common.BaseInteractor

class LandingPageInteractorImpl(val repository: LandingPageRepository) :
    BaseInteractor(), LandingPageInteractor {
    override suspend fun getGroups(landingPageName: String): Result<ResponseGroups> {
        // runCatching also catches CancellationException, so a cancelled coroutine yields a
        // failure instead of rethrowing.
        return runCatching {
            repository.getGroups(landingPageName)
        }
    }

    /**
     * This is the same repository call as getShowcaseResult, for callers that handle exceptions
     * themselves.
     */
    override suspend fun getShowcase(
        query: String,
        page: Int,
        pageSize: Int
    ) = repository.getShowcase(query, page, pageSize)
    override suspend fun getShowcaseResult(
        query: String,
        page: Int,
        pageSize: Int
    ): Result<ProductPagingData> {
        return runCatching {
            repository.getShowcase(query, page, pageSize)
        }
    }
}
