/*
 * Switches the product detail view state to loading with the shimmer placeholder on.
 */
package com.cysario.appcea.ui.activity.pdp

import kotlinx.coroutines.CoroutineScope

private class LoadProductDetailLoadingLambda(private val viewModel: PdpViewModel) {
    suspend operator fun invoke(data: CoroutineScope) {
        viewModel._viewState.value = PdpViewState.Loading(shimmer = true)
    }
}
