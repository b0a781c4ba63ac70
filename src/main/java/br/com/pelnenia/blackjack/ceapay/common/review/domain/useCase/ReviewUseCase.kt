/*
 * Domain contract with the same two operations as the repository; the presentation layer uses it
 * to load reasons and send an evaluation.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase

import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewItemEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import kotlinx.coroutines.flow.Flow

interface ReviewUseCase {
    suspend fun getReasons(): Flow<List<ReviewItemEntity>>
    suspend fun sendEvaluation(postEntity: ReviewPostEntity): Flow<Unit>
}
