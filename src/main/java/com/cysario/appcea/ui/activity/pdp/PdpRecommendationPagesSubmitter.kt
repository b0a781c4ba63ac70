package com.cysario.appcea.ui.activity.pdp

import androidx.paging.PagingData

import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel

/**
 * Pass recommendation paging data to the recommendation adapter.
 *
 * @param data the paging data from the view model.
 * @see PdpViewModel.productRecommendations
 */
internal suspend fun PdpActivity.submitRecommendationPages(data: PagingData<PdpRecommendationUiModel>) {
    // Suspends while this generation is shown; a later submission or cancellation ends the call.
    pdpRecommendationAdapter.submitData(data)
}
