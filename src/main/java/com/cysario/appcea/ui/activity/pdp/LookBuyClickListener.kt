/*
 * Passes a look item and its list position unchanged to the view model's buy-look handler.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel

internal class LookBuyClickListener(private val activity: PdpActivity) : (Int, PdpLookUiModel.Item) -> Unit {
    override fun invoke(position: Int, item: PdpLookUiModel.Item) {
        activity.viewModel.onOpenBuyLook(position, item)
    }
}
