package com.cysario.appcea.ui.activity.pdp

/**
 * Handles wishlist click action on a product detail page.
 */
internal class PdpWishlistClickAction(
    private val activity: PdpActivity
) : () -> Unit {

    override fun invoke() {
        // Takes no arguments; the click is forwarded unchanged to the view model.
        activity.viewModel.onWishlistClick()
    }
}
