/*
 * Gson request body with an optional wishlist id serialized as idList and product ids as products.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.wishlist

import com.google.gson.annotations.SerializedName

data class WishlistRequestDTO(
    @SerializedName("idList")
    val wishlistId: String? = null,
    @SerializedName("products")
    val productIds: List<Int>
)
