/*
 * Applies a successful wishlist toggle: it sends the add event only in ADD mode, refreshes the
 * cached IDs, then updates the buy-look and favorite state.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.actions.ActionUiModel
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WishlistClickSuccessCoroutine(
    private val wishlistMode: WishlistMode,
    private val model: PdpViewModel
) {

    operator fun invoke(
        scope: CoroutineScope
    ) {
        val isAdd = wishlistMode == WishlistMode.ADD

        if (isAdd)model.sendAddToWishlistEvent()

        // The launch is not awaited, so the updates below do not wait for the wishlist reload on
        // the IO dispatcher.
        scope.launch(model.ioDispatcher) { WishlistCachedIdsCoroutine(model)() }

        model.updateBuyLookWishlist(isAdd)

        model._actions.value = model._actions.value?.copy(
            favorite = isAdd
        )
    }
}
