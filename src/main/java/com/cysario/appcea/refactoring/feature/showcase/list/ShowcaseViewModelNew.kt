/*
 * View model for a paged product showcase. It first loads the user's wishlist, then asks the
 * repository for a paged product flow built from the query, the selected filters, the sort, the
 * cookie and the promoter code, and exposes that flow as LiveData. Repository responses come back
 * through getResponseListener, which updates the count text, merges filter selections, rebuilds
 * the sort options and stores the cookie. Filter, sort and wishlist changes all reload through
 * loadProducts, where needClearSearch decides whether an existing result for the same query is
 * reused. Paging load states reported by the UI become loading, error or success statuses plus
 * search analytics.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.domian.model.wishlist.WishlistResponse
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayMenuClickUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.LandingPageRepository
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.refactoring.feature.showcase.api.ShowcaseRepository
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.enums.ShowcaseConfig
import com.cysario.appcea.refactoring.feature.showcase.model.GoToDetailParams
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.refactoring.feature.showcase.model.ResponseShowcase
import com.cysario.appcea.refactoring.feature.showcase.model.Sort
import com.cysario.appcea.refactoring.feature.showcase.model.toSort
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseAnalytics
import com.cysario.appcea.refactoring.feature.showcase.viewmodel.BaseViewModel
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository.MinhaCeAPromoterResponse
import com.cysario.appcea.ui.view.bottomselector.model.BottomSelectorItem
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import ela.cea.app.common.util.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * config supplies the title, query, default sort, data origin, optional content hash and the
 * isVtex flag. These are read on every request and never changed here.
 */
