package com.cysario.appcea.ui.activity.pdp

import kotlinx.coroutines.flow.collectLatest

/**
 * Collect recommendation paging data from the view model.
 *
 * @see PdpViewModel.productRecommendations
 */
internal suspend fun PdpActivity.collectRecommendations() {
    // When productRecommendations is null, nothing is collected and this returns at once.
    viewModel.productRecommendations?.collectLatest { submitRecommendationPages(it) }
}
