/*
 * Gson payload for one showcase item with its name, availability and quantityMax.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.google.gson.annotations.SerializedName

data class ShowcaseItemDTO(
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("available")
    val available: Boolean = false,
    @SerializedName("quantityMax")
    val quantityMax: Int? = null
)
