/*
 * Loads pages of products for the showcase list from the search service, choosing the endpoint,
 * starting page and parameters by DataOrigin. Each load maps response items into Product values
 * flagged by wish list membership. It then reports totals, filters, sortables, cookie and tracking
 * items through responseListener and returns a page whose next key is the page index plus one.
 * Selected filters and sort are turned once, lazily, into the JSON and sort strings sent as query
 * parameters. productPosition is shared across loads, so tracking indices keep counting from page
 * to page.
 */
package com.cysario.appcea.refactoring.feature.showcase.api

import androidx.paging.PagingSource
import androidx.paging.PagingState

import br.com.pelnenia.appb2c.analytics.model.ProductItem

import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.domian.usecase.minhacea.ValidatePromoterCodeUseCase
import com.cysario.appcea.refactoring.feature.showcase.data.ProductData
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.model.InvalidPromoterCodeException
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.refactoring.feature.showcase.model.ResponseShowcase
import com.cysario.appcea.refactoring.feature.showcase.model.Sort
import com.cysario.appcea.refactoring.feature.showcase.model.toData
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem
import com.cysario.appcea.refactoring.feature.showcase.refine.model.getSelectedSummaryLabels
import com.cysario.appcea.refactoring.feature.showcase.refine.model.getSelectedSummaryValues
import com.cysario.appcea.refactoring.feature.showcase.refine.model.haveSelected
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.TrackingError

import ela.cea.app.common.util.extension.encode

import org.json.JSONArray
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

private const val STARTING_PAGE = 0

