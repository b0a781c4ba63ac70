package com.cysario.appcea.ui.activity.pdp

/**
 * Handles the pickup in store click
 */
internal class PickupInStoreClickListener(private val activity: PdpActivity) : () -> Unit {
    /**
     * Only delegates to the view model; this class keeps no state.
     */
    override fun invoke() {
        activity.viewModel.onPickupInStoreClick()
    }
}
