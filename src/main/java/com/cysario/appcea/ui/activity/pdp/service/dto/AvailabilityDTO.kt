/*
 * Gson fills these fields from the JSON keys "sizes" and "tax", and Parcelize lets the object be
 * passed between Android components.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class  AvailabilityDTO (
        @SerializedName("sizes")
        val sizes: String,
        @SerializedName("tax")
        val tax: Double,
) : Parcelable
