package com.cysario.appcea.ui.activity.pdp

/**
 * Handles share click action on a product detail page.
 */
internal class PdpShareClickAction(
    private val activity: PdpActivity
) : () -> Unit {

    override fun invoke() {
        // Takes no arguments; the click is forwarded unchanged to the view model.
        activity.viewModel.onShareClick()
    }
}
