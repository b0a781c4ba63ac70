/*
 * Gson-mapped sort option for reviews, pairing a key with a label.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review

import com.google.gson.annotations.SerializedName

data class SortableDTO(
    @SerializedName("key") val key: String,
    @SerializedName("label") val label: String
)
