/*
 * Holds the page, max_page and total_items values that come with a list of opinions.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion

import com.google.gson.annotations.SerializedName

data class PageableDTO(
    @SerializedName("max_page")
    val maxPage: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("total_items")
    val totalItems: Int
)
