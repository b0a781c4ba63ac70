/*
 * Gson-mapped description of one review filter; its selectable options arrive as ValueDTO entries
 * in values.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review

import com.google.gson.annotations.SerializedName

data class FilterDTO(
    @SerializedName("isMultipleSelectable") val isMultipleSelectable: Boolean,
    @SerializedName("key") val key: String,
    @SerializedName("label") val label: String,
    @SerializedName("type") val type: String,
    @SerializedName("values") val values: List<ValueDTO>
) {
    companion object {
        /**
         * ReviewDTO.hasPictureFilter compares each filter key against this constant.
         */
        const val PICTURE_FILTER = "opinions_photos_first"
    }
}
