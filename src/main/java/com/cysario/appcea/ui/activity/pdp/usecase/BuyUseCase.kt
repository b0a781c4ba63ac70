package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.pickup.PickupStore
import com.cysario.appcea.ui.activity.pdp.service.dto.AddToCartDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.AttachmentDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO

interface BuyUseCase {

    /**
     * Adds one unit of itemId to the session cart, creating a cart first if needed. Failures come
     * back inside the Result rather than being thrown.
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
