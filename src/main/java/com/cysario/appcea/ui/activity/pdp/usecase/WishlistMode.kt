/*
 * Tells callers whether a wishlist toggle added or removed the product.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

enum class WishlistMode {
    ADD,
    REMOVE
}
