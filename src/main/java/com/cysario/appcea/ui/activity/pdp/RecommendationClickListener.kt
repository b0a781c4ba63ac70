/*
 * Passes a tapped recommendation item, together with its list position, unchanged to the
 * activity's view model, with no logic of its own.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel

internal class RecommendationClickListener(private val activity: PdpActivity) :
        (Int, PdpRecommendationUiModel.Item) -> Unit {
    override fun invoke(position: Int, item: PdpRecommendationUiModel.Item) {
        activity.viewModel.onPdpRecommendationClick(position, item)
    }
}
