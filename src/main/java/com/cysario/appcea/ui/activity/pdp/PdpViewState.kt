/*
 * A sealed set of every state and one-shot event that the product screen's logic can hand to its
 * UI. Variants declared as objects carry no data and act as plain signals. Data classes carry what
 * the UI needs to render or act, such as links, ids, bottom-sheet models and errors. Because the
 * interface is sealed, a `when` over it can be exhaustive without an else branch, so adding a
 * variant forces every such `when` to handle it.
 */
package com.cysario.appcea.ui.activity.pdp

import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.domian.model.detail.ProductDetail
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentMethodsUiModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.ui.activity.pdp.dialog.look.LookBottomSheetUiModel
import com.cysario.appcea.ui.activity.pdp.dialog.selectSize.SelectSizeBottomSheetUiModel
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired

sealed interface PdpViewState {
    /**
     * Both Loading and NotLoading default shimmer to false, so a bare Loading() means loading
     * without the shimmer placeholder.
     */
    data class Loading(
        val shimmer: Boolean = false,
    ) : PdpViewState

    data class NotLoading(
        val shimmer: Boolean = false
    ) : PdpViewState

    /**
     * Error, InvalidZipCodeError, ItemNotSelectedError and GetProductError all wrap an AppError,
     * so the consumer tells these failures apart only by their type.
     */
    data class Error(
        val appError: AppError
    ): PdpViewState

    object GoToCartAfterSuccess: PdpViewState
    /**
     * The list is a mutable ArrayList, so changing it after this state is built also changes the
     * data class's equals and hashCode.
     */
    data class ShippingHasChanged(val shippingItemsChanged: ArrayList<CartItemModel>): PdpViewState
    object ShowSuccessSnack: PdpViewState
    object ShowLookAddedToCart: PdpViewState
    object AskWishlistLogin: PdpViewState
    object GetProductSuccess: PdpViewState
    object ReviewLoading: PdpViewState
    object LookLoading: PdpViewState

    data class WishlistSessionExpired(val wishlistFlow: OnSessionExpired.Flow): PdpViewState

    data class Share(
        val link: String
    ): PdpViewState

    /**
     * Only guideUrl is required; categoryId and measurementType may be null.
     */
    data class ShowMeasureGuide(
        val guideUrl: String,
        val categoryId: String?,
        val measurementType: Int?
    ): PdpViewState

    data class ShowSelectSizeBottomSheet(
        val selectSizeBottomSheetUiModel: SelectSizeBottomSheetUiModel
    ): PdpViewState

    data class ShowLookSizeBottomSheet(
        val lookBottomSheetUiModel: LookBottomSheetUiModel
    ): PdpViewState

    data class ShowAddedToCartDialog(
        val productName: String,
        val productImageUrl: String?,
    ): PdpViewState

    data class InvalidZipCodeError(
        val appError: AppError
    ) : PdpViewState

    data class ItemNotSelectedError(
        val appError: AppError
    ) : PdpViewState

    data class GetProductError(
        val appError: AppError
    ) : PdpViewState

    /**
     * The selected item may be null, while the selectable item and the product detail are always
     * present.
     */
    data class PickupInStore(
        val productDetailOld: ProductDetail,
        val itemSelectedOld: Item?,
        val selectableItemOld: Item,
    ) : PdpViewState

    data class ReviewLoadMore(
        val productId: String,
        val productName: String
    ) : PdpViewState

    /**
     * additionalHeaders is nullable, so a caller can open a product without extra headers.
     */
    data class OpenPdp(
        val productId: String,
        val additionalHeaders: HashMap<String, String>?
    ): PdpViewState

    data class ReviewImageClick(
        val position: Int,
        val images: List<String>
    ) : PdpViewState

    data class KnowMorePaymentMethods(
        val uiModel: PaymentMethodsUiModel,
    ) : PdpViewState

    data class UpdateProductLookFavorite(val isFavorite: Boolean) : PdpViewState

    data class OpenHighlightTagLink(val link: String) : PdpViewState

    data class OpenPreSalesValidation(val productId: String) : PdpViewState

    data class OpenCeaPay(val ceaPayRedirect: CeaPayRedirect) : PdpViewState

    /**
     * Unlike the other error states, ReviewError carries a raw Exception rather than an AppError.
     */
    data class ReviewError(val exception: Exception) : PdpViewState

}
