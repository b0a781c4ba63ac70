/*
 * Drives a product detail screen: loadProductDetail fetches the product and the wishlist in
 * parallel. It then fans the product out in three directions: to LiveData fields for the UI, to
 * the replayed _productDetail flow that feeds paged reviews and recommendations, and to getLook
 * for the buy look section. ProductSelectionHelper owns the current product and the selected
 * color, size and item, and most actions read it, so they do little until a product has loaded.
 * One-shot screen events such as loading, errors and navigation go through _viewState.
 * wishlistProductIds is shared state that re-marks favorites in the look and recommendation lists
 * whenever the wishlist is refetched.
 */
package com.cysario.appcea.ui.activity.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.analytics.extension.createAppError
import br.com.pelnenia.appb2c.data.repository.model.Success
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.MeasurementGuideRemoteConfig
import br.com.pelnenia.core.remoteConfig.model.RecommendationPDP

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.pickup.PickupStore
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel
import com.cysario.appcea.feature.paymentInfos.domain.usecase.GetPaymentMethodInfoUseCase
import com.cysario.appcea.feature.paymentInfos.presentation.model.mapper.toUiModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayMenuClickUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSectionUiData
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.adapter.actions.ActionUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.buy.BuyUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.description.PdpDescriptionUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.ColorUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.ProductSelectionHelper
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.RunningOutUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.SizeUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.highlighttag.HighlightTagUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.price.PdpPriceUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.rating.RatingUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.returnproduct.PdpReturnUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.review.ReviewHeaderException
import com.cysario.appcea.ui.activity.pdp.analytics.pdp.PdpAnalytics
import com.cysario.appcea.ui.activity.pdp.dialog.look.LookBottomSheetUiModel
import com.cysario.appcea.ui.activity.pdp.dialog.selectSize.SelectSizeBottomSheetUiModel
import com.cysario.appcea.ui.activity.pdp.opinion.ProductOpinionAnalytics
import com.cysario.appcea.ui.activity.pdp.service.dto.AddToCartDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ItemDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ProductDetailDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ShippingRequestDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.ShippingRequestItemDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SlaItemDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SlasDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.SpecificationDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.toLegacyItem
import com.cysario.appcea.ui.activity.pdp.service.dto.toLegacyProductDetail
import com.cysario.appcea.ui.activity.pdp.service.dto.wishlist.WishlistResponseDTO
import com.cysario.appcea.ui.activity.pdp.usecase.BuyUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.GetProductLookUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.GetProductUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.PdpRecommendationUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.ProductReviewUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.SelectSizeUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.SimulateShippingException
import com.cysario.appcea.ui.activity.pdp.usecase.SimulateShippingUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistMode
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistUseCase
import com.cysario.appcea.ui.activity.pdp.util.RecommendationItemsSeen
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.NavBarAnalytics
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.tracking.extension.normalizeScreenName

import ela.cea.app.common.exceptions.UnknownErrorException
import ela.cea.app.common.exceptions.api.ApiException
import ela.cea.app.common.exceptions.getAppError
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.livedata.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * pdpRecommendationUseCase is not stored as a property; it is only referenced inside the lazy
 * productRecommendations initializer, which captures it.
 */
class PdpViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val sessionManager: SessionManager,
    private val getProductUseCase: GetProductUseCase,
    private val buyUseCase: BuyUseCase,
    private val simulateShippingUseCase: SimulateShippingUseCase,
    private val getPaymentMethodInfoUseCase: GetPaymentMethodInfoUseCase,
    private val trackingUtils: TrackingUtils,
    private val remoteConfig: FirebaseRemoteConfigProvider,
    pdpRecommendationUseCase: PdpRecommendationUseCase,
    private val wishlistUseCase: WishlistUseCase,
    private val getCeaPayUserStatusUseCase: GetCeaPayUserStatusUseCase,
    private val reviewUseCase: ProductReviewUseCase,
    private val pdpAnalytics: PdpAnalytics,
    private val navBarAnalytics: NavBarAnalytics,
    private val productOpinionAnalytics: ProductOpinionAnalytics,
    private val ceaPayMenuClickUseCase: CeaPayMenuClickUseCase,
    private val getProductLookUseCase: GetProductLookUseCase,
    private val selectSizeUseCase: SelectSizeUseCase
) : ViewModel() {

    /**
     * Set only by setScreenName, either when a product loads or through updateScreenName. While it
     * is null, analytics calls guarded by screenName?.let are skipped, and onItemVariantSelected
     * and sendRecommendationPageSaw return early.
     */
    private var screenName: String? = null
    /**
     * Seller of the last loaded product, used as the seller in buildShippingRequest; null until
     * onGetProductDetailSuccess runs.
     */
    private var sellerId: String? = null
    /**
     * Read once at construction from the saved state and passed to getProductUseCase together with
     * the product id.
     */
    private val productUrl = savedStateHandle.get<String>("the_URL_of_detailed_product")
    /**
     * Single holder of the current product and selection. Its LiveData fields are exposed directly
     * below, and its productDetailDTO, itemSelected and selectableItem gate buying, pickup and
     * analytics.
     */
    private val productSelectionHelper = ProductSelectionHelper()

    /**
     * The UI reports seen recommendation items here. With no replay and one extra slot that drops
     * the oldest, tryEmit never suspends, and only the newest pending report waits while the
     * collector started in init is busy.
     */
    val pdpRecommendationItemsSeenFlow = MutableSharedFlow<RecommendationItemsSeen>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Each key is a 10-item page number and each value is the count of items reported for that
     * page. Insertion order matters: sendRecommendationPageSaw takes the last key to number the
     * next page and the sum of values as the offset of the next unreported item.
     */
    private val pdpRecommendationItemsSeen = LinkedHashMap<Int, Int>()

    /**
     * Parsed lazily from the "recommendationPDP" remote config JSON on first access; a null result
     * or a null enable flag makes productRecommendations null.
     */
    private val productRecommendationPDP: RecommendationPDP? by lazy {
        val gson = Gson()
        val type = object : TypeToken<RecommendationPDP>() {}.type
        gson.fromJson<RecommendationPDP>(remoteConfig.getString("recommendationPDP"), type)
    }

    /**
     * Evaluated eagerly during construction, so it reflects the remote config value at that
     * moment. It is false when the JSON parses to null or its enable field is null.
     */
    val isNewMeasurementGuide: Boolean = run {
        val gson = Gson()
        val type = object : TypeToken<MeasurementGuideRemoteConfig>() {}.type
        remoteConfig.getString("newMeasurementGuide")
            .let { jsonString -> gson.fromJson<MeasurementGuideRemoteConfig>(jsonString, type) }
            ?.enable.orFalse()
    }

    /**
     * Single channel for one-shot screen states; several methods assign it twice in a row, such as
     * NotLoading followed by Error in onBuyError.
     */
    internal val _viewState = SingleLiveEvent<PdpViewState>()

    /**
     * Seeded with the bag count from the session and refreshed by updateFab after a purchase or on
     * refresh.
     */
    private val _fabCounterQuantity = MutableLiveData(sessionManager.getBagProducts())

    /**
     * Holds whether the wishlist action is enabled and marked favorite. handleWishlistResult
     * replaces the whole value, while the look wishlist click copies the current value to change
     * only favorite.
     */
    internal val _actions = MutableLiveData<ActionUiModel>()

    /**
     * Null until a product loads; disableBuyButton and enableBuyButton copy the current value, so
     * before that they leave it null.
     */
    private val _buyUiModel = MutableLiveData<BuyUiModel>()

    /**
     * Re-mapped each time the helper's price changes. createPriceUiModel runs on the main thread,
     * where LiveData map transformations run, and also loads payment methods there.
     */
    val itemPrice: LiveData<PdpPriceUiModel> =
        productSelectionHelper.itemPrice.map { createPriceUiModel(it) }

    private val _sellerName = MutableLiveData<String>()

    private val _productDescription = MutableLiveData<PdpDescriptionUiModel>()

    /**
     * Null both when the product has no specifications and when its list is empty.
     */
    private val _productSpecifications = MutableLiveData<List<SpecificationDTO>?>()

    /**
     * Starts false and is set to true in onGetProductDetailSuccess.
     */
    private val _shippingButton = MutableLiveData(false)

    /**
     * Filled with the SLAs of the last successful shipping simulation; a failed simulation leaves
     * the previous list.
     */
    private val _freightList = MutableLiveData<List<SlaItemDTO>>()

    private val _returnProduct = MutableLiveData<PdpReturnUiModel>()

    /**
     * True only when the loaded product's seller answers isCea().
     */
    private val _pickupInStore = MutableLiveData<Boolean>()

    /**
     * Posted by updateCeaPayUserStatus after each product load and refresh, and overwritten
     * locally by onCeaPayCloseClick.
     */
    private val _ceaPayUserStatus = MutableLiveData<CeaPayUserStatus>()

    /**
     * Replays the latest product to new collectors, so review and recommendation flows collected
     * after the load still start. With replay 1 and DROP_OLDEST, tryEmit always succeeds and
     * replaces the previous product.
     */
    private val _productDetail = MutableSharedFlow<ProductDetailDTO>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Receives the id of the product whose look should be loaded.
     *
     * It feeds the [lookListUiModel] flow, which combines the look data with wishlist updates.
     */
    private val getLook = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Starts as an empty list so combine can emit as soon as the look or paging data arrives,
     * without waiting for a wishlist fetch.
     */
    private val wishlistProductIds = MutableStateFlow<List<Int>>(listOf())

    /**
     * Fired after a full product load; refresh and color changes pass resetScroll = false and
     * leave it alone.
     */
    internal val _resetScroll = SingleLiveEvent<Unit>()

    /**
     * Set only when the product has a rating; a later product without a rating keeps the previous
     * value.
     */
    private val _rating = MutableLiveData<RatingUiModel>()

    /**
     * Read once from remote config on first access; when false, lookListUiModel filters out every
     * id and never emits.
     */
    internal val isBuyLookEnabled: Boolean by lazy {
        remoteConfig.getBoolean("buyLook")
    }

    /**
     * flowOn affects the operators before it, so onRecommendationItemsSeen and the map of seen
     * pages it updates run on ioDispatcher. The collection lives as long as viewModelScope.
     */
    init {
        pdpRecommendationItemsSeenFlow
            .onEach { onRecommendationItemsSeen(it.uiModels, it.firstIndexSaw) }
            .flowOn(ioDispatcher)
            .launchIn(viewModelScope)
    }

    fun clearPendingWishlist() {
        wishlistUseCase.clearPendingWishlist()
    }

    /**
     * Re-reads the bag count synchronously first. Then, on ioDispatcher and in this order, it
     * refetches the wishlist to update favorites and cached ids without scrolling, and refreshes
     * the CeaPay status.
     */
    fun refresh() {
        updateFab()

        viewModelScope.launch(ioDispatcher) {
            getWishlist().also {
                handleWishlistResult(it, resetScroll = false)
            }
            updateCeaPayUserStatus()
        }
    }

    /**
     * fromBottomSheet only changes which analytics event onItemVariantSelected logs.
     */
    fun selectSize(
        sizeItem: SizeUiModel.SizeItem,
        fromBottomSheet: Boolean = false
    ) {
        productSelectionHelper.selectSize(sizeItem)
        onItemVariantSelected(fromBottomSheet)
    }

    val resetScroll: LiveData<Unit>
        get() = _resetScroll

    /**
     * Only the analytics event happens until a product is loaded, because the navigation state
     * needs the product id and name.
     */
    fun reviewLoadMore() {
        screenName?.let { productOpinionAnalytics.reviewLoadMore(screenName = it) }
        productSelectionHelper.productDetailDTO?.let { productDetailDTO ->
            _viewState.value = PdpViewState.ReviewLoadMore(
                productId = productDetailDTO.id,
                productName = productDetailDTO.name
            )
        }
    }

    val rating: LiveData<RatingUiModel>
        get() = _rating

    val actions: LiveData<ActionUiModel>
        get() = _actions

    val buyUiModel: LiveData<BuyUiModel>
        get() = _buyUiModel

    val ceaPayUserStatus: LiveData<CeaPayUserStatus>
        get() = _ceaPayUserStatus

    val colorSelector: LiveData<ColorUiModel.ColorSelector>
        get() = productSelectionHelper.colorSelector

    val fabCounterQuantity: LiveData<Int>
        get() = _fabCounterQuantity

    val freightList: LiveData<List<SlaItemDTO>>
        get() = _freightList

    val highlightTag: LiveData<HighlightTagUiModel?>
        get() = productSelectionHelper.highlightTag

    val loyaltyPointsDescription: LiveData<Int>
        get() = productSelectionHelper.loyaltyPointsDescription

    val pickupInStore: LiveData<Boolean>
        get() = _pickupInStore

    val productDescription: LiveData<PdpDescriptionUiModel>
        get() = _productDescription

    val productImages: LiveData<List<String>>
        get() = productSelectionHelper.productImages

    val productSpecifications: LiveData<List<SpecificationDTO>?>
        get() = _productSpecifications

    val returnProduct: LiveData<PdpReturnUiModel>
        get() = _returnProduct

    val runningOut: LiveData<RunningOutUiModel>
        get() = productSelectionHelper.runningOutUiModel

    val sellerName: LiveData<String>
        get() = _sellerName

    val shippingButton: LiveData<Boolean>
        get() = _shippingButton

    val sizeSelector: LiveData<SizeUiModel.SizeSelector>
        get() = productSelectionHelper.sizeSelector

    val title: LiveData<String>
        get() = productSelectionHelper.productName

    val viewState: LiveData<PdpViewState>
        get() = _viewState

    /**
     * Paged reviews of the current product, reloaded whenever a product detail is emitted.
     */
    @ExperimentalCoroutinesApi
    val review: Flow<PagingData<PdpReviewUiModel>> = _productDetail
        .map { it.id }
        .flatMapLatest { productId ->
            try {
                // The try covers only the call that builds the paging flow. A
                // ReviewHeaderException thrown by getOpinions itself becomes an empty flow plus a
                // ReviewError; errors raised later while the pages are collected are not caught
                // here. flatMapLatest cancels the previous reviews whenever a new detail, or the
                // same one from retryReviews, is emitted.
                reviewUseCase.getOpinions(
                    itemsPerPage = REVIEW_ITEM_PER_PAGE,
                    productId = productId,
                    isPictureFilterChecked = false,
                    showFilterOptions = false,
                    isSinglePage = true
                )
            } catch (e: ReviewHeaderException) {
                // The review section shows the error row, whose retry calls retryReviews.
                _viewState.postValue(PdpViewState.ReviewError(e))
                // Leaves the review list empty for this product until the next emission of
                // _productDetail.
                emptyFlow()
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Look of the current product, loaded only when the buy look feature is enabled
     * and combined with the wishlist updates.
     */
    @ExperimentalCoroutinesApi
    val lookListUiModel: Flow<PdpLookUiModel> = getLook
        .filter { isBuyLookEnabled }
        .flatMapLatest { productId -> flowOf(getLook(productId)) }
        .combineLookWithWishlistUpdates()

    /**
     * Created on first access; null when recommendations are disabled in remote config, so callers
     * must handle null. distinctUntilChanged skips a detail equal to the previous one, so
     * retryReviews re-emitting the same object reloads reviews but not recommendations. cachedIn
     * sits before the wishlist combine, so a wishlist change re-marks the cached pages without
     * requesting them again.
     */
    @ExperimentalCoroutinesApi
    val productRecommendations: Flow<PagingData<PdpRecommendationUiModel>>? by lazy {
        if (!productRecommendationPDP?.enable.orFalse()) {
            null
        } else _productDetail
            .distinctUntilChanged()
            .flatMapLatest { productDetail -> pdpRecommendationUseCase(productDetail) }
            .cachedIn(viewModelScope)
            .combineWithWishlistUpdates()
    }

    /**
     * Asks for quantity 1 of the selected selectable item from the last loaded seller in the fixed
     * COUNTRY. The item id and sellerId are null if nothing is selected or loaded yet.
     */
    private fun buildShippingRequest(postalCode: String) = ShippingRequestDTO(
        postalCode,
        COUNTRY,
        listOf(ShippingRequestItemDTO(productSelectionHelper.selectableItem?.id, 1, sellerId))
    )

    /**
     * Emits again on each new look and each wishlist id change. List items get isInWishlist from
     * their numeric itemId; for example, with ids [10, 20], itemId "20" is marked, while "abc"
     * parses to null and is never marked. A null look from a successful but empty result is shown
     * as Error.
     */
    private fun Flow<PdpLookUiModel?>.combineLookWithWishlistUpdates(): Flow<PdpLookUiModel> =
        combine(wishlistProductIds) { look, productIds ->
            if (look is PdpLookUiModel.List) {
                look.copy(items = look.items.map { item ->
                    item.copy(isInWishlist = productIds.contains(item.itemId.toIntOrNull()))
                })
            } else {
                look ?: PdpLookUiModel.Error
            }
        }

    /**
     * Every page item is re-mapped against the latest ids, e.g. id "7" with ids [7] gives
     * isInWishList true; models that are not Item pass unchanged.
     */
    private fun Flow<PagingData<PdpRecommendationUiModel>>.combineWithWishlistUpdates(): Flow<PagingData<PdpRecommendationUiModel>> =
        combine(wishlistProductIds) { pagingData, productIds ->
            pagingData.map { uiModel ->
                if (uiModel is PdpRecommendationUiModel.Item) {
                    uiModel.copy(isInWishList = productIds.contains(uiModel.id.toIntOrNull()))
                } else {
                    uiModel
                }
            }
        }

    /**
     * Payment methods are fetched on every price change. The result is dropped unless it is a
     * Success and the selectable item has showDetails true. runBlocking blocks the calling thread
     * until the use case returns.
     */
    private fun createPriceUiModel(
        pdpPrice: ProductDetailPriceSectionUiData?
    ): PdpPriceUiModel {
        val isBuyButtonVisible = productSelectionHelper.selectableItem?.showDetails == true

        // Payment methods are loaded synchronously while the price is mapped
        val paymentMethodInfoResult =
            runBlocking { getPaymentMethodInfoUseCase() }.takeIf { it is Success && isBuyButtonVisible }

        // The cast cannot fail because takeIf kept only a Success.
        return PdpPriceUiModel(
            price = pdpPrice,
            paymentMethodsModel = paymentMethodInfoResult?.let { (it as Success<PaymentMethodsModel>).data }
        )
    }

    /**
     * Loading and the disabled button are set with .value before the network call, so buy must be
     * called from the main thread. The add-to-cart runs on ioDispatcher with the seller and
     * attachments taken from the product detail. postalCode and pickupStore are only set by
     * buyFromPickupInStore.
     */
    private fun buy(
        productDetailDTO: ProductDetailDTO,
        itemDTO: ItemDTO,
        postalCode: String? = null,
        pickupStore: PickupStore? = null,
        goToCartAfterSuccess: Boolean = false,
        showSuccessSnack: Boolean = false
    ) {
        _viewState.value = PdpViewState.Loading()
        disableBuyButton()

        viewModelScope.launch(ioDispatcher) {
            val result = buyUseCase.addProduct(
                productDetail = productDetailDTO,
                itemId = itemDTO.id,
                sellerDTO = AddToCartDTO.SellerDTO(
                    sellerId = productDetailDTO.seller?.sellerId,
                    sellerName = productDetailDTO.seller?.sellerName
                ),
                userPostalCode = postalCode,
                pickupStore = pickupStore,
                attachmentDTO = productDetailDTO.attachments
            )
            // A cart model goes to onBuySuccess; a failed Result goes to onBuyError, which
            // re-enables the button.
            result.getOrNull()?.let { cartModel ->
                onBuySuccess(
                    itemDTO,
                    cartModel,
                    goToCartAfterSuccess,
                    showSuccessSnack
                )
            } ?: onBuyError(result)
        }
    }

    private fun disableBuyButton() {
        _buyUiModel.value = _buyUiModel.value?.copy(isEnabled = false)
    }

    /**
     * On mainDispatcher, this refreshes the bag counter, ends loading and re-enables the buy
     * button. A ShippingHasChanged state is set in between when the cart reports changed shipping.
     */
    private fun doAfterBuySuccess(cartModel: CartModel) {
        viewModelScope.launch(mainDispatcher) {
            updateFab()
            _viewState.value = PdpViewState.NotLoading()

            if (cartModel.shippingChanged.isNotEmpty()) {
                _viewState.value = PdpViewState.ShippingHasChanged(cartModel.shippingChanged)
            }
            enableBuyButton()
        }
    }

    private fun enableBuyButton() {
        _buyUiModel.value = _buyUiModel.value?.copy(isEnabled = true)
    }

    /**
     * Sets LookLoading on main before the request, which then runs in the context of whoever
     * collects lookListUiModel. On failure, an ApiException has its description and code logged.
     * Any failure returns Error instead of throwing, so the look flow keeps running for later
     * retries.
     */
    private suspend fun getLook(productId: String): PdpLookUiModel? {
        withContext(mainDispatcher) {
            _viewState.value = PdpViewState.LookLoading
        }
        val result = getProductLookUseCase(productId)
        return if (result.isSuccess) {
            result.getOrNull()
        } else {
            (result.exceptionOrNull() as? ApiException)?.let { exception ->
                Log.d(TAG, "${exception.appError.description}${exception.code}")
            }
            PdpLookUiModel.Error
        }
    }

    /**
     * Both saved-state keys may be absent. The use case receives the product id, the URL read at
     * construction and the optional extra headers.
     */
    internal suspend fun getProductDetail(): Result<ProductDetailDTO> {
        val productId = savedStateHandle.get<String>("the_ID_of_detailed_product")
        val additionalHeaders = savedStateHandle.get<HashMap<String, String>>("extra_headers")

        return getProductUseCase(
            productId = productId,
            productUrl = productUrl,
            additionalHeaders = additionalHeaders
        )
    }

    /**
     * Shared by the initial load, refresh, color changes and wishlist clicks.
     */
    internal suspend fun getWishlist(): Result<WishlistResponseDTO> = wishlistUseCase.getWishlist(true)

    /**
     * The wishlist is applied only when the product loaded, using the new product's id because the
     * helper does not hold that product yet. The product result is handled afterwards either way,
     * so favorites and the scroll reset are set before GetProductSuccess.
     */
    private suspend fun handleLoadProductDetail(
        wishlistResult: Result<WishlistResponseDTO>,
        productDetailResult: Result<ProductDetailDTO>
    ) {
        if (productDetailResult.isSuccess) {
            handleWishlistResult(
                wishlistResult = wishlistResult,
                productId = productDetailResult.getOrNull()?.id,
                resetScroll = true
            )
        }
        handleProductDetailResult(productDetailResult = productDetailResult)
    }

    /**
     * A product value goes to onGetProductDetailSuccess; a failed result, which has no value, goes
     * to onGetProductDetailError.
     */
    private suspend fun handleProductDetailResult(
        productDetailResult: Result<ProductDetailDTO>
    ) = productDetailResult.getOrNull()
        ?.let { productDetail ->
            onGetProductDetailSuccess(productDetail)
        } ?: onGetProductDetailError(productDetailResult)

    /**
     * Updates the cached ids first, then computes favorite for the given id or the helper's
     * current product. The id is parsed with toInt, so it must be numeric. For example, id "123"
     * with a wishlist containing 123 gives favorite true, while a failed wishlist fetch gives
     * favorite false with the action still enabled. The state is written on mainDispatcher and
     * also sent to the look section.
     */
    private suspend fun handleWishlistResult(
        wishlistResult: Result<WishlistResponseDTO>,
        productId: String? = null,
        resetScroll: Boolean
    ) {
        updateWishlistCachedIds(wishlistResult)
        val requestedProduct = wishlistResult.getOrNull()
        val productDetailDTOId = productId ?: productSelectionHelper.productDetailDTO?.id
        val isProductInWishlist =
            productDetailDTOId != null && requestedProduct?.contains(productDetailDTOId.toInt()) == true
        withContext(mainDispatcher) {
            _actions.value = ActionUiModel(enabled = true, favorite = isProductInWishlist)
            updateBuyLookWishlist(isProductInWishlist)
            if (resetScroll) {
                _resetScroll.value = Unit
            }
        }
    }

    /**
     * Logs the failure, then on main re-enables the buy button and sets NotLoading before Error,
     * mapping the exception with getAppError.
     */
    private fun onBuyError(result: Result<Any>) {
        result.exceptionOrNull()?.let { exception ->
            Log.e(TAG, "BuyError", exception)
        }

        viewModelScope.launch(mainDispatcher) {
            enableBuyButton()
            _viewState.value = PdpViewState.NotLoading()
            _viewState.value = PdpViewState.Error(appError = result.exceptionOrNull().getAppError())
        }
    }

    /**
     * Used only by onBuyLook; it logs add to cart and then shows the look-specific confirmation.
     */
    private fun onBuyLookSuccess() {
        sendAddToCartEvent()
        viewModelScope.launch(mainDispatcher) {
            _viewState.value = PdpViewState.ShowLookAddedToCart
        }
    }

    /**
     * doAfterBuySuccess and the final state are launched as separate coroutines on mainDispatcher,
     * and the state launch is started second.
     */
    private fun onBuySuccess(
        itemDTO: ItemDTO,
        cartModel: CartModel,
        goToCartAfterSuccess: Boolean = false,
        showSuccessSnack: Boolean = false
    ) {
        sendAddToCartEvent()
        doAfterBuySuccess(cartModel = cartModel)
        viewModelScope.launch(mainDispatcher) {
            // Going to the cart wins over the snackbar; the dialog shows only when neither is asked.
            _viewState.value = when {
                goToCartAfterSuccess -> PdpViewState.GoToCartAfterSuccess
                showSuccessSnack -> PdpViewState.ShowSuccessSnack
                else -> PdpViewState.ShowAddedToCartDialog(
                    itemDTO.productName,
                    itemDTO.images?.firstOrNull()?.imageUrl
                )
            }
        }
    }

    /**
     * Logs the failure and shows GetProductError on main. No product fields are touched, so the
     * screen keeps whatever it showed before.
     */
    private suspend fun onGetProductDetailError(result: Result<Any>) {
        result.exceptionOrNull()?.let { exception ->
            Log.e(TAG, "GetProductDetailError", exception)
        }

        withContext(mainDispatcher) {
            _viewState.value = PdpViewState.GetProductError(appError = result.exceptionOrNull().getAppError())
        }
    }

    /**
     * Both flows are fed before switching to main, so reviews, recommendations and the look start
     * loading without waiting for the UI updates. The helper's productDetailDTO must be set before
     * setScreenName, which logs viewItem from the helper, and before showPickupInStoreOption,
     * which reads the seller from it.
     */
    private suspend fun onGetProductDetailSuccess(productDetail: ProductDetailDTO) {
        _productDetail.tryEmit(productDetail)
        getLook.tryEmit(productDetail.id)
        withContext(mainDispatcher) {
            productSelectionHelper.productDetailDTO = productDetail
            setScreenName(screenName(productName = productDetail.name))
            productDetail.rating?.let { rating ->
                _rating.value = RatingUiModel(
                    rating = rating.rate.average.toFloat(),
                    users = rating.rate.count,
                    bestReview = rating.bestOpinionDescription
                )
            }
            _buyUiModel.value = BuyUiModel(
                canShow = true,
                isEnabled = true,
                isPreSale = productDetail.isPreSale()
            )
            _shippingButton.value = true
            _sellerName.value = productDetail.seller?.sellerName

            // Without a description the field is left untouched, so any earlier value stays.
            if (productDetail.description != null) {
                _productDescription.value =
                    PdpDescriptionUiModel(
                        description = productDetail.description,
                        sellerName = productDetail.seller?.sellerName
                    )
            }
            _productSpecifications.value =
                productDetail.specifications?.takeIf { it.isNotEmpty() }
            // Kept for buildShippingRequest, which needs the seller of the loaded product.
            sellerId = productDetail.seller?.sellerId
            showPickupInStoreOption()
            _returnProduct.value = PdpReturnUiModel(productDetail.trocaFacil)
            // This suspend call runs inside the main context and posts its result, so it also
            // works from ioDispatcher as in refresh.
            updateCeaPayUserStatus()
            // Set last, once all the fields above are filled.
            _viewState.value = PdpViewState.GetProductSuccess
        }
    }

    /**
     * Needs a screen name, a loaded product and a selected item, otherwise nothing is logged. A
     * bottom sheet selection logs under the SELECT_SIZE screen with the item name instead of the
     * SKU event.
     */
    private fun onItemVariantSelected(fromBottomSheet: Boolean = false) {
        val screenName = screenName ?: return
        val productId = productSelectionHelper.productDetailDTO?.id ?: return
        val selectedItemDTO = productSelectionHelper.itemSelected ?: return
        if (!fromBottomSheet) {
            pdpAnalytics.skuSelected(
                screenName = screenName,
                productId = productId,
                item = selectedItemDTO
            )
        } else {
            pdpAnalytics.logSelectSizeBottomSheetEvent(
                screenName = ScreenSelector.SELECT_SIZE.nameOfScreen,
                label = selectedItemDTO.name
            )
        }
    }

    /**
     * firstIndexSaw only decides whether its 10-item page was already reported; which items get
     * sent is decided by sendRecommendationPageSaw from its own counters.
     */
    private fun onRecommendationItemsSeen(
        uiModels: List<PdpRecommendationUiModel>,
        firstIndexSaw: Int
    ) {
        if (!isRecommendationPageSaw(firstIndexSaw)) {
            sendRecommendationPageSaw(uiModels)
        }
    }

    /**
     * Closing the sheet hands the tracked screen back to this product's screen name, or to an
     * empty name when none is set.
     */
    fun logSelectSizeBottomSheetEvent(label: String, isCloseEvent: Boolean = false) {
        pdpAnalytics
            .logSelectSizeBottomSheetEvent(
                screenName = ScreenSelector.SELECT_SIZE.nameOfScreen,
                label = label
            )
        if (isCloseEvent) {
            Selector.update(screenName.orEmpty())
        }
    }

    /**
     * A SimulateShippingException carries its own app error and is shown as a generic Error; any
     * other failure is shown as an invalid postal code. Called on the main thread from
     * simulateShipping.
     */
    private fun onSimulateShippingError(result: Result<Any>) {
        result.exceptionOrNull()?.let { exception ->
            Log.e(TAG, "SimulateShippingError", exception)
        }

        val exception = result.exceptionOrNull()
        _viewState.value =
            if (exception is SimulateShippingException)
                PdpViewState.Error(appError = exception.appError)
            else
                PdpViewState.InvalidZipCodeError(appError = exception.getAppError())
    }

    /**
     * The event uses only the first SLA, and no event is sent when the list is empty.
     */
    private fun onSimulateShippingSuccess(result: SlasDTO) {
        sendShippingCalculatedEvent(slaItem = result.slas.firstOrNull())
        _freightList.value = result.slas
    }

    /**
     * A null exception does nothing; otherwise WishlistClickErrorCoroutine is invoked on
     * mainDispatcher with this view model.
     */
    private suspend fun onWishlistClickError(exception: Throwable?) =
        withContext(mainDispatcher) {
            exception?.let { WishlistClickErrorCoroutine(it, this@PdpViewModel)() }
        }

    /**
     * Hands the mode to WishlistClickSuccessCoroutine on mainDispatcher together with
     * viewModelScope.
     */
    private suspend fun onWishlistClickSuccess(mode: WishlistMode) {
        withContext(mainDispatcher) {
            WishlistClickSuccessCoroutine(mode, this@PdpViewModel)(viewModelScope)
        }
    }

    /**
     * Builds the PRODUCT_DETAILS screen name followed by the product name, or by "-" when the name
     * is null, and then applies normalizeScreenName.
     */
    private fun screenName(productName: String?) =
        (ScreenSelector.PRODUCT_DETAILS.nameOfScreen + (productName ?: "-")).normalizeScreenName()

    private fun sendAddToCartEvent() {
        screenName?.let { screenName ->
            pdpAnalytics.addToCart(screenName = screenName)
        }
    }

    /**
     * Sends the add to wishlist event for the current product selection.
     */
    internal fun sendAddToWishlistEvent() {
        // Skipped while screenName is null; the helper's product and item fields may still be null
        // and are passed as they are.
        screenName?.let { screenName ->
            pdpAnalytics.addToWishlist(
                screenName,
                productSelectionHelper.productDetailDTO,
                productSelectionHelper.itemSelected,
                productSelectionHelper.selectableItem
            )
        }
    }

    /**
     * Sends the next page (up to 10 items) of recommendations that were not reported yet.
     */
    private fun sendRecommendationPageSaw(uiModels: List<PdpRecommendationUiModel>) {
        // When no screen name is set, the report is skipped entirely and the page map is not
        // updated.
        val screenName = screenName ?: return

        // Only Item models count, so offsets are positions among recommendation items, not among
        // all list rows.
        val itemsToSend = uiModels
            .filterIsInstance<PdpRecommendationUiModel.Item>()
            .let { list ->
                val lastKey = pdpRecommendationItemsSeen.keys.lastOrNull()
                // Example: the first report finds no keys, so page 0 starts at offset 0, sends
                // items 0..9 and stores 0 → 10. A later report with firstIndexSaw 12 (page 1, not
                // stored yet) starts at offset 10, sends items 10..19 and stores 1 → 10. If only 4
                // items exist past offset 10, it stores 1 → 4 and the next page starts at offset
                // 14.
                var fromIndex = if (lastKey != null) lastKey + 1 else 0
                var remaining = pdpRecommendationItemsSeen.values.sum()

                val minItems = 10
                val resultList = mutableListOf<PdpRecommendationUiModel.Item>()

                // Stops at the first missing index; an empty result still stores the page with
                // count 0, which marks it as seen.
                for (i in 0 until minItems) {
                    val item = list.getOrNull(remaining)
                    item?.let {
                        resultList.add(it)
                        remaining++
                    } ?: break
                }
                pdpRecommendationItemsSeen[fromIndex] = resultList.size

                resultList
            }

        pdpAnalytics.viewItemList(screenName, itemsToSend)
    }

    /**
     * Needs a screen name, a loaded product and an SLA; the price and estimate of that SLA are
     * reported.
     */
    private fun sendShippingCalculatedEvent(slaItem: SlaItemDTO?) {
        screenName?.let { screenName ->
            productSelectionHelper.productDetailDTO?.let { productDetailDTO ->
                slaItem?.let { item ->
                    pdpAnalytics
                        .shippingCalculated(
                            screenName = screenName,
                            productDetailDTO = productDetailDTO,
                            value = item.price,
                            time = item.shippingEstimateDesc
                        )
                }
            }
        }
    }

    /**
     * A null value clears the name without events. Otherwise screenView and viewItem are logged
     * with the helper's current selection, which onGetProductDetailSuccess fills in beforehand.
     */
    private fun setScreenName(value: String?) {
        screenName = value
        value?.let {
            with(productSelectionHelper) {
                pdpAnalytics.screenView(screenName = it)
                pdpAnalytics.viewItem(
                    screenName = it,
                    productDetail = productDetailDTO,
                    itemSelected = itemSelected,
                    selectableItem = selectableItem
                )
            }
        }
    }

    /**
     * False when no product or seller is loaded.
     */
    private fun showPickupInStoreOption() {
        _pickupInStore.value = productSelectionHelper.productDetailDTO?.seller?.isCea() == true
    }

    /**
     * getLook keeps only the latest id, so flatMapLatest in lookListUiModel drops a load still
     * running for the previous color; a null id is ignored.
     */
    private fun updateBuyLook(id: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            id?.let { getLook.tryEmit(it) }
        }
    }

    /**
     * Uses postValue, so it may be called off the main thread.
     */
    internal fun updateBuyLookWishlist(favorite: Boolean) {
        _viewState.postValue(PdpViewState.UpdateProductLookFavorite(favorite))
    }

    /**
     * Runs in the caller's coroutine and posts the result, so it is called both from ioDispatcher
     * in refresh and from inside mainDispatcher during a product load.
     */
    private suspend fun updateCeaPayUserStatus() {
        val ceaPayUserStatusResult = getCeaPayUserStatusUseCase()
        _ceaPayUserStatus.postValue(ceaPayUserStatusResult)
    }

    /**
     * A failed fetch keeps the previous ids. A successful one replaces them on main, which re-runs
     * the look and recommendation combines.
     */
    internal suspend fun updateWishlistCachedIds(wishlistResult: Result<WishlistResponseDTO>) {
        val productIds = wishlistResult.getOrNull()?.getProductIds() ?: return

        withContext(mainDispatcher) {
            wishlistProductIds.value = productIds
        }
    }

    /**
     * Called from selectColor with the color id; it checks that id's favorite state without
     * resetting scroll.
     */
    private fun verifyWishlistItem(id: String?) {
        viewModelScope.launch(ioDispatcher) {
            with(getWishlist()) { handleWishlistResult(this, id, false) }
        }
    }

    /**
     * With a loaded product and a selected item, a pre-sale product opens OpenPreSalesValidation
     * and any other product is bought directly. Without both, the size bottom sheet opens when it
     * is enabled, otherwise ItemNotSelectedError is shown.
     */
    fun buyClick(
        showSuccessSnack: Boolean = false,
        goToCartAfterSuccess: Boolean = false
    ) {
        val itemDTO = productSelectionHelper.itemSelected
        val productDetailDTO = productSelectionHelper.productDetailDTO
        if (productDetailDTO != null && itemDTO != null) {
            if (productDetailDTO.isPreSale()) {
                _viewState.value = PdpViewState.OpenPreSalesValidation(
                    productId = productDetailDTO.id
                )
            } else {
                buy(
                    productDetailDTO = productDetailDTO,
                    itemDTO = itemDTO,
                    goToCartAfterSuccess = goToCartAfterSuccess,
                    showSuccessSnack = showSuccessSnack
                )
            }
        } else {
            // launch without a dispatcher uses viewModelScope's main dispatcher, so .value is set
            // on the main thread.
            viewModelScope.launch {
                val isBottomSheetEnabled = selectSizeUseCase.isBottomSheetEnabled()
                if (isBottomSheetEnabled) {
                    // productId is empty when no product is loaded.
                    val bottomSheetUiModel = SelectSizeBottomSheetUiModel(
                        productId = productDetailDTO?.id.orEmpty(),
                        sizes = productSelectionHelper.sizeSelector.value
                    )
                    _viewState.value = PdpViewState.ShowSelectSizeBottomSheet(
                        selectSizeBottomSheetUiModel = bottomSheetUiModel
                    )
                } else {
                    _viewState.value = PdpViewState.ItemNotSelectedError(
                        "".createAppError(endpoint = "PdpViewModel.buyClick")
                    )
                }
            }
        }
    }

    /**
     * The product, the item, the postal code and the last store from the session are all required;
     * if any is missing, an unknown error is shown.
     */
    fun buyFromPickupInStore(itemDTO: ItemDTO?, postalCode: String?) {
        val productDetailDTO = productSelectionHelper.productDetailDTO
        val pickupInStore = sessionManager.getLastStoreSelected()
        if (productDetailDTO != null && pickupInStore != null && itemDTO != null && postalCode != null) {
            buy(
                productDetailDTO = productDetailDTO,
                itemDTO = itemDTO,
                postalCode = postalCode,
                pickupStore = pickupInStore
            )
        } else {
            _viewState.value = PdpViewState.Error(appError = UnknownErrorException(null).appError)
        }
    }

    /**
     * Same as buyClick without the pre-sale check, so a pre-sale product is bought directly here.
     */
    fun buyFromPreSales() {
        val itemDTO = productSelectionHelper.itemSelected
        val productDetailDTO = productSelectionHelper.productDetailDTO
        if (productDetailDTO != null && itemDTO != null) {
            buy(
                productDetailDTO = productDetailDTO,
                itemDTO = itemDTO
            )
        } else {
            viewModelScope.launch {
                val isBottomSheetEnabled = selectSizeUseCase.isBottomSheetEnabled()
                if (isBottomSheetEnabled) {
                    val bottomSheetUiModel = SelectSizeBottomSheetUiModel(
                        productId = productDetailDTO?.id.orEmpty(),
                        sizes = productSelectionHelper.sizeSelector.value
                    )
                    _viewState.value = PdpViewState.ShowSelectSizeBottomSheet(
                        selectSizeBottomSheetUiModel = bottomSheetUiModel
                    )
                } else {
                    _viewState.value = PdpViewState.ItemNotSelectedError(
                        "".createAppError(endpoint = "PdpViewModel.buyClick")
                    )
                }
            }
        }
    }

    /**
     * The page number is listIndex / 10 with integer division: indexes 0..9 map to page 0 and
     * index 25 maps to page 2.
     */
    fun isRecommendationPageSaw(listIndex: Int) =
        pdpRecommendationItemsSeen.containsKey(listIndex / 10)

    /**
     * Tracks with the analytics values carried by the model's navigation button, then opens the
     * payment info with the mapped UI model.
     */
    fun knowMorePaymentMethodClick(paymentMethodsModel: PaymentMethodsModel) {
        paymentMethodsModel.navigationButton.analytics.let {
            trackingUtils.trackPaymentMethodsEvent(
                action = it.action,
                category = it.category,
                label = it.label
            )
        }
        _viewState.value = PdpViewState.KnowMorePaymentMethods(paymentMethodsModel.toUiModel())
    }

    /**
     * Shimmer loading is set on main first. Product and wishlist are requested concurrently, and
     * both must finish before handling. getCompleted needs the experimental opt-in and is only
     * called after awaitAll, when both are complete. Shimmer is turned off after handling, whether
     * the load succeeded or failed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun loadProductDetail() {
        viewModelScope.launch(ioDispatcher) {
            withContext(mainDispatcher) { _viewState.value = PdpViewState.Loading(shimmer = true) }

            val productDetailResult = async(ioDispatcher) { getProductDetail() }
            val wishlistResult = async(ioDispatcher) { getWishlist() }

            awaitAll(productDetailResult, wishlistResult)

            handleLoadProductDetail(
                wishlistResult = wishlistResult.getCompleted(),
                productDetailResult = productDetailResult.getCompleted()
            )

            withContext(mainDispatcher) { _viewState.value = PdpViewState.NotLoading(shimmer = true) }
        }
    }

    /**
     * Makes SELECT_SIZE the tracked screen until logSelectSizeBottomSheetEvent with isCloseEvent
     * restores the product's screen name.
     */
    fun logBottomSheetScreenView() {
        pdpAnalytics.screenView(
            screenName = ScreenSelector.SELECT_SIZE.nameOfScreen
        )
        Selector.update(ScreenSelector.SELECT_SIZE.nameOfScreen)
    }

    /**
     * Adds the size chosen in the look sheet using the PDP's product detail, the size's item id
     * and the look item's seller; no postal code or attachments are sent. On success,
     * doAfterBuySuccess restores the counter and button, and then the look confirmation follows.
     */
    fun onBuyLook(uiModel: LookBottomSheetUiModel, sizeSelected: LookBottomSheetUiModel.Size) {
        _viewState.value = PdpViewState.Loading()
        disableBuyButton()

        viewModelScope.launch(ioDispatcher) {
            val productDetail = productSelectionHelper.productDetailDTO ?: return@launch
            val result = buyUseCase.addProduct(
                productDetail = productDetail,
                itemId = sizeSelected.itemId,
                sellerDTO = AddToCartDTO.SellerDTO(
                    sellerId = uiModel.sellerId,
                    sellerName = uiModel.sellerName
                )
            )

            result.getOrNull()?.let { cartModel ->
                doAfterBuySuccess(cartModel = cartModel)
                onBuyLookSuccess()
            } ?: onBuyError(result)
        }
    }

    /**
     * Local override only; the next updateCeaPayUserStatus replaces it.
     */
    fun onCeaPayCloseClick() {
        _ceaPayUserStatus.value = AcquisitionNotPreApproved
    }

    /**
     * Tracks the menu click immediately, resolves the redirect on ioDispatcher and sets OpenCeaPay
     * on main.
     */
    fun onCeaPayMenuClick() {
        navBarAnalytics.ceaPayEventTracking()
        viewModelScope.launch(ioDispatcher) {
            val ceaPayRedirect: CeaPayRedirect = ceaPayMenuClickUseCase.onMenuClick()
            withContext(mainDispatcher) {
                _viewState.value = PdpViewState.OpenCeaPay(ceaPayRedirect = ceaPayRedirect)
            }
        }
    }

    fun onHighlightTagClick(link: String) {
        _viewState.value = PdpViewState.OpenHighlightTagLink(link = link)
    }

    /**
     * Toggles the item through the use case. ADD logs analytics, and when the item is this page's
     * product, the top action's favorite follows the mode. The wishlist is then refetched so the
     * cached ids re-mark both lists; errors go to onWishlistClickError, and loading ends in both
     * cases.
     */
    fun onLookWishlistClick(position: Int, item: PdpLookUiModel.Item) {
        _viewState.value = PdpViewState.Loading()
        val itemId = item.itemId.toIntOrNull() ?: return

        viewModelScope.launch(ioDispatcher) {
            val result = wishlistUseCase.updateProduct(productId = itemId)
            result.getOrNull()
                ?.also {
                    if (it == WishlistMode.ADD) {
                        screenName?.let { screen -> pdpAnalytics.addToWishlist(screen, item, position) }
                        if (item.isPdpProduct) {
                            _actions.postValue(
                                _actions.value?.copy(favorite = true)
                            )
                        }
                    } else if (item.isPdpProduct) {
                        _actions.postValue(_actions.value?.copy(favorite = false))
                    }
                    updateWishlistCachedIds(getWishlist())
                } ?: onWishlistClickError(result.exceptionOrNull())

            withContext(mainDispatcher) { _viewState.value = PdpViewState.NotLoading() }
        }
    }

    /**
     * Builds the size sheet from the look item, mapping each size's sku to the sheet's itemId that
     * onBuyLook adds to the cart. An item without sizes is reported to Crashlytics and no sheet is
     * shown.
     */
    fun onOpenBuyLook(position: Int, item: PdpLookUiModel.Item) {
        screenName?.let { screen -> pdpAnalytics.viewItem(screen, item, position) }
        val sizes = item.sizes

        if (sizes != null) {
            val lookUiModel = LookBottomSheetUiModel(
                isPdpProduct = item.isPdpProduct,
                productName = item.productName,
                productId = item.itemId,
                price = item.discountedPrice,
                images = item.imageUrls,
                sizes = sizes.map {
                    LookBottomSheetUiModel.Size(
                        name = it.name,
                        itemId = it.sku,
                        quantity = it.quantity
                    )
                },
                sellerId = item.sellerId,
                sellerName = item.sellerName,
                index = position
            )
            _viewState.value = PdpViewState.ShowLookSizeBottomSheet(lookBottomSheetUiModel = lookUiModel)
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("Compre o look - Produto ${item.itemId} sem tamanhos para escolher.")
            )
        }
    }

    /**
     * Opens another PDP with the item's id and its additional headers.
     */
    fun onPdpRecommendationClick(position: Int, item: PdpRecommendationUiModel.Item) {
        screenName?.let { screenName -> pdpAnalytics.selectContentAndItem(screenName, item, position) }
        _viewState.value = PdpViewState.OpenPdp(item.id, item.additionalHeaders)
    }

    /**
     * Needs a product and a selectable item; the selected item may be null. The models are
     * converted with toLegacyProductDetail and toLegacyItem into the PickupInStore state.
     */
    fun onPickupInStoreClick() {
        val productDetailDTO = productSelectionHelper.productDetailDTO
        val itemSelected = productSelectionHelper.itemSelected
        val selectableItem = productSelectionHelper.selectableItem

        if (productDetailDTO != null && selectableItem != null) {
            screenName?.let { pdpAnalytics.retireNaLoja(it, productDetailDTO.id) }
            _viewState.value = PdpViewState.PickupInStore(
                productDetailOld = productDetailDTO.toLegacyProductDetail(),
                itemSelectedOld = itemSelected?.toLegacyItem(),
                selectableItemOld = selectableItem.toLegacyItem()
            )
        } else {
            _viewState.value = PdpViewState.Error(
                appError = "Erro desconhecido".createAppError(
                    endpoint = "PdpViewModel.onPickupInStoreClick"
                )
            )
        }
    }

    /**
     * Same toggle as onLookWishlistClick but without touching the top action; only ADD logs
     * analytics.
     */
    fun onRecommendationWishlistClick(position: Int, item: PdpRecommendationUiModel.Item) {
        _viewState.value = PdpViewState.Loading()
        val id = item.id.toIntOrNull() ?: return

        viewModelScope.launch(ioDispatcher) {
            val result = wishlistUseCase.updateProduct(productId = id)
            result.getOrNull()
                ?.also {
                    if (it == WishlistMode.ADD) {
                        screenName?.let { screen -> pdpAnalytics.addToWishlist(screen, item, position) }
                    }
                    updateWishlistCachedIds(getWishlist())
                } ?: onWishlistClickError(result.exceptionOrNull())

            withContext(mainDispatcher) { _viewState.value = PdpViewState.NotLoading() }
        }
    }

    /**
     * Nothing happens before a product loads; the shared link comes from the product detail.
     */
    fun onShareClick() {
        val productDetail = productSelectionHelper.productDetailDTO ?: return
        screenName?.let { screen -> pdpAnalytics.share(screen, productDetail.id) }
        _viewState.postValue(
            PdpViewState.Share(productDetail.link)
        )
    }

    /**
     * viewType is compared with enum ordinals, and only the REVIEW_OPINION row triggers an event.
     */
    fun onViewTypeVisible(viewType: Int) {
        val screenName = screenName ?: return
        when (viewType) {
            PdpViewType.REVIEW_OPINION.ordinal ->
                productOpinionAnalytics.sawReviewOpinions(screenName = screenName)
        }
    }

    /**
     * Toggles the selected color's id when a color is selected, otherwise the product id; a
     * non-numeric id does nothing. Success and error handling go to the coroutine wrappers on
     * main.
     */
    fun onWishlistClick() {
        val productId = productSelectionHelper.colorSelector.value
            ?.selectedColor
            ?.id ?: productSelectionHelper.productDetailDTO?.id
        val id = productId?.toIntOrNull() ?: return
        _viewState.value = PdpViewState.Loading()

        viewModelScope.launch(ioDispatcher) {
            val result = wishlistUseCase.updateProduct(productId = id)
            result.getOrNull()
                ?.also { onWishlistClickSuccess(mode = it) }
                ?: onWishlistClickError(result.exceptionOrNull())

            withContext(mainDispatcher) { _viewState.value = PdpViewState.NotLoading() }
        }
    }

    /**
     * Needs a selected color or a loaded product. The shared flow has no distinct filter, so
     * re-emitting restarts the look load even for the same id.
     */
    fun retryGetLook() {
        viewModelScope.launch(ioDispatcher) {
            // The selected color's id is preferred over the product id.
            val productDetailId =
                productSelectionHelper.colorSelector.value?.selectedColor?.id
                    ?: productSelectionHelper.productDetailDTO?.id ?: return@launch

            getLook.tryEmit(productDetailId)
        }
    }

    /**
     * Re-emitting the current product restarts the review flatMapLatest.
     */
    fun retryReviews() {
        val product = productSelectionHelper.productDetailDTO ?: return
        _viewState.value = PdpViewState.ReviewLoading
        _productDetail.tryEmit(product)
    }

    fun reviewImageClick(position: Int, images: List<String>) {
        screenName?.let { screen -> productOpinionAnalytics.reviewImageClick(screenName = screen) }
        _viewState.value = PdpViewState.ReviewImageClick(
            position = position,
            images = images
        )
    }

    /**
     * Reselecting the current color is ignored. A new color updates the helper, logs the SKU
     * selection, reloads the look for the color id and checks whether that color id is in the
     * wishlist.
     */
    fun selectColor(colorItem: ColorUiModel.ColorItem) {
        if (productSelectionHelper.colorSelector.value?.selectedColor?.id != colorItem.id) {
            productSelectionHelper.selectColor(colorItem = colorItem)
            onItemVariantSelected()
            updateBuyLook(id = colorItem.id)
            verifyWishlistItem(id = colorItem.id)
        }
    }

    fun sendNewMeasureGuideClickEvent() =
        screenName?.let { screen ->
            pdpAnalytics.newMeasurementGuideClick(screenName = screen)
        }

    /**
     * Only a product with a measure guide opens it; the find size event is logged when a screen
     * name exists.
     */
    fun showMeasureGuide() {
        productSelectionHelper.productDetailDTO?.let { productDetail ->
            productDetail.measureGuide?.let { measureGuide ->
                screenName?.let { screen ->
                    pdpAnalytics.findSize(
                        screenName = screen,
                        productId = productDetail.id
                    )
                }
                _viewState.value = PdpViewState.ShowMeasureGuide(
                    guideUrl = measureGuide,
                    categoryId = productDetail.categoryId,
                    measurementType = productDetail.measurementType
                )
            }
        }
    }

    /**
     * Runs on mainDispatcher throughout, so the use case is called from that coroutine; NotLoading
     * follows both outcomes.
     */
    fun simulateShipping(postalCode: String) {
        viewModelScope.launch(mainDispatcher) {
            _viewState.value = PdpViewState.Loading()
            val result = simulateShippingUseCase(request = buildShippingRequest(postalCode = postalCode))
            result.getOrNull()
                ?.also { onSimulateShippingSuccess(result = it) }
                ?: onSimulateShippingError(result = result)
            _viewState.value = PdpViewState.NotLoading()
        }
    }

    /**
     * Reads the bag count from the session; .value means this must be called on the main thread.
     */
    fun updateFab() {
        _fabCounterQuantity.value = sessionManager.getBagProducts()
    }

    /**
     * Registers this product's screen name with Selector and passes the value it returns to
     * setScreenName, which logs screenView and viewItem again.
     */
    fun updateScreenName() {
        val productName = productSelectionHelper.productDetailDTO?.name ?: return
        setScreenName(Selector.update(screenName = screenName(productName = productName)))
    }

    /**
     * Runs on ioDispatcher without waiting; the result is ignored and no UI state changes here.
     */
    fun upvoteClick(opinionId: String, upvoteSelected: Boolean) {
        val productId = productSelectionHelper.productDetailDTO?.id ?: return
        val reviewId = opinionId

        viewModelScope.launch(ioDispatcher) {
            reviewUseCase.upvote(
                productId = productId,
                opinionId = reviewId,
                upvote = upvoteSelected
            )
        }
    }

    companion object {
        /**
         * Country code sent with every shipping simulation request.
         */
        private const val COUNTRY = "BRA"
        private const val TAG = "PdpViewModel"
        /**
         * Page size that review passes to getOpinions.
         */
        const val REVIEW_ITEM_PER_PAGE = 3
    }
}
