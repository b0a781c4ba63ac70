/*
 * Describes a highlight tag image and an optional link; Gson reads imageUrl from the JSON key
 * "urlImage", so the Kotlin name differs from the JSON key.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HighlightTagDTO(
        @SerializedName(value = "urlImage")
        val imageUrl: String,
        @SerializedName(value = "link")
        val link: String? = null,
) : Parcelable
