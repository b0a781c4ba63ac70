/*
 * Toggles products in the wishlist and defers additions made without an authenticated user.
 * updateProduct checks the repository's membership to choose add or remove. An unauthenticated add
 * queues the id in the pending repository and fails with UserLoginException. savePendingWishlist
 * later reloads the wishlist and sends all pending ids in one call. If that fails, it records the
 * error to Crashlytics.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import br.com.pelnenia.core.session.SessionManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cysario.appcea.ui.activity.pdp.repository.PendingWishlistRepository
import com.cysario.appcea.ui.activity.pdp.repository.WishlistRepository
import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistResponseDTO

internal class WishlistUseCaseImpl(
    private val wishlistRepository: WishlistRepository,
    private val sessionManager: SessionManager,
    private val pendingWishlist: PendingWishlistRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : WishlistUseCase {
    override suspend fun getWishlist(useCache: Boolean): Result<WishlistResponseDTO> = runCatching {
        wishlistRepository.getWishlist(useCache)
    }

    override fun contains(productId: Int): Boolean {
        return wishlistRepository.contains(productId)
    }

    /**
     * A product not in the wishlist is added and one already in it is removed. For example, if id
     * 42 is present, a successful call yields REMOVE.
     */
    override suspend fun updateProduct(productId: Int): Result<WishlistMode> {
        return if (!contains(productId)) {
            addProduct(productId)
        } else {
            removeProduct(productId)
        }
    }

    private suspend fun addProduct(productId: Int): Result<WishlistMode> {
        // Only adds need a session, since removes go straight to the repository. The id is queued
        // so savePendingWishlist can add it later.
        if (!sessionManager.isUserAuthenticated()) {
            addToPendingWishlist(productId)
            return Result.failure(UserLoginException())
        }

        return try {
            wishlistRepository.addProduct(productId)
            Result.success(WishlistMode.ADD)
        } catch (exception: Exception) {
            // Repository errors are wrapped rather than thrown, so callers see them only as a
            // failed Result.
            Result.failure(AddToWishlistException(exception))
        }
    }

    private suspend fun removeProduct(productId: Int): Result<WishlistMode> {
        return try {
            wishlistRepository.removeProduct(productId)
            Result.success(WishlistMode.REMOVE)
        } catch (exception: Exception) {
            Result.failure(RemoveFromWishlistException(exception))
        }
    }

    override fun addToPendingWishlist(productId: Int) {
        pendingWishlist.add(productId)
    }

    override fun clearPendingWishlist() {
        pendingWishlist.clear()
    }

    override suspend fun savePendingWishlist() {
        if (!pendingWishlist.hasProducts()) return
        runCatching {
            wishlistRepository.getWishlist(true)
            val productIds = pendingWishlist.getProducts().map { it.productId }
            wishlistRepository.addProducts(productIds)
        }.onFailure {
            firebaseCrashlytics.recordException(SavePendingWishlistException())
        }
        // Runs whether or not saving failed, so pending ids are dropped rather than kept for
        // another attempt.
        clearPendingWishlist()
    }
}
