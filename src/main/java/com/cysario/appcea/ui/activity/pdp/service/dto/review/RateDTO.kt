/*
 * Average rating and count, parsed by Gson and made Parcelable by the Parcelize plugin.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateDTO(
    @SerializedName("average") val average: Double,
    @SerializedName("count") val count: Int
) : Parcelable
