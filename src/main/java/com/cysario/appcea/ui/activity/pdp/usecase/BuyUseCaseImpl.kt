/*
 * Adds a product item to the cart kept by SessionManager, using ProductRepository for the server
 * calls. addProduct first makes sure a cart with an orderFormId exists, creating one if needed. It
 * then either updates the item or adds it, in both cases asking for one more unit than the cart
 * holds. After each response, the session cart is merged with the server cart, and the bag counter
 * and categories are refreshed. Only after that is a non-blank response message turned into a
 * BuyException, and any Exception ends as a failed Result from addProduct.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.pickup.PickupStore
import com.cysario.appcea.refactoring.platform.extension.orZero
import com.cysario.appcea.ui.activity.pdp.repository.ProductRepository
import com.cysario.appcea.ui.activity.pdp.service.dto.AddToCartDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.AttachmentDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.UpdateCartDTO
import com.cysario.appcea.util.SessionManager

class BuyUseCaseImpl(
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
) : BuyUseCase {

    override suspend fun addProduct(
        productDetail: ProductDetailDTO,
        itemId: String,
        sellerDTO: AddToCartDTO.SellerDTO,
        userPostalCode: String?,
        pickupStore: PickupStore?,
        attachmentDTO: AttachmentDTO?,
    ): Result<CartModel> = try {
        // A null or empty orderFormId means there is no server cart yet, so createCart runs first;
        // its errors reach the catch below.
        val cartModel = sessionManager.cart.let { cart ->
            if (cart.orderFormId.isNullOrEmpty()) createCart() else cart
        }

        // The branch follows SessionManager.hasItemInCart, while the quantity is read from
        // cartModel.items; an item already in the cart with quantity 2 leads to an update asking
        // for 3.
        if (sessionManager.hasItemInCart(itemId)) {
            updateCart(
                productDetail = productDetail,
                cartModel = cartModel,
                updateCartDTO = UpdateCartDTO(
                    itemId = itemId,
                    quantity = getItemQuantity(
                        cart = cartModel,
                        itemId = itemId
                    ),
                    null,
                )
            )
        } else {
            // New items are sent with the caller's seller and attachments and the pickup store id,
            // or "Normal", as SLA. The postal code is the given one, falling back to the cart's.
            addToCart(
                productDetail = productDetail,
                cartModel = cartModel,
                addToCartDTO = AddToCartDTO(
                    item = AddToCartDTO.ItemDTO(
                        deliveryOptions = AddToCartDTO.DeliveryOptionsDTO(
                            sla = pickupStore?.id ?: "Normal"
                        ),
                        itemId = itemId,
                        quantity = getItemQuantity(
                            cart = cartModel,
                            itemId = itemId
                        ),
                        seller = sellerDTO,
                        attachments = attachmentDTO,
                    ),
                    postalCode = userPostalCode ?: cartModel.postalCode,
                    attachments = attachmentDTO,
                )
            )
        }
    } catch (e: Exception) {
        // Also catches the BuyException that addToCart, updateCart or createCart throw, because a
        // throw inside onSuccess is not caught by runCatching.
        Result.failure(e)
    }

    // One more than the quantity already in the cart, or 1 if the item is not there yet
    private fun getItemQuantity(
        cart: CartModel,
        itemId: String,
    ): Int {
        val quantity = cart.items.find {
            it.itemId == itemId
        }?.quantity ?: 0
        return 1 + quantity
    }

    private suspend fun addToCart(
        productDetail: ProductDetailDTO,
        cartModel: CartModel,
        addToCartDTO: AddToCartDTO,
    ): Result<CartModel> = runCatching {
        productRepository.addToCart(
            orderFormId = cartModel.orderFormId.orEmpty(),
            addToCartBody = addToCartDTO,
        )
    }.onSuccess { cartResponse ->
        updateSession(
            productDetail = productDetail,
            oldCart = cartModel,
            newCart = cartResponse,
            itemSelectedId = addToCartDTO.item.itemId
        )
        // The session has already been updated when this check runs, so a response that carries a
        // message still leaves its cart in the session; the throw then becomes a failure in
        // addProduct.
        val message = cartResponse.message
        if (!message.isNullOrBlank()) {
            throw BuyException(
                message = message,
                errorFrom = "BuyUseCase.addToCart()"
            )
        }
    }

    private suspend fun updateCart(
        productDetail: ProductDetailDTO,
        cartModel: CartModel,
        updateCartDTO: UpdateCartDTO,
    ): Result<CartModel> = runCatching {
        productRepository.updateCart(
            orderFormId = cartModel.orderFormId.orEmpty(),
            updateCartDTO = updateCartDTO
        )
    }.onSuccess { cartResponse ->
        updateSession(
            productDetail = productDetail,
            oldCart = cartModel,
            newCart = cartResponse,
            itemSelectedId = updateCartDTO.itemId
        )
        // Same order as in addToCart: the session is updated first, then the message is checked.
        val message = cartResponse.message
        if (!message.isNullOrBlank()) {
            throw BuyException(
                message = message,
                errorFrom = "BuyUseCase.updateCart()"
            )
        }
    }

    /**
     * Order matters: updateSessionCart changes oldCart in place, so updateBag, which counts
     * oldCart's items, sees the items from the response.
     */
    private fun updateSession(
        productDetail: ProductDetailDTO,
        oldCart: CartModel,
        newCart: CartModel,
        itemSelectedId: String,
    ) {
        updateSessionCart(
            oldCart = oldCart,
            newCart = newCart,
            itemSelectedId = itemSelectedId
        )
        updateBag(
            oldCart = oldCart
        )
        sessionManager.setBagProductsMasterCategories(productDetail)
    }

    private fun updateBag(
        oldCart: CartModel,
    ) {
        // Shows the bag and sets its count from the cart that was just merged.
        sessionManager.isBagVisible = true
        sessionManager.bagProducts = oldCart.getTotalItens()
    }

    private fun updateSessionCart(
        oldCart: CartModel,
        newCart: CartModel,
        itemSelectedId: String,
    ) {
        // These nullable fields are copied only when the response has them and keep their earlier
        // values otherwise, whereas metrics and items below are always replaced.
        newCart.orderFormId?.let {
            oldCart.orderFormId = it
        }
        newCart.orderId?.let {
            oldCart.orderId = it
        }
        newCart.paymentData?.let {
            oldCart.paymentData = it
        }
        newCart.totalizers?.let {
            oldCart.totalizers = it
        }
        // The discount flag is only ever raised here, never cleared; for example, a discountsValue
        // of 0 leaves an earlier true in place.
        if (oldCart.totalizers?.discountsValue.orZero() > 0) {
            oldCart.isHasDiscount = true
        }
        oldCart.metrics = newCart.metrics
        oldCart.items = newCart.items
        // lastAddedItem keeps its old value if the response has no item with the selected id.
        newCart.items.find {
            it.itemId == itemSelectedId
        }?.let { cartItem ->
            oldCart.lastAddedItem = cartItem
        }

        sessionManager.cart = oldCart
    }

    /**
     * The new cart is stored in the session before its message is checked, so the cart is kept
     * even when a BuyException follows.
     */
    private suspend fun createCart(): CartModel {
        val newCart = productRepository.createCart()
        sessionManager.cart = newCart
        newCart.message?.let { message ->
            if (message.isNotBlank()) {
                throw BuyException(
                    message = message,
                    errorFrom = "BuyUseCase.createCart()"
                )
            }
        }
        return newCart
    }

}
