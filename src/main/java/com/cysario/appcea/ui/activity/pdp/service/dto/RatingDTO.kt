/*
 * Holds a product rating, mapped from JSON keys by Gson and Parcelable so it can be passed between
 * Android components.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.cysario.appcea.ui.activity.pdp.service.dto.review.RateDTO

import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingDTO(
    @SerializedName("best_opinion_description") val bestOpinionDescription: String?,
    @SerializedName("rate") val rate: RateDTO,
) : Parcelable
