/*
 * Asks the activity's view model to load more reviews.
 */
package com.cysario.appcea.ui.activity.pdp

internal class ReviewLoadMoreListener(private val activity: PdpActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.reviewLoadMore()
    }
}
