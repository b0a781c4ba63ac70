/*
 * Parcelable variation DTO whose Gson keys are dimension and name, both defaulting to null.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemVariationDTO(
    @SerializedName("dimension") val dimension: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {
    /**
     * Fixed dimension labels for size and color.
     */
    companion object {
        const val SIZE_DIMENSION_NAME = "Tamanho"
        const val COLOR_DIMENSION_NAME = "Cor"
    }
}