class ShowcasePagingSource constructor(
    private val service: ShowcaseService,
    private val apiKey: String,
    private val cookie: String?,
    private val query: String,
    private val filters: List<Filter>,
    private val sessionId: String?,
    private val responseListener: (ResponseShowcase) -> Unit,
    private val pageSize: Int,
    private val wishList: Wishlist?,
    private val sort: Sort?,
    private val dataOrigin: DataOrigin,
    private val promoterCode: String = "",
    private val isVtex: Boolean
) : PagingSource<Int, Product>() {

    companion object {
        /**
         * Starting page for FINITE_SCROLL_SHOWCASE when no sort is applied; with a sort it starts
         * at 0.
         */
        private const val FINITE_SCROLL_START_PAGE: Int = 3
        /**
         * JSON key under which the split query fragments are sent in the filters parameter.
         */
        private const val KEY_FILTER_VTEX = "linkVtex"
    }

    /**
     * Index of the last tracked product. It starts at -1 so the first item gets 0 and is not reset
     * between loads, so after a 20-item page the next page's first item gets 20.
     */
    private var productPosition = -1

    /**
     * Walks down the first selected child filter and returns its key with its selected values
     * (or labels), preferring the deepest level that has a selection.
     */
    private fun childSelected(
        children: List<FilterItem>,
        byValues: Boolean = true
    ): Pair<String, List<String>>? {
        // Only selected children that carry a nested child filter are considered, and the first
        // such one is followed.
        val child =
            children.filter { it.child != null }.find { it.isSelected }?.child
        return child?.run {
            haveSelected()
            // Recursion tries deeper levels first. Only when no deeper level has a selection are
            // this level's selected values or labels used, keyed by this child's key; an empty
            // selection gives null.
            childSelected(values, byValues)?.let {
                Pair(it.first, it.second)
            }
                ?: (if (byValues) getSelectedSummaryValues() else getSelectedSummaryLabels()).takeIf {
                    it.isNotEmpty()
                }?.let {
                    Pair(key, it)
                }
        }
    }

    /**
     * Built on first access, which happens inside load, so a JSON error from a malformed query
     * string is caught there and surfaces as a load error.
     */
    private val filtersFormatted: String? by lazy {
        when {
            dataOrigin == DataOrigin.SHOWCASE -> {
                if (isVtex) {
                    // In VTEX mode the query is split on & into a list stored under linkVtex;
                    // otherwise the query itself must be a JSON object that the filters are merged
                    // into.
                    toQuery(filters, query.split("&"))
                } else {
                    toQuery(filters, query)
                }
            }

            (dataOrigin == DataOrigin.SEARCH || dataOrigin == DataOrigin.MINHACEA_SHOWCASE) && filters.isNotEmpty() -> toQuery(
                filters
            )

            // Push, deep link, home, coupons and menus treat the query as a JSON object of
            // filters. Search and MinhaCea start from an empty object only when filters exist;
            // every other case, FINITE_SCROLL_SHOWCASE included, gets null.
            dataOrigin == DataOrigin.PUSH
                    || dataOrigin == DataOrigin.DEEPLINK
                    || dataOrigin == DataOrigin.HOME
                    || dataOrigin == DataOrigin.COUPONS
                    || dataOrigin == DataOrigin.MENUS -> toQuery(filters, query)

            else -> null
        }
    }

    /**
     * For the showcase an explicit sort wins. Without one, the "O=" entry of the &-separated query
     * is used, e.g. "a=1&O=x" yields the data form of Sort("x", "").
     */
    private val sortFormatted: String? by lazy {
        when {
            dataOrigin == DataOrigin.SHOWCASE ->
                sort.toData()
                    ?: query.split("&").getSortFromVtexFields()

            else -> sort.toData()
        }
    }

    /**
     * Resolved from Koin on first use, which only the MinhaCea branch of load triggers.
     */
    private val validatePromoterCodeUseCase: ValidatePromoterCodeUseCase by KoinJavaComponent.inject(
        ValidatePromoterCodeUseCase::class.java
    )

    /**
     * Every page has a null prevKey, so the refresh key comes from nextKey minus one: an anchor in
     * a page loaded with nextKey 3 refreshes from page 2. Returns null when there is no anchor or
     * page yet, letting load start from its default page.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPageToPosition =
            state.closestPageToPosition(anchorPosition) ?: return null
        return closestPageToPosition.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    /** Builds the sort parameter from the "O=" entry of the VTEX query parameters, if present. */
    private fun List<String>.getSortFromVtexFields(): String? =
        find { it.contains("O=") }?.replace("O=", "")?.let {
            // An empty second argument is passed to Sort, and toData turns the result into the
            // sort parameter string.
            Sort(it, "").toData()
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {

            // A null key means the first load.
            val startPageIndex = params.key ?: when (dataOrigin) {
                DataOrigin.FINITE_SCROLL_SHOWCASE -> if (sortFormatted == null) FINITE_SCROLL_START_PAGE else 0
                else -> 0
            }

            // Deep link, push, home, menus and coupons search with no name term, and search sends
            // the encoded query as the name. Both showcase origins use the showcases endpoint, but
            // the finite scroll one passes the raw query as its filters parameter instead of
            // filtersFormatted.
            val response = when (dataOrigin) {
                DataOrigin.DEEPLINK,
                DataOrigin.PUSH,
                DataOrigin.HOME,
                DataOrigin.MENUS,
                DataOrigin.COUPONS -> service.getProducts(
                    apiKey,
                    cookie,
                    null,
                    startPageIndex,
                    pageSize,
                    filtersFormatted,
                    sortFormatted,
                    sessionId
                )

                DataOrigin.SEARCH -> service.getProducts(
                    apiKey,
                    cookie,
                    query.encode(),
                    startPageIndex,
                    pageSize,
                    filtersFormatted,
                    sortFormatted,
                    sessionId
                )

                DataOrigin.SHOWCASE -> service.getShowcaseResponse(
                    apiKey,
                    cookie,
                    startPageIndex,
                    pageSize,
                    filtersFormatted,
                    sortFormatted
                )

                DataOrigin.FINITE_SCROLL_SHOWCASE -> service.getShowcaseResponse(
                    apiKey,
                    cookie,
                    startPageIndex,
                    pageSize,
                    query,
                    sortFormatted
                )

                DataOrigin.MINHACEA_SHOWCASE -> {
                    // An invalid promoter code throws before any request. The catch below returns
                    // it as the page error, so callers can check for InvalidPromoterCodeException.
                    if (validatePromoterCodeUseCase.invoke(promoterCode).not()) {
                        throw InvalidPromoterCodeException()
                    }

                    service.getMinhaCeaShowcase(
                        promoterCode = promoterCode,
                        apiKey = apiKey,
                        page = startPageIndex,
                        pageSize = pageSize,
                        sort = sortFormatted,
                        filters = filtersFormatted
                    )
                }
            }

            // A null response counts as a failure, and its recorded status code becomes the text
            // "null".
            if (response?.isSuccessful == true) {
                response.body()?.let { searchData ->

                    var myList: List<Product>

                    myList = searchData.productsList.map {
                        // The product id is converted to Int for the wish list check; without a
                        // wish list no product is marked.
                        val isInWishList = wishList?.containsProduct(it.id.toInt()) ?: false

                        Product(
                            data = it,
                            inWishList = isInWishList
                        )
                    }

                    val resultShowcase = ResponseShowcase(
                        totalItems = searchData.pageable.totalItems,
                        filters = searchData.filters?.map { Filter(it) },
                        sortables = searchData.sortables.map { Sort(it) },
                        cookie = searchData.cookie,
                        trackingProducts = getTrackingProducts(
                            searchData.productsList
                        )
                    )

                    // Called on every successful page, not only the first, so the listener ends up
                    // with the totals and filters of the latest response.
                    responseListener(resultShowcase)

                    // An empty page ends paging. There is no backward paging because prevKey is
                    // always null.
                    val nextKey = if (myList.isEmpty()) {
                        null
                    } else {
                        startPageIndex + 1
                    }

                    LoadResult.Page(
                        data = myList,
                        prevKey = null,
                        nextKey = nextKey
                    )
                } ?: LoadResult.Error(Throwable("null"))
            } else {
                // Stores the HTTP status in the shared TrackingError holder, then logs it and
                // returns it as the error message.
                TrackingError.statusCode = response?.code().toString()
                Log.e("RESPONSE_CODE", TrackingError.statusCode)
                LoadResult.Error(Throwable(response?.code().toString()))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        } catch (exception: AssertionError) {
            LoadResult.Error(exception)
        }
    }

    private fun getTrackingProducts(
        productsData: List<ProductData>,
    ): List<ProductItem> {
        // The index is pre-incremented per product, so indices run consecutively across all pages
        // this source loads.
        return productsData.map {
            ++productPosition
            ProductItem(
                productName = it.name,
                productId = it.id,
                category = null,
                brand = null,
                price = it.price.toDouble(),
                sku = null,
                variant = null,
                quantity = null,
                seller = it.seller?.name,
                sellerType = SellerUtil.getSellerType(
                    it.seller?.id
                ),
                availability = it.available,
                availabilityTax = null,
                index = productPosition
            )
        }
    }

    /**
     * Called with only filters for search and MinhaCea, starting from an empty object. Each
     * selected filter adds one array: the deepest selected child's key with its labels when one
     * exists, else the filter's key with its selected values. put replaces any earlier entry with
     * the same key, linkVtex included. An object left empty returns null, so no filters parameter
     * is sent.
     */
    private fun toQuery(filters: List<Filter>, vtexParams: List<String>? = null): String? {
        val jsonObject = JSONObject()
        vtexParams?.let {
            jsonObject.put(KEY_FILTER_VTEX, JSONArray(vtexParams))
        }

        filters
            .filter { it.haveSelected() }
            .map {
                childSelected(it.values, false)?.let { pair ->
                    jsonObject.put(pair.first, JSONArray().apply {
                        pair.second.forEach { put(it) }
                    })
                }
                    ?: jsonObject.put(
                        it.key, JSONArray().apply {
                            it.getSelectedSummaryValues().forEach { put(it) }
                        })
            }
        return if (jsonObject.length() == 0) null else jsonObject.toString()
    }


    /**
     * Does the same filter merge as the list overload, but starts from the query parsed as a JSON
     * object. Selected filters therefore replace query keys of the same name, and JSONObject
     * throws if the query is not valid JSON.
     */
    private fun toQuery(filters: List<Filter>, query: String): String? {
        val jsonObject = JSONObject(query)
        filters
            .filter { it.haveSelected() }
            .map {
                childSelected(it.values, false)?.let { pair ->
                    jsonObject.put(pair.first, JSONArray().apply {
                        pair.second.forEach { put(it) }
                    })
                }
                    ?: jsonObject.put(
                        it.key, JSONArray().apply {
                            it.getSelectedSummaryValues().forEach { put(it) }
                        })
            }

        return if (jsonObject.length() == 0) null else jsonObject.toString()
    }

}
