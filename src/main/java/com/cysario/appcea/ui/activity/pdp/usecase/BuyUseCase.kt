/*
 * Declares the contract for adding a product item to the cart, plus two private mappers that build
 * the add and update request bodies from product and item data.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.pickup.PickupStore
import com.cysario.appcea.ui.activity.pdp.service.dto.AddToCartDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.AttachmentDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ItemDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.UpdateCartDTO

interface BuyUseCase {

    /**
     * The postal code, pickup store and attachments default to null, so callers may pass only the
     * product, item and seller.
     */
    suspend fun addProduct(
        productDetail: ProductDetailDTO,
        itemId: String,
        sellerDTO: AddToCartDTO.SellerDTO,
        userPostalCode: String? = null,
        pickupStore: PickupStore? = null,
        attachmentDTO: AttachmentDTO? = null,
    ): Result<CartModel>

}

/**
 * The receiver cart supplies only its postal code, used when userPostalCode is null; seller and
 * attachments come from the product, and the delivery SLA is the pickup store id, or "Normal" when
 * no store is given.
 */
private fun CartModel.mapToAddToCartDTO(product: ProductDetailDTO, itemSelected: ItemDTO, userPostalCode: String?, pickupStore: PickupStore?, quantity: Int): AddToCartDTO {
    return AddToCartDTO(
        item =
        AddToCartDTO.ItemDTO(
            deliveryOptions = AddToCartDTO.DeliveryOptionsDTO(pickupStore?.id ?: "Normal"),
            itemId = itemSelected.id,
            quantity = quantity,
            seller = AddToCartDTO.SellerDTO(sellerId = product.seller?.sellerId, sellerName = product.seller?.sellerName),
            attachments = product.attachments
        ),
        postalCode = userPostalCode ?: postalCode,
        attachments = product.attachments
    )
}

/**
 * Takes the item id from the receiver and the attachments from the product, and sends the given
 * quantity as is.
 */
private fun ItemDTO.mapToUpdateCartDTO(productDetail: ProductDetailDTO, quantity: Int): UpdateCartDTO {
    return UpdateCartDTO(
        itemId = this.id,
        quantity = quantity,
        attachments = productDetail.attachments
    )
}
