/*
 * Parcelable Gson payload for one colour variant of a product; @Parcelize generates the parcel
 * writing and reading for all five fields.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorDTO(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("imageUrl")
    val link: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("hexa")
    val hexColor: String? = null
) : Parcelable
