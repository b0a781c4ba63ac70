/*
 * Asks the activity's view model to retry loading the reviews.
 */
package com.cysario.appcea.ui.activity.pdp

internal class ReviewRetryListener(private val activity: PdpActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retryReviews()
    }
}
