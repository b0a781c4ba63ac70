/*
 * Gson-mapped carousel payload that holds a type, a sequence position, a title and the showcase
 * products it shows.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.showcase

import com.google.gson.annotations.SerializedName

data class CarouselDTO(
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("sequence")
    val sequence: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("products")
    val products: List<ShowcaseProductDTO> = emptyList()
)
