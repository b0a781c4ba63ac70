/*
 * Loads the wishlist and removes products through WishlistController, and reports each outcome to
 * the view. Each request shows loading first and hides it after its callback, on success or
 * failure. The removal that takes a position and product id stores both, so that after a re-login
 * the activity can repeat it through the overload that takes only a dismiss listener.
 */
package com.cysario.appcea.ui.activity.wishlist

import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.RequireLoginOnSessionExpired

class WishlistPresenter(
    val mContext: AppCompatActivity,
    val mView: WishlistContract.View
) : CAPresenter(),
    WishlistContract.Presenter {

    val wishlistController = WishlistController(mContext)
    private var productIdSelected: Int? = null
    private var productPositionSelected: Int? = null

    override fun loadWishlist() {
        // An expired session during this load starts login with the WISHLIST flow, which
        // onActivityResult later turns into a reload.
        val expired = RequireLoginOnSessionExpired(mContext, OnSessionExpired.Flow.WISHLIST)

        mView.showLoading()

        wishlistController.getWishlist(expired, object : ServerCallback.BackWishlist {
            override fun onSuccess(wishlist: Wishlist?) {
                // A null wishlist, null products or an empty list shows the empty state instead of
                // the grid.
                if (wishlist?.products == null || wishlist.products!!.isEmpty()) {
                    mView.showEmptyList()
                } else {
                    if (wishlist != null) {
                        mView.showSuccessList(wishlist)
                    }
                }

                mView.hideLoading()
            }

            // A failed load shows the empty state with the error message on top of it.
            override fun onFailure(message: String) {
                mView.showEmptyList()
                mView.showError(message)
                mView.hideLoading()
            }
        }, false)
    }

    override fun removeProduct(
        position: Int,
        productId: Int,
        dismissListener: AskLoginOnSessionExpired.DismissListener
    ) {
        // The position and id are stored before the request, so a retry after login has them even
        // if this call fails.
        productPositionSelected = position
        productIdSelected = productId
        mView.showLoading()

        WishlistController(mContext).removeProduct(productId, dismissListener, object : ServerCallback.BackWishlist {
            override fun onSuccess(wishlist: Wishlist?) {
                mView.showSuccessRemoveProduct(position)
                mView.hideLoading()
            }

            override fun onFailure(message: String) {
                mView.showError(message)
                mView.hideLoading()
            }
        })
    }

    override fun removeProduct(dismissListener: AskLoginOnSessionExpired.DismissListener) {
        // Does nothing until the other overload has stored both a position and an id.
        productPositionSelected?.let { position -> productIdSelected?.let {productId ->
            removeProduct(position, productId, dismissListener)
        }}
    }
}
