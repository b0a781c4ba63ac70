/*
 * Pairs the image and thumbnail strings of one photo attached to an opinion.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion

import com.google.gson.annotations.SerializedName

data class PhotoDTO(
    @SerializedName("image")
    val image: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
