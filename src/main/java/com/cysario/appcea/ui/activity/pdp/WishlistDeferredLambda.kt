/*
 * Wraps the view model's wishlist fetch as a suspending call and returns its Result unchanged.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistResponseDTO
import kotlinx.coroutines.CoroutineScope

internal class WishlistDeferredLambda(private val viewModel: PdpViewModel) {
    suspend operator fun invoke(data: CoroutineScope): Result<WishlistResponseDTO> {
        return viewModel.getWishlist()
    }
}
