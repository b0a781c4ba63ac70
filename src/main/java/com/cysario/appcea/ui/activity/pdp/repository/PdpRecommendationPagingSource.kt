package com.cysario.appcea.ui.activity.pdp.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.cysario.appcea.ui.activity.detailProduct.detail.recommendations.repository.data.ProductRecommendationsPagingData
import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel
import com.cysario.appcea.ui.activity.pdp.service.ProductRecommendationService
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import kotlin.math.max

/**
 * Paging source para carregar produtos de recomendação da PDP.
 */
class PdpRecommendationPagingSource(
    private val service: ProductRecommendationService,
    productDetailDTO: ProductDetailDTO,
    private val mapper: (product: ProductData) -> PdpRecommendationUiModel.Item
) : PagingSource<Int, PdpRecommendationUiModel>() {

    companion object {
        private const val STARTING_KEY = 1
    }

    private val productId: String = productDetailDTO.id
    /**
     * Missing or empty categories give an empty string here, while the second and third categories
     * stay null.
     */
    private val category1: String = productDetailDTO.categories?.getOrNull(0) ?: ""
    private val category2: String? = productDetailDTO.categories?.getOrNull(1)
    private val category3: String? = productDetailDTO.categories?.getOrNull(2)

    /**
     * Clamps a page key to at least 1, e.g. 0 or -1 become 1.
     */
    private fun ensureValidKey(key: Int) = max(STARTING_KEY, key)

    /**
     * Refresh resumes at the page nearest the anchor: prevKey + 1, or nextKey - 1 when that page
     * has no previous key.
     */
    override fun getRefreshKey(state: PagingState<Int, PdpRecommendationUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PdpRecommendationUiModel> {
        val nextPageNumber = params.key ?: STARTING_KEY

        return try {
            val pageResponse: ProductRecommendationsPagingData = service.getProducts(
                category1,
                category2,
                category3,
                nextPageNumber,
                params.loadSize
            )
            // Only the first page has no previous key; others derive it from the page the server
            // reports, clamped to 1.
            val prevKey = if (nextPageNumber == STARTING_KEY) null else ensureValidKey(pageResponse.pageable.page - 1)
            // Paging ends only when the requested page equals maxPage exactly; any other value
            // yields another key.
            val nextKey = if (nextPageNumber == pageResponse.pageable.maxPage) null else nextPageNumber + 1
            // The product being viewed is removed, so a page can hold fewer items than loadSize,
            // or none.
            val responseData = pageResponse.productsList
                .filter { it.id != productId }
                .map(mapper)

            LoadResult.Page(responseData, prevKey, nextKey)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
