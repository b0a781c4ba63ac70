/*
 * Passes a review id and the upvote flag unchanged to the view model.
 */
package com.cysario.appcea.ui.activity.pdp

internal class ReviewUpvoteListener(private val activity: PdpActivity) : (String, Boolean) -> Unit {
    override fun invoke(reviewId: String, isUpvote: Boolean) {
        activity.viewModel.upvoteClick(reviewId, isUpvote)
    }
}
