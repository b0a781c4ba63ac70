/*
 * Holds a product's recommendation figures, read by Gson from the two JSON keys named in the
 * annotations.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class ReviewProductRecommendation(
    @SerializedName("averageAnswerCount") val averageAnswerCount: Int,
    @SerializedName("percentage") val percentage: Int
)
