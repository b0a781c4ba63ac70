/*
 * Turns a failed wishlist click into a view state and publishes it on the view model. A login
 * exception asks for login. An add or remove exception flagged as session-expired yields a
 * session-expired state that names the add or remove flow. The login check runs first.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.usecase.AddToWishlistException
import com.cysario.appcea.ui.activity.pdp.usecase.RemoveFromWishlistException
import com.cysario.appcea.ui.activity.pdp.usecase.UserLoginException
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired

internal class WishlistClickErrorCoroutine(
    private val exception: Throwable,
    private val model: PdpViewModel
) {

    operator fun invoke() {
        ((exception as? UserLoginException)
            ?.let { PdpViewState.AskWishlistLogin }
            ?: (exception as? AddToWishlistException)
                ?.takeIf(AddToWishlistException::isSessionExpiredError)
                ?.let {
                    PdpViewState.WishlistSessionExpired(
                        wishlistFlow = OnSessionExpired.Flow.WISHLIST_ADD
                    )
                }
            ?: (exception as? RemoveFromWishlistException)
                ?.takeIf(RemoveFromWishlistException::isSessionExpiredError)
                ?.let {
                    PdpViewState.WishlistSessionExpired(
                        wishlistFlow = OnSessionExpired.Flow.WISHLIST_REMOVE
                    )
                })
                ?.also {
                    // Any other exception, including an add or remove failure not flagged as
                    // session-expired, matches no branch, so the view state is left unchanged.
                    model._viewState.value = it
                }
    }
}
