/*
 * Gson-mapped product block of a review response; ReviewDTO reads rate.count and
 * enablePhotoOpinions from it to derive its flags.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review

import com.google.gson.annotations.SerializedName

data class ProductDTO(
    @SerializedName("enable_photo_opinions") val enablePhotoOpinions: Boolean,
    @SerializedName("id") val id: Int,
    @SerializedName("rate") val rate: RateDTO,
    @SerializedName("recommend_percentage") val recommendPercentage: Int
)
