/*
 * Fetches the recommended look for a product and maps each returned item to a UI item, formatting
 * prices as currency and flagging the item whose id matches the requested one. An empty product
 * list yields EmptyList; otherwise List wraps the items. Any exception from the service or from
 * the mapping becomes a failed Result.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel
import com.cysario.appcea.ui.activity.pdp.service.ProductRecommendationService
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil

import ela.cea.app.common.util.extension.formatToCurrency

class GetProductLookUseCaseImpl(
    private val productRecommendationService: ProductRecommendationService
) : GetProductLookUseCase {

    override suspend operator fun invoke(productId: String): Result<PdpLookUiModel> {
        // runCatching also catches the IllegalArgumentException thrown for an item without a
        // seller, so one such item fails the whole look.
        return runCatching {
            val response = productRecommendationService.getProductLook(productId = productId)
            // fullPrice is null when price equals oldPrice (100 and 100 show only the discounted
            // price), and isInWishlist always starts false here.
            val lookList = response.productsList.map { productItem ->
                PdpLookUiModel.Item(
                    isPdpProduct = productId == productItem.id,
                    itemId = productItem.id,
                    imageUrls = productItem.images,
                    productName = productItem.name,
                    fullPrice = if (productItem.price == productItem.oldPrice) null else productItem.oldPrice.formatToCurrency(),
                    discountedPrice = productItem.price.formatToCurrency(),
                    installmentValue = productItem.installment?.value?.formatToCurrency(),
                    installmentQuantity = productItem.installment?.quantity?.toString(),
                    isInWishlist = false,
                    sizes = productItem.sizes?.map { size ->
                        PdpLookUiModel.Item.Size(
                            name = size.name,
                            sku = size.id,
                            quantity = size.availableQuantity
                        )
                    },
                    sellerName = productItem.seller?.name?:"",
                    sellerId = productItem.seller?.id ?: throw IllegalArgumentException("Compre o Look - Produto ${productItem.id} sem seller"),
                    sellerType = SellerUtil.getSellerType(productItem.seller.id)
                )
            }

            if (lookList.isEmpty()) {
                PdpLookUiModel.EmptyList
            } else {
                PdpLookUiModel.List(
                    items = lookList
                )
            }
        }
    }
}
