package com.cysario.appcea.ui.activity.pdp

/**
 * Handles CEA pay close click on a product detail page.
 */
internal class PdpCeaPayCloseClickAction(
    private val activity: PdpActivity
) : () -> Unit {

    override fun invoke() {
        // Takes no arguments; the click is forwarded unchanged to the view model.
        activity.viewModel.onCeaPayCloseClick()
    }
}
