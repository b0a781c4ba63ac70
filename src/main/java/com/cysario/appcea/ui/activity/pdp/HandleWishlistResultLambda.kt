/*
 * Publishes a wishlist outcome to the view model: first an action state that carries the favorite
 * flag, then a scroll-reset signal only when one is requested.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.actions.ActionUiModel
import kotlinx.coroutines.CoroutineScope

private class HandleWishlistResultLambda(
    private val viewModel: PdpViewModel,
    private val favorite: Boolean,
    private val resetScroll: Boolean
) {
    suspend operator fun invoke(data: CoroutineScope) {
        viewModel._actions.value =
            ActionUiModel(
                true,
                this@HandleWishlistResultLambda.favorite
            )

        if (resetScroll) {
            viewModel._resetScroll.value = Unit
        }
    }
}
