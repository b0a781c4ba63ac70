/*
 * Retries the review adapter itself, not the view model as the other listeners here do.
 */
package com.cysario.appcea.ui.activity.pdp

internal class ReviewAdapterRetryListener(private val activity: PdpActivity) : () -> Unit {
    override fun invoke() {
        activity.pdpReviewAdapter.retry()
    }
}
