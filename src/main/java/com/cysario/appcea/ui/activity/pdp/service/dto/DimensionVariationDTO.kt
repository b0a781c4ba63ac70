/*
 * Holds a dimension variation's name and an optional url and id, which Gson reads from the
 * matching JSON keys, and can be passed between Android components as a Parcelable.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DimensionVariationDTO(
        @SerializedName("name")
        val name: String,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("id")
        val id: String? = null,
) : Parcelable
