/*
 * Contract for turning a product search model into a paged stream of products that a consumer
 * collects as it scrolls.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase

import androidx.paging.PagingData
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.FiniteScrollSearchModel
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import kotlinx.coroutines.flow.Flow

interface FiniteScrollUseCase {
    operator fun invoke(model: FiniteScrollSearchModel): Flow<PagingData<ProductData>>
}
