/*
 * Reads and changes the user's wishlist through WishlistService and copies each remote response
 * into the session as a legacy model. Every remote call takes the first element of the service's
 * result and writes it to the session cache before returning it. As a result, contains() and later
 * requests see the newest wishlist. Requests carry the cached wishlist id, which is null until a
 * wishlist has been cached.
 */
package com.cysario.appcea.ui.activity.pdp.repository

import com.cysario.appcea.domian.model.wishlist.WishlistResponse
import com.cysario.appcea.ui.activity.pdp.service.WishlistService
import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistRequestDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistResponseDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.toDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.toLegacyWishlistModel
import com.cysario.appcea.util.SessionManager

class WishlistRepository(
    private val service: WishlistService,
    private val sessionManager: SessionManager
) {
    /**
     * Because the id comes from the session, add and remove act on whichever wishlist was cached
     * last.
     */
    private fun createRequest(productId: Int): WishlistRequestDTO {
        val wishlist = sessionManager.wishlist
        return WishlistRequestDTO(wishlist?.id, listOf(productId))
    }

    private suspend fun getRemoteWishlist(): WishlistResponseDTO {
        // An empty service result makes first() throw, and in that case the cache is left
        // unchanged.
        return service.getWishlist().first().also(::updateCache)
    }

    private fun updateCache(wishlistResponse: WishlistResponseDTO) {
        sessionManager.setWishlist(wishlistResponse.toLegacyWishlistModel())
    }

    suspend fun addProduct(productId: Int): WishlistResponseDTO {
        val request = createRequest(productId)
        return service.addProduct(request).first().also(::updateCache)
    }

    suspend fun removeProduct(productId: Int): WishlistResponseDTO {
        val request = createRequest(productId)
        return service.removeProduct(request).first().also(::updateCache)
    }

    /**
     * Answers from the cache alone, with no network call, and reports false when no wishlist is
     * cached.
     */
    fun contains(productId: Int): Boolean {
        return sessionManager.wishlist?.containsProduct(productId) ?: false
    }

    /**
     * Sends all ids in one addProduct request. An empty list is passed on unchanged.
     */
    suspend fun addProducts(productIds: List<Int>): WishlistResponseDTO {
        val wishlistId = sessionManager.wishlist?.id
        val request = WishlistRequestDTO(wishlistId, productIds)
        return service.addProduct(request).first().also(::updateCache)
    }

    /**
     * With useCache false, this method always calls the service and refreshes the session cache.
     */
    suspend fun getWishlist(useCache: Boolean): WishlistResponseDTO {
        return when {
            // Falls back to the remote wishlist when the cached one is missing or of another type
            useCache -> (sessionManager.wishlist as? WishlistResponse)?.toDTO()
                ?: getRemoteWishlist()
            else -> getRemoteWishlist()
        }
    }
}
