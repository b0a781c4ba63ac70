/*
 * Calling it sets the view model's view state to OpenCeaPay, carrying the redirect passed at
 * construction.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect

internal class CeaPayOpenCoroutine(
    private val model: PdpViewModel,
    private val redirect: CeaPayRedirect
) {

    suspend operator fun invoke() {
        model._viewState.value = PdpViewState.OpenCeaPay(redirect)
    }
}
