/*
 * Builds the paged review list for a product page and records helpful votes. getOpinions loads the
 * review summary once from the repository, then sets up a Pager over the repository's paging
 * source. It maps each PagingData emission to prepend one header: a product header with rating,
 * filters and picture-filter state when the product has reviews, otherwise a store header.
 * isPictureFilterEnabled supplies that header's three-state picture flag, and upvote runs on its
 * own and reports its outcome as a Result.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.ReviewFilterUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.ReviewHeaderException
import com.cysario.appcea.ui.activity.pdp.repository.ProductReviewRepository
import com.cysario.appcea.ui.activity.pdp.service.dto.review.ReviewDTO
import com.cysario.appcea.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProductReviewUseCaseImpl(private val repository: ProductReviewRepository) :
    ProductReviewUseCase {

    override suspend fun getOpinions(
        itemsPerPage: Int,
        productId: String,
        isPictureFilterChecked: Boolean,
        showFilterOptions: Boolean,
        filter: ReviewFilterUiModel?,
        isSinglePage: Boolean
    ): Flow<PagingData<PdpReviewUiModel>> {

        // Loaded once per call, before paging starts, and any failure is logged and rethrown as
        // ReviewHeaderException, so the caller gets no flow at all. The same summary feeds the
        // paging source's picture flag and every header.
        val reviewDTO = try {
            repository.getReview(productId)
        } catch (e: Exception) {
            Log.e(TAG, "Erro no header do review", e)
            throw ReviewHeaderException()
        }

        // Half a page ahead, by integer division: 10 items per page gives 5, and 1 gives 0.
        // Single-page mode sets it to 0 so no further page is requested early.
        val prefetchDistance = if (isSinglePage) 0 else itemsPerPage / 2

        val pagingSource = PagingConfig(
            pageSize = itemsPerPage,
            prefetchDistance = prefetchDistance,
            enablePlaceholders = isSinglePage,
            initialLoadSize = itemsPerPage
        )

        // Paging calls this lambda for each new paging source, and every source reuses the
        // summary, picture filter state and filter key captured by this call.
        return Pager(config = pagingSource) {
            repository.getOpinionPagingSource(
                productId,
                reviewDTO.isPictureFeatureEnabled,
                isPictureFilterChecked,
                filter?.key
            )
        }.flow.map { pagingData ->
            (if (reviewDTO.hasProductReview) { // inclusão do header de acordo com o tipo
                val filters =
                    reviewDTO.sortables?.map { ReviewFilterUiModel(it.label, it.key) }
                // With no filter or an empty one, the first sortable option is used. It is null
                // when sortables is null or empty.
                val filterSelected = if (filter == null || filter.isEmpty()) {
                    filters?.firstOrNull()
                } else {
                    filter
                }

                pagingData.insertHeaderItem(
                    item = PdpReviewUiModel.ProductHeader(
                        productRating = reviewDTO.product!!.rate.average.toFloat(),
                        productRatingQuantity = reviewDTO.product!!.rate.count,
                        productPercentage = reviewDTO.product!!.recommendPercentage,
                        filters = if (showFilterOptions) filters else null,
                        selectedFilter = filterSelected,
                        isPictureFilterEnabled = isPictureFilterEnabled(showFilterOptions, reviewDTO),
                        isPictureFilterChecked = isPictureFilterChecked
                    )
                )
            } else {
                pagingData.insertHeaderItem(
                    item = PdpReviewUiModel.StoreHeader(
                        storeRating = reviewDTO.store.rate.average.toFloat(),
                        storeRatingQuantity = reviewDTO.store.rate.count
                    )
                )
            }).filter {
                // Drops from each emission every item equal to a fresh EmptyOpinion instance.
                it != PdpReviewUiModel.EmptyOpinion()
            }
        }
    }

    /**
     * Gives false when filter options are hidden. When they are shown, it gives true if the
     * summary has the picture feature, non-null filters and hasPictureFilter, and null otherwise.
     */
    private fun isPictureFilterEnabled(
        showFilterOptions: Boolean,
        reviewDTO: ReviewDTO
    ): Boolean? {
        val isPictureFilterVisible = reviewDTO.run {
            isPictureFeatureEnabled && filters != null && hasPictureFilter
        }
        return when (showFilterOptions) {
            true -> when (isPictureFilterVisible) {
                true -> true
                false -> null
            }

            false -> false
        }
    }

    /**
     * runCatching turns any failure into a failed Result, and both outcomes are logged.
     */
    override suspend fun upvote(
        productId: String,
        opinionId: String,
        upvote: Boolean
    ): Result<Unit> = kotlin.runCatching {
        repository.upvoteOpinion(productId, opinionId, upvote)
    }.onSuccess {
        Log.d(TAG, "Review upvote success")
    }.onFailure {
        Log.d(TAG, "Review upvote error")
    }

    private companion object {
        private const val TAG = "ProductReviewUseCase"
    }
}
