/*
 * Serves review data to the product page through ProductReviewService: a paging source for
 * opinions, the review summary, and up- and down-votes on single opinions.
 */
package com.cysario.appcea.ui.activity.pdp.repository

import com.cysario.appcea.ui.activity.pdp.service.ProductReviewService
import com.cysario.appcea.ui.activity.pdp.service.dto.review.ReviewDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.OpinionDownVoteDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.OpinionUpvoteDTO

class ProductReviewRepository(
    private val service: ProductReviewService
) {

    fun getOpinionPagingSource(
        productId: String,
        isPictureEnabled: Boolean,
        isPictureFilterChecked: Boolean,
        filter: String?
    ): ProductOpinionPagingSource {
        // Each call builds a new paging source that keeps the given filter values. Changing a
        // filter therefore requires asking for a fresh source.
        return ProductOpinionPagingSource(service, productId, isPictureEnabled, isPictureFilterChecked, filter)
    }

    suspend fun getReview(productId: String): ReviewDTO {
        return service.getReview(productId)
    }

    suspend fun downVoteOpinion(productId: String, opinionId: String, downVote: Boolean) {
        // The Boolean is wrapped in the request body as given, so a false value is sent rather
        // than skipped.
        service.downVoteOpinion(productId, opinionId, OpinionDownVoteDTO(downVote))
    }

    suspend fun upvoteOpinion(productId: String, opinionId: String, upvote: Boolean) {
        service.upvoteOpinion(productId, opinionId, OpinionUpvoteDTO(upvote))
    }
}
