/*
 * When the session-expired login prompt is dismissed, hides loading and sets the wishlist toggle
 * back to selected.
 */
package com.cysario.appcea.ui.activity.showcase

import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

class RemoveFromWishlistDismissListener(private val activity: ShowcaseActivity) : AskLoginOnSessionExpired.DismissListener {
    override fun onDismiss() {
        activity.hideLoading()
        activity.vWishlist?.isSelected = true
    }
}
