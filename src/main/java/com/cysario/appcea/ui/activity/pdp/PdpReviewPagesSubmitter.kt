package com.cysario.appcea.ui.activity.pdp

import androidx.paging.PagingData

import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel

/**
 * Pass review paging data to the review adapter.
 *
 * @param data the paging data from the view model.
 * @see PdpViewModel.review
 */
internal suspend fun PdpActivity.submitReviewPages(data: PagingData<PdpReviewUiModel>) {
    // submitData suspends until a newer generation or cancellation replaces this one.
    pdpReviewAdapter.submitData(data)
}
