/*
 * Flags one recommendation item as wishlisted using ids fixed at construction, and passes other
 * variants through.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel

internal class CombineWithWishlistUpdatesItemLambda(private val wishlistIds: List<Int>) {
    suspend operator fun invoke(item: PdpRecommendationUiModel): PdpRecommendationUiModel {
        return when (item) {
            is PdpRecommendationUiModel.Item -> {
                // A non-numeric id becomes null, which never matches, so the flag is false.
                item.copy(isInWishList = item.id.toIntOrNull() in wishlistIds)
            }

            else -> {
                item
            }
        }
    }
}
