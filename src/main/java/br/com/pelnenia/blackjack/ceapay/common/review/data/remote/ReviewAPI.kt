/*
 * Retrofit declarations for the review endpoints: a GET that fetches the list of reasons and a
 * POST that sends an evaluation as the request body.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.data.remote

import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewItemEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReviewAPI {

    @GET(REVIEW_REASONS_API)
    suspend fun getReasons(): List<ReviewItemEntity>

    @POST(REVIEW_RECORD_EVALUATION_API)
    suspend fun sendEvaluation(@Body postEntity: ReviewPostEntity)
    companion object {

        // These paths have no leading slash, so Retrofit resolves them against the base URL of the
        // instance that creates this interface.
        private const val REVIEW_BASE_API = "v1/avaliacao/"

        private const val REVIEW_REASONS_API = REVIEW_BASE_API + "obterMotivos"

        private const val REVIEW_RECORD_EVALUATION_API = REVIEW_BASE_API + "gravarAvaliacao"

    }

}
