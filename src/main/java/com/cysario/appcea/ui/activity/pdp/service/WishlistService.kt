/*
 * Reads, adds to and removes from the profile wishlist at one path, and every call returns the
 * whole list of WishlistResponseDTO.
 */
package com.cysario.appcea.ui.activity.pdp.service

import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistRequestDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistResponseDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface WishlistService {

    @GET("/digital-shop/bff/profile/b2c-profile/api/v2/_profile/_wishlist")
    suspend fun getWishlist() : List<WishlistResponseDTO>

    @HTTP(
        path = "/digital-shop/bff/profile/b2c-profile/api/v2/_profile/_wishlist",
        method = "DELETE",
        hasBody = true
    )
    suspend fun removeProduct(@Body request: WishlistRequestDTO) : List<WishlistResponseDTO>

    @POST("/digital-shop/bff/profile/b2c-profile/api/v2/_profile/_wishlist")
    suspend fun addProduct(@Body request: WishlistRequestDTO) : List<WishlistResponseDTO>
}
