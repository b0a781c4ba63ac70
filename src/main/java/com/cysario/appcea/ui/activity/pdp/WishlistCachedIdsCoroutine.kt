/*
 * Loads the wishlist through the view model, then stores it as the cached IDs.
 */
package com.cysario.appcea.ui.activity.pdp

internal class WishlistCachedIdsCoroutine(
    private val model: PdpViewModel
) {

    suspend operator fun invoke() {
        val cachedIds = model.getWishlist()
        model.updateWishlistCachedIds(cachedIds)
    }
}
