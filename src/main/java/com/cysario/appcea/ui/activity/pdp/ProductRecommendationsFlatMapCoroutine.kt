/*
 * Runs the recommendation use case for a product detail DTO and re-emits every value of the
 * resulting flow into the given collector, suspending until that flow completes.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.usecase.PdpRecommendationUseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ProductRecommendationsFlatMapCoroutine(
    private val pdpRecommendationUseCase: PdpRecommendationUseCase
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        dto: ProductDetailDTO
    ) {
        collector.emitAll(pdpRecommendationUseCase(dto))
    }
}
