/*
 * Defines reading and toggling wishlist products, plus a pending list of product ids kept until it
 * is saved or cleared.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistResponseDTO

interface WishlistUseCase {
    suspend fun getWishlist(useCache: Boolean): Result<WishlistResponseDTO>
    fun contains(productId: Int): Boolean
    suspend fun updateProduct(productId: Int): Result<WishlistMode>
    fun addToPendingWishlist(productId: Int)
    fun clearPendingWishlist()
    suspend fun savePendingWishlist()
}
