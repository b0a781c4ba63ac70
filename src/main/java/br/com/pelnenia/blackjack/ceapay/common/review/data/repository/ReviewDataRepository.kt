/*
 * Data-layer implementation of the domain review repository that forwards both operations
 * unchanged to the remote data source, so their results, including the Flow wrapping, come
 * straight from that source.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.data.repository

import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewItemEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import br.com.pelnenia.blackjack.ceapay.common.review.data.remote.ReviewRemoteDataSource
import br.com.pelnenia.blackjack.ceapay.common.review.domain.repository.ReviewRepository

import kotlinx.coroutines.flow.Flow

class ReviewDataRepository(
    private val dataSource: ReviewRemoteDataSource
) : ReviewRepository {
    override suspend fun getReasons(): Flow<List<ReviewItemEntity>> = dataSource.getReasons()

    override suspend fun sendEvaluation(postEntity: ReviewPostEntity) = dataSource.sendEvaluation(postEntity)
}
