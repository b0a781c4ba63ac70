/*
 * Hides loading and reselects the pending heart when the session-expiry prompt is dismissed.
 */
package com.cysario.appcea.ui.activity.wishlist

import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

class WishlistDismissListener(private val activity: WishlistActivity) : AskLoginOnSessionExpired.DismissListener {

    override fun onDismiss() {
        activity.hideLoading()
        activity.wishlistViewSelected?.isSelected = true
    }
}
