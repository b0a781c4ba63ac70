/*
 * Marks each item of a list-type look as wishlisted when its numeric id appears in the given ids,
 * and returns every other look variant unchanged.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel

internal class CombineLookWithWishlistUpdatesLambda {

    suspend operator fun invoke(
        lookUiModel: PdpLookUiModel,
        wishlistIds: List<Int>
    ): PdpLookUiModel {
        return when (lookUiModel) {
            is PdpLookUiModel.List -> {
                val itemsWithWishlist = lookUiModel
                    .items.map { item ->
                        item.copy(isInWishlist = item.itemId.toIntOrNull() in wishlistIds)
                    }
                PdpLookUiModel.List(items = itemsWithWishlist)
            }

            else -> {
                lookUiModel
            }
        }
    }
}
