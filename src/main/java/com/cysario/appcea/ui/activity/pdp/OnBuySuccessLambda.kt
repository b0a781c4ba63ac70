/*
 * Chooses what the screen shows after an item is added to the cart: navigation to the cart, a
 * success snack, or a dialog with the product name and first image.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.service.dto.ItemDTO
import kotlinx.coroutines.CoroutineScope

private class OnBuySuccessLambda(
    private val goToCartAfterSuccess: Boolean,
    private val viewModel: PdpViewModel,
    private val showSuccessSnack: Boolean,
    private val itemSelected: ItemDTO
) {
    suspend operator fun invoke(data: CoroutineScope) {
        // The branch order sets the priority. Going to the cart beats the snack, and the dialog
        // appears only when both flags are false.
        when {
            this@OnBuySuccessLambda.goToCartAfterSuccess -> {
                viewModel._viewState.value =
                    PdpViewState.GoToCartAfterSuccess
            }

            showSuccessSnack -> {
                viewModel._viewState.value =
                    PdpViewState.ShowSuccessSnack
            }

            else -> {
                viewModel._viewState.value =
                    PdpViewState.ShowAddedToCartDialog(
                        itemSelected.productName,
                        itemSelected.images?.firstOrNull()?.imageUrl
                    )
            }
        }
    }
}
