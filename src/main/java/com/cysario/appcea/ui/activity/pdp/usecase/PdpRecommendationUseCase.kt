/*
 * Turns a product detail into a paged stream of recommendation UI models.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import androidx.paging.PagingData

import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO

import kotlinx.coroutines.flow.Flow

interface PdpRecommendationUseCase {
    operator fun invoke(productDetailDTO: ProductDetailDTO): Flow<PagingData<PdpRecommendationUiModel>>

    companion object {
        // Number of items in each page, available to implementations and callers of this use case.
        const val ITEMS_PER_PAGE = 10
    }
}
