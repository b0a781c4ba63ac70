/*
 * Sends product-detail, shipping-simulation and cart calls to ProductService. The session's email
 * is added to each cart call, so callers supply only the order form and its body.
 */
package com.cysario.appcea.ui.activity.pdp.repository

import br.com.pelnenia.core.session.SessionManager
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.pdp.service.ProductService
import com.cysario.appcea.ui.activity.pdp.service.dto.AddToCartDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ShippingRequestDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SlasDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.UpdateCartDTO

class ProductRepository(
    private val sessionManager: SessionManager,
    private val productService: ProductService
) {
    suspend fun getProductDetail(
        productId: String?,
        productUrl: String?,
        sku: String?,
        additionalHeaders: HashMap<String, String>?
    ): ProductDetailDTO {
        // A null headers map becomes an empty one, so the service always receives a map. The
        // service takes sku first, then productId and productUrl, which differs from this method's
        // parameter order.
        return productService.getProducts(sku, productId, productUrl, additionalHeaders ?: hashMapOf())
    }

    suspend fun simulateShipping(shippingRequest: ShippingRequestDTO): SlasDTO {
        return productService.simulateShipping(shippingRequest)
    }

    suspend fun addToCart(orderFormId: String, addToCartBody: AddToCartDTO): CartModel {
        // The email is read from the session at call time rather than stored here, so a change of
        // session affects the next cart call.
        return productService.addToCart(sessionManager.email, orderFormId, addToCartBody)
    }

    suspend fun updateCart(orderFormId: String, updateCartDTO: UpdateCartDTO): CartModel {
        return productService.updateCart(sessionManager.email, orderFormId, updateCartDTO)
    }

    suspend fun createCart(): CartModel {
        return productService.createCart(sessionManager.email)
    }
}
