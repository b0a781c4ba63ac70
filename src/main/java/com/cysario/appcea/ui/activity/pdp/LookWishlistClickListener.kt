/*
 * Passes a wishlist click on a look item, with its list position, unchanged to the activity's view
 * model.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel

internal class LookWishlistClickListener(private val activity: PdpActivity) :
        (Int, PdpLookUiModel.Item) -> Unit {
    override fun invoke(position: Int, item: PdpLookUiModel.Item) {
        activity.viewModel.onLookWishlistClick(position, item)
    }
}
