package com.cysario.appcea.ui.activity.pdp

import kotlinx.coroutines.flow.collectLatest

/**
 * Collect review paging data from the view model.
 *
 * @see PdpViewModel.review
 */
internal suspend fun PdpActivity.collectReviews() {
    // collectLatest cancels the pending submitData when a newer PagingData arrives.
    viewModel.review.collectLatest { submitReviewPages(it) }
}
