/*
 * Passes the tapped review image's position and the whole image list to the view model.
 */
package com.cysario.appcea.ui.activity.pdp

internal class ReviewImageClickListener(private val activity: PdpActivity) : (Int, List<String>) -> Unit {
    override fun invoke(position: Int, images: List<String>) {
        activity.viewModel.reviewImageClick(position, images)
    }
}
