/*
 * Defines the presenter and view sides of the wishlist screen. The activity calls the presenter to
 * load or remove, and the presenter reports back only through the view methods.
 */
package com.cysario.appcea.ui.activity.wishlist

import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

interface WishlistContract {
    interface Presenter {
        fun loadWishlist()
        fun removeProduct(position: Int, productId: Int, dismissListener: AskLoginOnSessionExpired.DismissListener)
        /**
         * This overload repeats the last removal using the position and id stored by the other
         * one.
         */
        fun removeProduct(dismissListener: AskLoginOnSessionExpired.DismissListener)
    }

    interface View {
        fun showError(message: String)
        fun showSuccessList(wishlist: Wishlist)
        fun showEmptyList()
        fun showLoading()
        fun hideLoading()
        fun showSuccessRemoveProduct(position: Int)
    }
}
