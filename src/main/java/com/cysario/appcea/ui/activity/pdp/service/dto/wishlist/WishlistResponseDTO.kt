/*
 * Gson response body for a wishlist, with product lookups and conversions to and from the domain
 * WishlistResponse model. toDTO converts each domain product with toDto. toLegacyWishlistModel
 * fills a new WishlistResponse by assignment, so its products become null when this DTO's list is
 * null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.wishlist

import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.wishlist.WishlistResponse
import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ShowcaseProductDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.toDto
import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.toLegacyProductViewModel

data class WishlistResponseDTO(
    @SerializedName("idList")
    val id: String,
    @SerializedName("products")
    val products: List<ShowcaseProductDTO>? = null
) {
    fun getProductIds(): List<Int>? = products?.map { it.productId }
    /**
     * A null productId, a null products list, or no product with a matching productId all return
     * false.
     */
    fun contains(productId: Int?): Boolean {
        productId ?: return false
        return products?.firstOrNull { it.productId == productId } != null
    }
}

fun WishlistResponse.toDTO(): WishlistResponseDTO {
    return WishlistResponseDTO(
        id = id,
        products = products.map { it.toDto() }
    )
}

fun WishlistResponseDTO.toLegacyWishlistModel(): WishlistResponse {
    return WishlistResponse().also { model ->
        model.id = id
        model.products = products?.map { it.toLegacyProductViewModel() }
    }
}
