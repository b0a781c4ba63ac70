/*
 * Asks the activity's view model to retry loading the look.
 */
package com.cysario.appcea.ui.activity.pdp

internal class LookRetryListener(private val activity: PdpActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retryGetLook()
    }
}
