/*
 * Refreshes the wishlist flags across paged recommendations by mapping each element through the
 * single-item combiner.
 */
package com.cysario.appcea.ui.activity.pdp

import androidx.paging.PagingData
import androidx.paging.map
import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel

internal class CombineWithWishlistUpdatesLambda {

    suspend operator fun invoke(
        recommendations: PagingData<PdpRecommendationUiModel>,
        wishlistIds: List<Int>
    ): PagingData<PdpRecommendationUiModel> {
        // One combiner holds the ids, and paging applies the mapping as pages are collected.
        return recommendations
            .map(CombineWithWishlistUpdatesItemLambda(wishlistIds)::invoke)
    }
}
