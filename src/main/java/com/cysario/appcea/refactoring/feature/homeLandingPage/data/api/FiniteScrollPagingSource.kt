/*
 * Supplies Paging 3 with pages of products for one search query, fetched through the interactor 20
 * at a time with integer page keys starting at 0. Each load either returns a page or ends the list
 * with an error result. A page is also logged as a view-item-list analytics event. The list ends
 * when the previous page was short, when the response reports a page number above the limit, or
 * when it holds no products. The lastPagingCount field carries state from one load call to the
 * next, so the order in which Paging issues loads matters. Unexpected exceptions become error
 * results too, and are reported to error tracking.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

import androidx.paging.PagingSource
import androidx.paging.PagingState

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.ViewItemList
import br.com.pelnenia.appb2c.analytics.model.ProductItem

import com.cysario.appcea.refactoring.feature.homeLandingPage.data.LandingPageInteractor
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.FiniteScrollSearchModel
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil
import com.cysario.appcea.util.TrackingError

import ela.cea.app.common.exceptions.getAppError

import java.math.BigDecimal

internal class FiniteScrollPagingSource(
    val interactor: LandingPageInteractor,
    val model: FiniteScrollSearchModel,
    val analytics: Analytics
) : PagingSource<Int, ProductData>() {

    /**
     * Size of the last successful page. MAX_VALUE means no page has been counted yet, or the end
     * was just reported, so the next load goes to the network.
     */
    private var lastPagingCount: Int = Int.MAX_VALUE

    /**
     * Picks the key of the page nearest the anchor. A prevKey of 1 gives 2, and a first page
     * (prevKey null, nextKey 1) gives 0. The result is null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductData>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(ONE) ?: anchorPage?.nextKey?.minus(ONE)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductData> =
        try {
            val page = params.key ?: STARTING_KEY

            // A previous page with fewer than 20 items means the query is exhausted, so this load
            // ends the list without a request. For example, a 7-item page stops the following
            // load.
            if (lastPagingCount < PAGE_SIZE) {
                // Reset so that a later load on this same instance fetches from the network again
                // instead of ending immediately.
                lastPagingCount = Int.MAX_VALUE
                LoadResult.Error(FinishScrollNoMoreProductsException())
            } else {
                val queryStr = model.query
                val response = interactor.getShowcase(queryStr, page, PAGE_SIZE)

                // Ends the list once the server reports a page number above 2 or returns no
                // products.
                if (response.pageable.page > MAX_PAGES || response.productsList.isEmpty()) {
                    LoadResult.Error(FinishScrollException())
                } else {
                    lastPagingCount = response.productsList.size
                    LoadResult.Page(
                        data = response.productsList,
                        prevKey = if (page == STARTING_KEY) null else page - ONE,
                        nextKey = if (response.productsList.isEmpty()) null else page + ONE
                    ).also {
                        logPage(page, response.productsList)
                    }
                }
            }
        } catch (e: Exception) {
            LoadResult.Error<Int, ProductData>(e).apply {
                if (throwable is FinishScrollNoMoreProductsException || throwable is FinishScrollException) {
                    // when paging has finished, will be reached the no more products exception,
                    // avoid the logging of this exception
                } else {
                    TrackingError.send(throwable.getAppError())
                }
            }
        }

    private fun logPage(page: Int, productList: List<ProductData>) {
        // Each item's index is its 1-based position across all pages: page 1, index 0 gives
        // 1*20+0+1 = 21. itemListPosition is the raw page key.
        analytics.trackEvent(
            ViewItemList(
                screenName = ScreenName.mostRecentScreen,
                items = productList.mapIndexed { index, product ->
                    ProductItem(
                        productName = product.name,
                        productId = product.id,
                        category = null,
                        brand = null,
                        price = BigDecimal(product.price.toString()).toDouble(),
                        sku = null,
                        variant = null,
                        quantity = null,
                        seller = product.seller?.name,
                        sellerType = SellerUtil.getSellerType(product.seller?.id),
                        availability = product.available,
                        availabilityTax = null,
                        index = (page * PAGE_SIZE) + index + ONE
                    )
                },
                itemListName = model.title,
                itemListPosition = page
            )
        )
    }

    companion object {
        /**
         * Used both as the request size and as the threshold for the short-page end check in load.
         */
        const val PAGE_SIZE = 20
        private const val STARTING_KEY = 0
        private const val MAX_PAGES = 2
        private const val ONE = 1
    }
}
