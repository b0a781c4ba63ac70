/*
 * Wraps a wishlist removal failure and flags whether the cause was UserNotAuthenticatedException.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import ela.cea.app.common.exceptions.api.UserNotAuthenticatedException

class RemoveFromWishlistException(e: Throwable) : Exception(e) {
    val isSessionExpiredError: Boolean = e is UserNotAuthenticatedException
}
