/*
 * Runs each review API call through the inherited call helper, which wraps the suspend result in a
 * Flow, as the declared return type of getReasons shows.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.data.remote

import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewItemEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource

import kotlinx.coroutines.flow.Flow

class ReviewRemoteDataSource(private val api: ReviewAPI) : BaseDataSource() {

    suspend fun getReasons(): Flow<List<ReviewItemEntity>> = call { api.getReasons() }

    suspend fun sendEvaluation(postEntity: ReviewPostEntity) = call { api.sendEvaluation(postEntity) }
}
