/*
 * Sets the product detail view state to not-loading and passes shimmer as true.
 */
package com.cysario.appcea.ui.activity.pdp

import kotlinx.coroutines.CoroutineScope

private class LoadProductDetailNotLoadingLambda(private val viewModel: PdpViewModel) {
    suspend operator fun invoke(data: CoroutineScope) {
        viewModel._viewState.value = PdpViewState.NotLoading(shimmer = true)
    }
}
