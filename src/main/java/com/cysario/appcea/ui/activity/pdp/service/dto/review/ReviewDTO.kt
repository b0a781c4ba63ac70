/*
 * Gson review response whose getters recompute feature flags on each read; a null product or
 * filter list yields false.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto.review

import com.google.gson.annotations.SerializedName
import kotlin.math.sign

data class ReviewDTO(
    @SerializedName("product") val product: ProductDTO?,
    @SerializedName("store") val store: StoreDTO,
    @SerializedName("filters") val filters: List<FilterDTO>?,
    @SerializedName("sortables") val sortables: List<SortableDTO>?
) {
    companion object {
        /**
         * hasProductReview compares count.sign to this: a count of 3 gives 1 (true), while 0 gives
         * 0 (false).
         */
        private const val POSITIVE_SIGN = 1
    }

    /**
     * True only if some filter key equals PICTURE_FILTER.
     */
    val hasPictureFilter get() = filters?.any { it.key == FilterDTO.PICTURE_FILTER } ?: false

    // Gson may leave rate null despite its declared type
    val hasProductReview get() =
        product?.rate?.count?.sign == POSITIVE_SIGN

    val isPictureFeatureEnabled get() =  product != null && product.enablePhotoOpinions
}
