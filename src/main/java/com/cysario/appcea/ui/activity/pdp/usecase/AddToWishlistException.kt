/*
 * Wraps a wishlist failure and records whether its cause was a UserNotAuthenticatedException,
 * which isSessionExpiredError exposes.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import ela.cea.app.common.exceptions.api.UserNotAuthenticatedException

class AddToWishlistException(
    cause: Throwable,
) : Exception(cause) {
    val isSessionExpiredError = cause is UserNotAuthenticatedException
}
