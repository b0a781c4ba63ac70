/*
 * Passes a wishlist click on a recommendation item, with its list position, to the activity's view
 * model handler for recommendation wishlist clicks.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel

internal class RecommendationWishlistListener(private val activity: PdpActivity) :
        (Int, PdpRecommendationUiModel.Item, Boolean) -> Unit {
    override fun invoke(position: Int, item: PdpRecommendationUiModel.Item, isAdded: Boolean) {
        activity.viewModel.onRecommendationWishlistClick(position, item)
    }
}
