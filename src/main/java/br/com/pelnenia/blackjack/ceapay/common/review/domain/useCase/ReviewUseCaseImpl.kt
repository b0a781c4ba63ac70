/*
 * Implements the use case by passing each call straight to the injected repository. It returns the
 * repository's Flow unchanged, with no mapping, filtering or error handling, so any failure
 * appears wherever that Flow is collected.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase

import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewItemEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import br.com.pelnenia.blackjack.ceapay.common.review.domain.repository.ReviewRepository
import kotlinx.coroutines.flow.Flow

class ReviewUseCaseImpl(private val repository: ReviewRepository) : ReviewUseCase {
    override suspend fun getReasons(): Flow<List<ReviewItemEntity>> {
        return repository.getReasons()
    }

    override suspend fun sendEvaluation(postEntity: ReviewPostEntity): Flow<Unit> {
        return repository.sendEvaluation(postEntity)
    }

}
