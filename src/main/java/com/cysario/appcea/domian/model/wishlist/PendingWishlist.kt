/*
 * Holds a mutable set of product ids; duplicate ids collapse into one.
 */
package com.cysario.appcea.domian.model.wishlist

data class PendingWishlist(
    val productIds: MutableSet<Int> = HashSet(),
)
