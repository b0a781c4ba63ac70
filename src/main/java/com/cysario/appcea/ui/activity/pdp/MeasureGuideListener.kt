/*
 * Asks the activity's view model to show the measure guide.
 */
package com.cysario.appcea.ui.activity.pdp

internal class MeasureGuideListener(private val activity: PdpActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.showMeasureGuide()
    }
}
