/*
 * Gson-mapped option inside a FilterDTO, pairing a label with a value.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review

import com.google.gson.annotations.SerializedName

data class ValueDTO(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String
)
