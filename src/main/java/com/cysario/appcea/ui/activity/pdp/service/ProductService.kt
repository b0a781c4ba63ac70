/*
 * Describes the product page's catalog and checkout calls: look up a product, simulate shipping,
 * and create, add to or update a cart named by its order form id. Each is a suspend function, and
 * the cart calls all answer with a CartModel.
 */
package com.cysario.appcea.ui.activity.pdp.service

import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.pdp.service.dto.AddToCartDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ShippingRequestDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SlasDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.UpdateCartDTO
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    /**
     * Null query values are omitted, so a caller can pass only the identifier it has. Without a
     * leading slash, this path resolves under the base URL's path, while slash-led paths start at
     * the host root.
     */
    @GET("b2c-ecommerce/api/v3/_catalog/_product")
    suspend fun getProducts(
        @Query("ceaId") sku: String?,
        @Query("id") productId: String?,
        @Query("uri") uri: String?,
        @HeaderMap additionalHeaders: HashMap<String, String>
    ): ProductDetailDTO

    /**
     * A null email leaves the email header out of the request.
     */
    @POST("/b2c-ecommerce/api/v3/_checkout/_orderForm/{id}/_cart/_items")
    suspend fun addToCart(@Header("email") email: String?, @Path ("id") orderFormId: String, @Body addToCartBody: AddToCartDTO) : CartModel

    @POST("/b2c-ecommerce/api/v3/_checkout/_shipping/_simulate")
    suspend fun simulateShipping(@Body shippingRequest: ShippingRequestDTO) : SlasDTO

    @POST("b2c-ecommerce/api/v1/_checkout/_orderForm")
    suspend fun createCart(@Header("email") email: String?) : CartModel

    @PUT("/b2c-ecommerce/api/v3/_checkout/_orderForm/{id}/_cart/_items")
    suspend fun updateCart(
        @Header("email") email: String?,
        @Path("id") orderFormId: String,
        @Body addToCartBody: UpdateCartDTO
    ) : CartModel
}
