/*
 * Calling it sets the view model's view state to a new NotLoading.
 */
package com.cysario.appcea.ui.activity.pdp

internal class RecommendationWishlistNotLoadingCoroutine(
    private val model: PdpViewModel
) {

    suspend operator fun invoke() {
        model._viewState.value = PdpViewState.NotLoading()
    }
}
