/*
 * When the session-expired login prompt is dismissed, hides loading and clears the wishlist
 * toggle's selected state.
 */
package com.cysario.appcea.ui.activity.showcase

import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

class AddToWishlistDismissListener(val activity: ShowcaseActivity) : AskLoginOnSessionExpired.DismissListener {
    override fun onDismiss() {
        activity.hideLoading()
        activity.vWishlist?.isSelected = false
    }
}
