/*
 * Defines the review calls for one product: its summary, a page of opinions, and like or unlike on
 * a single opinion. All are suspend functions, so they run inside a coroutine, and productId fills
 * the path of every call.
 */
package com.cysario.appcea.ui.activity.pdp.service

import com.cysario.appcea.ui.activity.pdp.service.dto.review.ReviewDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.OpinionDownVoteDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.OpinionPageDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.OpinionUpvoteDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductReviewService {
    @GET("reviews/v1/products/{productId}")
    suspend fun getReview(@Path("productId") productId: String) : ReviewDTO

    /**
     * A null filter leaves the sort parameter out, while the Boolean is always sent; page and size
     * pick the slice.
     */
    @GET("reviews/v1/products/{productId}/opinions?")
    suspend fun getOpinions(
        @Path("productId") productId: String,
        @Query("opinions_photos_first") isPictureFilterChecked: Boolean,
        @Query("sort") filter: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ) : OpinionPageDTO

    /**
     * Returns the raw Response, so a non-2xx status comes back for the caller to check rather than
     * being thrown.
     */
    @POST("reviews/v1/products/{productId}/opinions/{opinionId}/like")
    suspend fun upvoteOpinion(
        @Path("productId") productId: String,
        @Path("opinionId") opinionId: String,
        @Body body: OpinionUpvoteDTO
    ) : Response<Unit>

    @POST("reviews/v1/products/{productId}/opinions/{opinionId}/unlike")
    suspend fun downVoteOpinion(
        @Path("productId") productId: String,
        @Path("opinionId") opinionId: String,
        @Body body: OpinionDownVoteDTO
    ) : Response<Unit>
}
