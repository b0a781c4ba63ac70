/*
 * Builds a paged product stream for a search model by wrapping FiniteScrollPagingSource in a Pager
 * and returning the Pager's flow. Pages are fetched only as the flow is collected. The first load
 * asks for 20 items, and later loads ask for the source's page size.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.pelnenia.appb2c.analytics.Analytics
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.LandingPageInteractor
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.FiniteScrollPagingSource
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.FiniteScrollSearchModel
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import kotlinx.coroutines.flow.Flow

class FiniteScrollUseCaseImpl(
    val interactor: LandingPageInteractor,
    val analytics: Analytics
) : FiniteScrollUseCase {
    override fun invoke(
        model: FiniteScrollSearchModel
    ): Flow<PagingData<ProductData>> {
        // A new Pager is built on each call, so each invocation yields an independent stream. The
        // Pager runs the factory lambda again on every invalidation, and each fresh source reuses
        // the same interactor, model and analytics. Placeholders are off, and a further page is
        // requested once collection comes within 10 items of the loaded end.
        return Pager(
            config = PagingConfig(
                pageSize = FiniteScrollPagingSource.PAGE_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                FiniteScrollPagingSource(
                    interactor = interactor,
                    model = model,
                    analytics = analytics
                )
            }
        ).flow
    }
}