class ShowcaseViewModelNew(
    val repository: ShowcaseRepository,
    val resources: Resources,
    private val config: ShowcaseConfig,
    private val wishListController: WishlistController,
    private val sessionManager: SessionManager,
    private val promoterUseCase: PromoterUseCase,
    private val contentRepository: LandingPageRepository,
    private val ceaPayMenuClickUseCase: CeaPayMenuClickUseCase,
    private val showcaseAnalytics: ShowcaseAnalytics
) : BaseViewModel() {

    /**
     * Built only by setupBag, from the session's bag visibility and bag product count.
     */
    data class BagFloatingButtonViewObject(val isVisible: Boolean, val totalItems: Int)

    /**
     * -1 means no total has arrived yet. changeLoadedStatus ignores negative values, so the UI
     * status stays as it is until a response sets a real count. clear() resets it to -1.
     */
    private var quantity = -1

    private var isProductSelected: Boolean = false
    /**
     * When true, the next successful wishlist load skips both the same-query shortcut and clear(),
     * then reloads with the current filters and sort. It is reset to false once used.
     */
    private var needClearSearch = false
    /**
     * Product, position and desired state from the last onWishListClick call, kept so the
     * parameterless overload can repeat that request.
     */
    private var selectedProduct: Product? = null
    private var selectedIndex: Int? = null
    /**
     * Last flow and the query it was built for; loadProducts compares them to decide whether a
     * reload can be skipped.
     */
    private var currentSearchResult: Flow<PagingData<Product>>? = null
    private var currentQueryValue: String? = null
    /**
     * Raw sort options from the last response; setSelectedSort looks up the chosen item in this
     * list by label.
     */
    private var sortables: List<Sort>? = null

    /**
     * SingleLiveEvent, so each redirect is delivered once and is not replayed to a new observer.
     */
    private val _ceaPayRedirect = SingleLiveEvent<CeaPayRedirect>()

    val ceaPayRedirect: LiveData<CeaPayRedirect> get() = _ceaPayRedirect

    private val _contentComponents = MutableLiveData<List<SectionsMapper>>()

    val contentComponents: LiveData<List<SectionsMapper>> get() = _contentComponents

    /**
     * Backed by _cookie, which starts from the session's showcase cookie or an empty string.
     */
    val cookie: LiveData<String> get() = _cookie

    private val _errorActionWishListText = MutableLiveData<String>()
    val errorActionWishListText: LiveData<String> get() = _errorActionWishListText

    private val _goToProductDetails: MutableLiveData<GoToDetailParams> = MutableLiveData()
    val goToProductDetails: LiveData<GoToDetailParams> get() = _goToProductDetails

    private val _minhaCeAPromoterModel = MutableLiveData<MinhaCeAPromoterResponse>()

    /**
     * Reads the cached promoter data in viewModelScope. Any throwable is wrapped as an Error
     * response instead of propagating.
     */
    fun getMinhaCeaModel() {
        viewModelScope.launch {
            try {
                val response = promoterUseCase.getCachedPromoterData()
                _minhaCeAPromoterModel.postValue(MinhaCeAPromoterResponse.Success(response))
            } catch (error: Throwable) {
                _minhaCeAPromoterModel.postValue(MinhaCeAPromoterResponse.Error(error))
            }
        }
    }

    val minhaCeaPromoterModel: LiveData<MinhaCeAPromoterResponse> get() = _minhaCeAPromoterModel

    /**
     * Order matters here. setFilters merges previous selections into the new filters before
     * updateFilters builds the summary tags from them, and setQuantityText stores the count that
     * changeLoadedStatus later reads.
     */
    private fun getResponseListener(responseShowcase: ResponseShowcase) {
        setQuantityText(responseShowcase.totalItems)
        setFilters(responseShowcase.filters)
        responseShowcase.filters?.let { updateFilters(it) }
        setSortables(responseShowcase.sortables)
        setCookie(responseShowcase.cookie)
        showcaseAnalytics.viewItemList(responseShowcase.trackingProducts)
    }

    private val _loadedProducts = MutableLiveData<Flow<PagingData<Product>>>()
    val loadProducts: LiveData<Flow<PagingData<Product>>> = _loadedProducts

    private val _bagFloatingVisibility = MutableLiveData<BagFloatingButtonViewObject>()
    val bagFloatingVisibility: LiveData<BagFloatingButtonViewObject> get() = _bagFloatingVisibility

    // region MutableLiveData

    private val _quantityFoundText = MutableLiveData<String>()

    val quantityFoundText: LiveData<String> get() = _quantityFoundText

    /**
     * Starts as the configured title; nothing in this class changes it afterwards.
     */
    private val _titleText = MutableLiveData(config.title)

    val titleText: LiveData<String> get() = _titleText

    private val _sortText = MutableLiveData(resources.getString(R.string.order))

    val sortText: LiveData<String> get() = _sortText

    private val _summaryTags = MutableLiveData<List<Pair<String, String>>>()

    val summaryTags: LiveData<List<Pair<String, String>>> get() = _summaryTags
    // endregion

    // region Filters
    var filters: List<Filter> = emptyList()
        private set
    // endregion

    init {
        // LOADING is set before any request runs. setupContent only fetches content sections when
        // config has a contentHash.
        changeUiStatus(RequestStatus.LOADING)
        setupContent()
    }

    // region Order Filter
    var orderList: List<BottomSelectorItem> = mutableListOf()
        private set

    /**
     * Null means no user choice, so loadProductsAfterRequest falls back to config.sort.toSort().
     */
    private val _selectedSort = MutableLiveData<Sort>()
    // endregion

    // region Wishlist click
    private val _wishListNotifyText = MutableLiveData<String>()
    val wishListNotifyText: LiveData<String> get() = _wishListNotifyText

    private val _updateWishListItem: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    val updateWishListItem: LiveData<Pair<String, Boolean>> get() = _updateWishListItem
    // endregion

    private val _cookie = MutableLiveData(sessionManager.cookieShowcase ?: "")

    /**
     * A count of 0 shows the error/empty state, and also the empty-screen event for search origin.
     * A positive count shows success. -1, meaning no response yet, leaves the status untouched.
     */
    private fun changeLoadedStatus() {
        when {
            quantity == 0 -> {
                if (config.dataOrigin == DataOrigin.SEARCH) {
                    showcaseAnalytics.emptyScreenView()
                }
                changeUiStatus(RequestStatus.ERROR)
            }
            quantity > 0 -> {
                if (config.dataOrigin == DataOrigin.SEARCH) {
                    showcaseAnalytics.search(query = config.query, success = true)
                }
                changeUiStatus(RequestStatus.SUCCESS)
            }
        }
    }

    /**
     * Resets the count, the filters and the chosen sort, so the next request goes out with no
     * filters and the configured default sort.
     */
    private fun clear() {
        quantity = -1
        _quantityFoundText.value = null
        filters = emptyList()
        _selectedSort.value = null
    }

    /**
     * Deselects the item and, recursively, every descendant under child.values.
     */
    private fun clearFilterItem(target: FilterItem) {
        target.isSelected = false

        target.child?.let {
            it.values.forEach { filterItem -> clearFilterItem(filterItem) }
        }
    }

    /**
     * Depth-first: it only descends into children of selected items. For example, a selected item
     * with label "Blue (12)" yields Pair(value, "Blue").
     */
    private fun getAllItemSelected(items: List<FilterItem>): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> = mutableListOf()
        items.filter { it.isSelected }
            .forEach {
                list.add(Pair(it.value, removeQuantity(it.label)))
                it.child?.let { child -> list.addAll(getAllItemSelected(child.values)) }
            }
        return list.toList()
    }

    private fun getAllSelected(filterList: List<Filter>): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> = mutableListOf()
        filterList.forEach {
            list.addAll(getAllItemSelected(it.values))
        }
        return list.toList()
    }

    /**
     * Reloads without the loading indicator. needClearSearch makes sure the same-query shortcut
     * does not skip the request.
     */
    fun haveWishListChange() {
        needClearSearch = true
        loadProducts(false)
    }

    /**
     * lastResult and isSameQuery are captured before the asynchronous wishlist call, so later
     * changes to the cached values do not affect this decision. The wishlist is fetched first so
     * the session wishlist passed to the repository is current. Session expiry and failure still
     * go on to load products.
     */
    private fun loadProducts(showLoading: Boolean = true) {
        val lastResult = currentSearchResult
        val isSameQuery = config.query == currentQueryValue

        if (showLoading) changeUiStatus(RequestStatus.LOADING)
        showcaseAnalytics.screenView(config = config)

        wishListController.getWishlist(
            object : OnSessionExpired {
                override fun invoke() {
                    loadProductsAfterRequest()
                }
            },
            object : ServerCallback.BackWishlist {
                override fun onFailure(message: String?) {
                    _wishListNotifyText.value = message
                    loadProductsAfterRequest()
                }

                override fun onSuccess(wishlist: Wishlist?) {
                    sessionManager.setWishlist(WishlistResponse().apply {
                        this.id = wishlist?.id
                        this.products = wishlist?.products
                    })
                    _wishListNotifyText.value = null
                    if (needClearSearch) {
                        needClearSearch = false
                    } else {
                        // Same query with an existing flow and no pending clear: the flow already
                        // posted to loadProducts stays in place, and no new request is made.
                        if (isSameQuery && lastResult != null) return
                        clear()
                    }
                    loadProductsAfterRequest()
                }
            },
            true
        )
    }

    /**
     * Records the query, builds a new paged flow from the current state, caches it for the
     * same-query check and posts it. The sort is the user's choice or else the configured default.
     */
    private fun loadProductsAfterRequest() {
        currentQueryValue = config.query
        val result = repository.getPagingProduct(
            query = config.query.orEmpty(),
            filters = filters,
            responseListener = ::getResponseListener,
            wishList = sessionManager.wishlist,
            sort = _selectedSort.value ?: config.sort.toSort(),
            cookie = _cookie.value?.takeIf { it.isNotBlank() },
            dataOrigin = config.dataOrigin,
            promoterCode = sessionManager.promoter,
            isVtex = config.isVtex
        ).also { currentSearchResult = it }

        // postValue hands the flow to observers on the main thread, after this call returns.
        _loadedProducts.postValue(result)
    }

    fun needClearSearch(clear: Boolean) {
        this.needClearSearch = clear
    }

    /**
     * The use case runs on the IO dispatcher. The result is set on Main, because LiveData's value
     * setter must run on the main thread.
     */
    fun onCeaPayMenuClick() {
        viewModelScope.launch(Dispatchers.IO) {
            val redirect = ceaPayMenuClickUseCase.onMenuClick()
            withContext(Dispatchers.Main) {
                _ceaPayRedirect.value = redirect
            }
        }
    }

    /**
     * Maps the paging refresh state to the UI status. NotLoading depends on the last received
     * count, so an empty result shows as an error.
     */
    fun onLoadStateChanged(refresh: LoadState) {
        when (refresh) {
            is LoadState.Loading -> {
                changeUiStatus(RequestStatus.LOADING)
            }
            is LoadState.Error -> {
                TrackingError.send(refresh.error)
                if (config.dataOrigin == DataOrigin.SEARCH) {
                    showcaseAnalytics.emptyScreenView()
                    showcaseAnalytics.search(
                        query = config.query,
                        success = false
                    )
                }
                changeUiStatus(RequestStatus.ERROR)
            }
            is LoadState.NotLoading -> {
                changeLoadedStatus()
            }
        }
    }

    /**
     * Sets SUCCESS to end the LOADING state started in onWishListClick before showing the message.
     */
    private fun onWishlistClickError(message: String) {
        changeUiStatus(RequestStatus.SUCCESS)
        _errorActionWishListText.value = message
        TrackingError.send(message)
    }

    /**
     * Emits the product id and its new wishlist state so the list can update that single item.
     */
    private fun onWishlistClickSuccess(product: Product, isChecked: Boolean) {
        changeUiStatus(RequestStatus.SUCCESS)
        _updateWishListItem.value = Pair(product.id, isChecked)
    }

    /**
     * Repeats the last wishlist request with its stored product, position and state. It does
     * nothing if no click has been recorded.
     */
    fun onWishListClick() {
        val prod = selectedProduct
        val index = selectedIndex
        if (prod != null && index != null)
            onWishListClick(prod, isProductSelected, index)
    }

    /**
     * Deselects every item at any depth whose value equals key. It only recurses into items that
     * do not match, so children of a matched item keep their selection.
     */
    private fun removeItem(item: Filter, key: String) {
        item.values.forEach {
            if (it.value == key) {
                it.isSelected = false
            } else {
                it.child?.let { child ->
                    removeItem(child, key)
                }
            }
        }
    }

    /**
     * Strips a trailing count: "Blue (12)" becomes "Blue". A label without "(" is returned
     * unchanged.
     */
    private fun removeQuantity(text: String): String {
        val index = text.indexOf("(")
        return if (index == -1) text else text.substring(0, index).trim()
    }

    fun refreshProductsAndSetupBag() {
        loadProducts(false)
        setupBag()
    }

    /**
     * A null pair clears all selected top-level items together with their descendants. A non-null
     * pair deselects by its first element, the item value. updateFilters then recomputes the tags
     * and sets needClearSearch, so the reload is not skipped.
     */
    fun removeFilter(filter: Pair<String, String>?) {
        if (filter != null) {
            filters.forEach {
                removeItem(it, filter.first)
            }
        } else {
            filters.forEach {
                it.values.filter { filterItem -> filterItem.isSelected }
                    .map { filterItem -> clearFilterItem(filterItem) }
            }
        }
        updateFilters(filters)
        loadProducts(false)
    }

    /**
     * Replaces the whole filter list with the caller's list, then refreshes the tags and reloads.
     */
    fun setSelectedFilters(filters: List<Filter>) {
        this.filters = filters
        updateFilters(filters)
        loadProducts(false)
    }

    /**
     * The match is by label. If no sortable has that label, the sort becomes null and the request
     * uses the configured default, even though the button text shows the chosen label.
     */
    fun setSelectedSort(item: BottomSelectorItem) {
        needClearSearch = true
        _selectedSort.value = sortables?.firstOrNull { it.label == item.label }
        _sortText.value = item.label
        loadProducts(false)
    }

    /**
     * Assigns only on change, so observers are not notified for an identical cookie. A null
     * response cookie replaces a non-null one.
     */
    private fun setCookie(newCookie: String?) {
        if (newCookie != _cookie.value) _cookie.value = newCookie
    }

    /**
     * Carries selections over to the new filter list. For example, if "Color" had "blue" selected
     * and the new list has a filter with the same key and label, its item with value "blue" is
     * marked selected. Only top-level items are carried over. A null list keeps the current
     * filters.
     */
    private fun setFilters(filtersToSet: List<Filter>?) {
        if (filtersToSet != null) {
            filters.forEach { parentFilter ->
                val selectedItems = parentFilter.values.filter { it.isSelected }
                selectedItems.forEach { item ->
                    filtersToSet.firstOrNull { it.key == parentFilter.key && it.label == parentFilter.label }
                        ?.let {
                            it.values.firstOrNull { filterItem -> filterItem.value == item.value }?.isSelected =
                                true
                        }
                }
            }
            filters = filtersToSet
        }
    }

    /**
     * The text is only rebuilt when the count changes, but quantity is always stored.
     */
    private fun setQuantityText(newQuantity: Int) {
        if (quantity != newQuantity) {
            _quantityFoundText.value = resources.getString(R.string.products_total, newQuantity)
        }
        quantity = newQuantity
    }

    private fun setSortables(newSortables: List<Sort>?) {
        // Rebuilds the bottom selector items from key and label; a null list gives an empty
        // orderList.
        if (orderList != newSortables) {
            sortables = newSortables
            orderList = sortables.orEmpty().map {
                BottomSelectorItem(
                    key = it.key,
                    label = it.label
                )
            }.toMutableList()
        }
    }

    /**
     * bagProducts is converted with toInt(), which throws if the session value is not an integer
     * string.
     */
    private fun setupBag() {
        _bagFloatingVisibility.postValue(
            BagFloatingButtonViewObject(
                sessionManager.isBagVisible,
                sessionManager.bagProducts.toInt()
            )
        )
    }

    /**
     * Does nothing without a content hash. On failure the error is logged and tracked, and
     * contentComponents keeps no value.
     */
    private fun setupContent() = viewModelScope.launch {
        val contentHash = config.contentHash ?: return@launch

        runCatching {
            contentRepository.getGroups(contentHash)
        }.onSuccess {
            _contentComponents.postValue(it.sections)
        }.onFailure {
            Log.e("ShowcaseViewModelNew", "getGroups error", it)
            TrackingError.send(it)
        }
    }

    /**
     * Setting needClearSearch here means the loadProducts call that follows fetches again, even
     * for the same query.
     */
    private fun updateFilters(newFilters: List<Filter>) {
        needClearSearch = true
        _summaryTags.value = getAllSelected(newFilters)
    }

    /**
     * Sends analytics for the clicked item and its position, then posts the navigation parameters:
     * product id and click header.
     */
    fun onProductClick(position: Int, product: Product) {
        showcaseAnalytics.selectContentAndItem(
            item = product,
            index = position
        )

        _goToProductDetails.postValue(GoToDetailParams(product.id, product.productClickHeader))
    }

    /**
     * Only updates screen-view analytics; no reload happens on resume.
     */
    fun onResume() {
        showcaseAnalytics.updateScreenView(config = config)
    }

    /**
     * The call is stored first so the parameterless overload can repeat it. selected=true adds,
     * with analytics and the click header; false removes. LOADING stays until a callback or a
     * login-dialog dismissal sets SUCCESS. product.id.toInt() throws NumberFormatException for a
     * non-numeric id.
     */
    fun onWishListClick(product: Product, selected: Boolean, position: Int) {
        selectedProduct = product
        selectedIndex = position
        isProductSelected = selected

        if (selected) {
            showcaseAnalytics.addToWishlist(
                product = product,
                index = position
            )
        }

        changeUiStatus(RequestStatus.LOADING)
        wishListController.run {
            if (selected)
                addProduct(
                    product.id.toInt(),
                    object : AskLoginOnSessionExpired.DismissListener {
                        override fun onDismiss() {
                            changeUiStatus(RequestStatus.SUCCESS)
                        }
                    },
                    object : ServerCallback.BackWishlist {
                        override fun onFailure(message: String) {
                            onWishlistClickError(message)
                        }

                        override fun onSuccess(wishlist: Wishlist?) {
                            onWishlistClickSuccess(product, selected)
                        }
                    },
                    product.productClickHeader
                )
            else
                removeProduct(product.id.toInt(), object : AskLoginOnSessionExpired.DismissListener {
                    override fun onDismiss() {
                        changeUiStatus(RequestStatus.SUCCESS)
                    }
                }, object : ServerCallback.BackWishlist {
                    override fun onFailure(message: String) {
                        onWishlistClickError(message)
                    }

                    override fun onSuccess(wishlist: Wishlist?) {
                        onWishlistClickSuccess(product, selected)
                    }
                })
        }
    }
}
