/*
 * Opens the look's image list in the activity's full-screen image viewer.
 */
package com.cysario.appcea.ui.activity.pdp

internal class LookImagesClickListener(private val activity: PdpActivity) : (List<String>) -> Unit {
    override fun invoke(images: List<String>) {
        // The start index is fixed at 0.
        activity.openImageFullScreenActivity(0, images)
    }
}
