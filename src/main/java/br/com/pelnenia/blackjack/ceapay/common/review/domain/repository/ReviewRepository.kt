/*
 * Defines the data-layer contract for the review feature: one call loads the reason items and the
 * other posts an evaluation, and each returns a Flow.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.domain.repository

import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewItemEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import kotlinx.coroutines.flow.Flow

interface ReviewRepository {
    suspend fun getReasons(): Flow<List<ReviewItemEntity>>
    suspend fun sendEvaluation(postEntity: ReviewPostEntity): Flow<Unit>
}
