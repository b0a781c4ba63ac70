/*
 * Gson-mapped store block holding only the store's RateDTO.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review

import com.google.gson.annotations.SerializedName

data class StoreDTO(
    @SerializedName("rate") val rate: RateDTO
)
