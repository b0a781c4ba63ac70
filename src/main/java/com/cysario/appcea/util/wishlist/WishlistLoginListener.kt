/*
 * Declares a callback with no arguments or result that listeners implement.
 */
package com.cysario.appcea.util.wishlist

interface WishlistLoginListener {
    fun onCancelOrDimiss()
}
