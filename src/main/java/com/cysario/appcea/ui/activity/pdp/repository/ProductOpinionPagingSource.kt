/*
 * Loads a product's opinions page by page for the Paging library, with pages numbered from 1. Each
 * load calls ProductReviewService with the page number and load size, plus the picture filter and
 * text filter fixed at construction. It then maps the opinions and their photos into
 * PdpReviewUiModel items. The neighbouring keys come from the requested page number and the
 * response's page and maxPage. A page with no opinions becomes a single EmptyOpinion placeholder,
 * and any exception is logged and turned into an error result.
 */
package com.cysario.appcea.ui.activity.pdp.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.ReviewItemException
import com.cysario.appcea.ui.activity.pdp.service.ProductReviewService
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.OpinionDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.OpinionPageDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.review.opinion.PhotoDTO
import com.cysario.appcea.util.Log
import kotlin.math.max

class ProductOpinionPagingSource(
    private val service: ProductReviewService,
    private val productId: String,
    private val isPictureEnabled: Boolean,
    private val isPictureFilterChecked: Boolean,
    private val filter: String?
) : PagingSource<Int, PdpReviewUiModel>() {

    companion object {
        private const val STARTING_KEY = 1
    }

    /**
     * Keeps a key at 1 or above; for example, a response page of 1 gives 0, which becomes 1.
     */
    private fun ensureValidKey(key: Int) = max(STARTING_KEY, key)

    override fun getRefreshKey(state: PagingState<Int, PdpReviewUiModel>): Int? {
        // Reloads near the anchor: if the closest page has prevKey 3, the refresh key is 4; on the
        // first page prevKey is null, so nextKey 2 minus 1 gives 1. With no anchor it returns
        // null, and load then starts from STARTING_KEY.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private fun OpinionDTO.asModel() = PdpReviewUiModel.Opinion(
            id = id,
            title = description,
            rating = rate,
            hasImages = isPictureEnabled && photos.isNullOrEmpty().not(),
            images = if (isPictureEnabled) photos?.map { photo -> photo.asModel() } else null,
            userName = username,
            createdAt = createdAt,
            upvoteCount = likeCount,
            upvoteSelected = false
    )

    private fun PhotoDTO.asModel() = PdpReviewUiModel.Opinion.Picture(
            thumbnailUrl = thumbnail,
            imageUrl = image
    )

    private fun OpinionPageDTO.asModelList() = opinions.map { opinion ->
        opinion.asModel()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PdpReviewUiModel> {
        // A null key, as on the first load or a refresh that returns null, requests page 1.
        val nextPageNumber = params.key ?: STARTING_KEY

        return try {
            val pageResponse = service.getOpinions(productId, isPictureFilterChecked, filter, nextPageNumber, params.loadSize)
            // The previous key uses the page number the response reports, not the requested one;
            // for example, page 3 gives 2, and page 1 never has a previous key.
            val prevKey = if (nextPageNumber == STARTING_KEY) null else ensureValidKey(pageResponse.pageable.page - 1)
            // Paging stops once the requested page reaches maxPage; for example, page 4 with
            // maxPage 4 gives null.
            val nextKey = if (nextPageNumber < pageResponse.pageable.maxPage) nextPageNumber + 1 else null

            val opinions = pageResponse.asModelList()

            // This applies to any empty page, not only the first, so an empty later page also
            // shows the placeholder.
            val responseData = opinions.ifEmpty { listOf(PdpReviewUiModel.EmptyOpinion()) }
            LoadResult.Page(responseData, prevKey, nextKey)
        } catch (exception: Exception) {
            Log.e("ProductOpinionPagingSource", "Erro ao carregar opiniões", exception)
            // The caught exception is only logged; the error result always carries a new
            // ReviewItemException, so the UI handles a single error type.
            LoadResult.Error(ReviewItemException())
        }
    }
}
