/*
 * Passes a picked size item straight to the activity's view model selectSize, with no logic here.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.dimension.SizeUiModel

internal class SizeSelectListener(private val activity: PdpActivity) :
        (SizeUiModel.SizeItem) -> Unit {
    override fun invoke(item: SizeUiModel.SizeItem) {
        activity.viewModel.selectSize(item)
    }
}
