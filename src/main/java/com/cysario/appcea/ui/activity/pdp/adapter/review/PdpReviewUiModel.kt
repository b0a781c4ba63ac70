/*
 * Sealed set of review row models. Each subtype passes the ordinal of one PdpViewType entry up as
 * viewType, so code holding a PdpReviewUiModel can branch on either the subtype or that integer.
 * Reordering PdpViewType entries changes these integers.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType

sealed class PdpReviewUiModel(val viewType: Int) {

    object RefreshError : PdpReviewUiModel(PdpViewType.REVIEW_REFRESH_ERROR.ordinal)

    /**
     * selectedFilter is a var and, being a data class property, feeds equals and hashCode, so
     * changing it in place changes comparisons.
     */
    data class ProductHeader(
        val productRating: Float,
        val productRatingQuantity: Int,
        val productPercentage: Int,
        val filters: List<ReviewFilterUiModel>?,
        var selectedFilter: ReviewFilterUiModel?,
        val isPictureFilterEnabled: Boolean?,
        val isPictureFilterChecked: Boolean = false
    ) : PdpReviewUiModel(PdpViewType.REVIEW_PRODUCT_HEADER.ordinal)

    data class StoreHeader(
        val storeRating: Float,
        val storeRatingQuantity: Int
    ) : PdpReviewUiModel(PdpViewType.REVIEW_STORE_HEADER.ordinal)

    /**
     * upvoteCount and upvoteSelected are mutable and take part in equality, so an upvote toggle
     * alters equals results.
     */
    data class Opinion(
        val id: String,
        val title: String,
        val rating: Float,
        val hasImages: Boolean,
        val images: List<Picture>?,
        val userName: String,
        val createdAt: String,
        var upvoteCount: Int,
        var upvoteSelected: Boolean
    ) : PdpReviewUiModel(PdpViewType.REVIEW_OPINION.ordinal) {

        data class Picture(
            val thumbnailUrl: String,
            val imageUrl: String
        )
    }

    companion object {
        /**
         * Builds a new Opinion each call with blank strings, zero rating and upvotes, and null
         * images.
         */
        fun EmptyOpinion() =
            Opinion(
                id = "",
                title = "",
                rating = 0F,
                hasImages = false,
                images = null,
                userName = "",
                createdAt = "",
                upvoteCount = 0,
                upvoteSelected = false
            )
    }
}
