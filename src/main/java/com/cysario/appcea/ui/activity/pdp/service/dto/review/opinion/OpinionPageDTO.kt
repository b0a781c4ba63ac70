/*
 * Wraps one page of opinions together with the paging details for that page.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion

import com.google.gson.annotations.SerializedName

data class OpinionPageDTO(
    @SerializedName("opinions")
    val opinions: List<OpinionDTO>,
    @SerializedName("pageable")
    val pageable: PageableDTO
)
