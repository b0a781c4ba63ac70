/*
 * Describes one named dimension, whether it is visible, and its variations, as read by Gson and
 * passed between screens as a Parcelable.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The false default for isVisible applies only when Kotlin code calls the constructor without that
 * argument.
 */
@Parcelize
data class DimensionDTO (
        @SerializedName("name")
        val name: String,
        @SerializedName("isVisible")
        val isVisible: Boolean = false,
        @SerializedName("variations")
        val variations: List<DimensionVariationDTO>,
) : Parcelable
