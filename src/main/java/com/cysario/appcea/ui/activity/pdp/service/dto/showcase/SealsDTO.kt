/*
 * Gson payload for product seals, carrying only a plus-size flag that defaults to false.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.google.gson.annotations.SerializedName

data class SealsDTO(
    @SerializedName("plusSize")
    val plusSize: Boolean = false
)
