/*
 * Passes a picked color item straight to the activity's view model selectColor, with no logic
 * here.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.dimension.ColorUiModel

internal class ColorSelectListener(private val activity: PdpActivity) : (ColorUiModel.ColorItem) -> Unit {
    override fun invoke(item: ColorUiModel.ColorItem) {
        activity.viewModel.selectColor(item)
    }
}
