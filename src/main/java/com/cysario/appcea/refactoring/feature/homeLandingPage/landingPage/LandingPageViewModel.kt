/*
 * Drives a landing page screen: it loads a page's groups through the interactor on the IO
 * dispatcher, adjusts the sections, and then pushes view states to the UI through a single-event
 * LiveData on the main thread. Section work runs in a fixed order: pre-sale mapping, the PDP flag,
 * checks for custom and closable wide banners, LoadBanners, and then the optional loading of
 * showcase products when the carousel remote config is enabled. A scroll showcase section in the
 * response becomes a search model that is handed to the UI with LoadBanners. Whatever model is
 * emitted into the public shared flow drives a cached paging stream of product cards marked with
 * wishlist status. Wishlist toggles and push-permission timing report separately through their own
 * LiveData or view state.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CarouselHome
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import br.com.pelnenia.core.session.firebase.FeatureToggle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayTimeControl
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.LandingPageInteractor
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.FiniteScrollSearchModel
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.ResponseGroups
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.FiniteScrollUseCase
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardModel
import com.cysario.appcea.refactoring.platform.components.productCardView.toModel
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

import ela.cea.app.common.exceptions.getAppError
import ela.cea.app.common.util.extension.isNullOrEmpty
import ela.cea.app.common.util.livedata.SingleLiveEvent

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LandingPageViewModel(
    val interactor: LandingPageInteractor,
    val featureToggle: FeatureToggle,
    private val remoteConfigFirebase: FirebaseRemoteConfigProvider,
    val ceaPayUserStatusUseCase: GetCeaPayUserStatusUseCase,
    val ceaPayTimeControl: CeaPayTimeControl.Factory,
    val sessionManager: SessionManager,
    private val finiteScrollUseCase: FiniteScrollUseCase,
) : ViewModel(), KoinComponent {

    /**
     * Injected through Koin apart from the constructor's sessionManager; only the push-permission
     * methods use this instance, while banners, wishlist and paging use sessionManager.
     */
    val session: SessionManager by inject()
    /**
     * Set with value from main-thread code, and with postValue from the CeaPay stimulus banner
     * action, which may run on any thread.
     */
    private val _landingPageViewState = SingleLiveEvent<LandingPageViewState>()

    /**
     * With replay 1, a collector that subscribes late still gets the last search model. With no
     * extra buffer and DROP_OLDEST, a new emit replaces the replayed model instead of suspending.
     */
    val finishScrollSearchModelSharedFlow = MutableSharedFlow<FiniteScrollSearchModel>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var isLandingPage: Boolean = false

   /**
    * distinctUntilChanged ignores a model equal to the previous one, and flatMapLatest cancels the
    * old paging stream when a different model arrives. cachedIn keeps loaded pages in
    * viewModelScope, so collectors that re-subscribe share them instead of reloading.
    */
   @ExperimentalCoroutinesApi
   val finiteScrollPagingData: Flow<PagingData<ProductCardModel>> =
       finishScrollSearchModelSharedFlow.distinctUntilChanged()
            .flatMapLatest { model ->
                getFiniteProducts(model)

            }.cachedIn(viewModelScope)

    private val _wishListHandleLiveData: SingleLiveEvent<Pair<Boolean, Int>> = SingleLiveEvent()

    val landingPageViewState: LiveData<LandingPageViewState>
        get() = _landingPageViewState

    val wishListHandleLiveData: LiveData<Pair<Boolean, Int>>
        get() = _wishListHandleLiveData

    fun setIsLandingPage(isLandingPage: Boolean) {
        this.isLandingPage = isLandingPage
    }

    fun getBanners(
        landingPageName: String,
        isPDP: Boolean,
        showShimmer: Boolean = false
    ) {
        // Setting value requires the main thread, so getBanners must be called from the main
        // thread when showShimmer is true.
        if (showShimmer) {
            _landingPageViewState.value = LandingPageViewState.ShowShimmer
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = interactor.getGroups(landingPageName)
            // The let block returns Unit, which is never null, so the error branch runs only when
            // the Result is a failure.
            result.getOrNull()?.let { onGetBannersSuccess(it, landingPageName, isPDP) }
                ?: onGetBannersError(result)
        }
    }

    private suspend fun onGetBannersError(result: Result<ResponseGroups>) {
        withContext(Dispatchers.Main) {
            _landingPageViewState.value = LandingPageViewState.OnError(result.exceptionOrNull())
        }
    }

    private suspend fun onGetBannersSuccess(
        responseGroups: ResponseGroups,
        landingPageName: String,
        isPDP: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            // The title is published before any section work, so the screen can show it while
            // banners are still being prepared.
            _landingPageViewState.value = LandingPageViewState.SetTitle(responseGroups.title)
        }
        val sections = responseGroups.sections
        // Takes the first scrollShowcase section with a non-blank query. Its index is its position
        // in the unfiltered list: for sections [wide, scrollShowcase], the index is 1.
        val finiteSection =
            sections.find { section ->
                section.type == "scrollShowcase" && !section.query.isNullOrBlank()
            }
        val sellerCenterModel: FiniteScrollSearchModel? = finiteSection?.let { section ->
            val index = sections.indexOf(section)
            FiniteScrollSearchModel(
                title = section.title.orEmpty(),
                query = section.query.orEmpty(),
                index = index
            )
        }
        // Drops sections without items but keeps showcaseMantis ones even when they are empty,
        // because their items are filled later by loadShowcaseProducts. For example, an empty wide
        // section is removed, while an empty showcaseMantis section stays.
        val sectionsMappers = sections.let { sectionsMappers ->
            sectionsMappers.filter { sectionItem ->
                !(sectionItem.items.isNullOrEmpty() && sectionItem.type != "showcaseMantis")
            }
        }.let { sectionsMappers ->
            val isPreSale = responseGroups.isPreSale == true
            // For a pre-sale page, every remaining section is replaced by the result of
            // mapPreSale, which receives the page name and the response title, or an empty string
            // when the title is null.
            if (isPreSale) {
                val title = responseGroups.title.orEmpty()
                sectionsMappers.map { section ->
                    SectionsMapper.mapPreSale(section, landingPageName, title)
                }
            } else {
                sectionsMappers
            }
        }
        // Gives cancellation a chance before the sections are mutated and published.
        yield()
        addCallbackFlagToPDP(isPDP, sectionsMappers)
        loadBanners(sectionsMappers, finiteScrollSearchModel = sellerCenterModel)
        withContext(Dispatchers.Main) {
            _landingPageViewState.value = LandingPageViewState.ShowList
        }
    }

    /**
     * Mutates the banner objects in place, so the flag is carried by the same instances that
     * LoadBanners later publishes.
     */
    private fun addCallbackFlagToPDP(
        isPDP: Boolean,
        sectionsMappers: List<SectionsMapper>,
    ) {
        if (isPDP) {
            sectionsMappers.forEach { section ->
                section.items?.forEach {
                    it?.isPDP = true
                }
            }
        }
    }

    private suspend fun loadBanners(
        sections: List<SectionsMapper>?,
        finiteScrollSearchModel: FiniteScrollSearchModel?,
    ) {
        // Custom and closable checks run first so that visibility and custom actions are already
        // set on the items when LoadBanners is emitted.
        checkForCustomBanners(sections)
        withContext(Dispatchers.Main) {
            val filteredSectionMappers = sections?.filter { sectionsMapper ->
                !(sectionsMapper.items.isNullOrEmpty()) || (sectionsMapper.type == "showcaseMantis")
            }
            _landingPageViewState.value =
                LandingPageViewState.LoadBanners(filteredSectionMappers, finiteScrollSearchModel)
        }

        // A null or missing parse result counts as disabled, so the early return below also covers
        // an absent remote config value.
        val carrouselHome: CarouselHome? =
            Gson().fromJson(
                remoteConfigFirebase.getString("carroselHome"),
                object : TypeToken<CarouselHome>() {}.type
            )

        // Showcase products are only loaded when the home carousel is enabled
        if (carrouselHome?.enabled != true) {
            return
        }

        checkForShowcaseProductsToLoad(sections)
    }

    /**
     * Starts one async call per showcaseMantis section in viewModelScope and waits for all of
     * them. It then publishes the same section objects, which by now hold either products or the
     * error flag.
     */
    private suspend fun checkForShowcaseProductsToLoad(sections: List<SectionsMapper>?) {
        sections ?: return
        val productAsBannerSectionList = sections.filter { it.type == "showcaseMantis" }
        productAsBannerSectionList
            .map { section ->
                viewModelScope.async { loadShowcaseProducts(section) }
            }.awaitAll()
        withContext(Dispatchers.Main) {
            _landingPageViewState.value =
                LandingPageViewState.LoadShowCaseBanners(productAsBannerSectionList)
        }
    }

    private suspend fun loadShowcaseProducts(section: SectionsMapper) {
        try {
            // A section without a query returns here silently, without setting the error flag or
            // sending tracking.
            val query = section.query ?: return
            val showcaseResult = interactor.getShowcaseResult(query, 0, 6)
            val showcaseParent = showcaseResult.getOrNull()

            // A missing or empty product list rethrows the request's own failure if there is one.
            // Otherwise it throws EmptyShowcaseException with the section title. The catch below
            // marks the section as failed and tracks the error, so one bad section does not stop
            // the others in awaitAll.
            if (showcaseParent?.productsList.isNullOrEmpty()) {
                throw (showcaseResult.exceptionOrNull()
                    ?: EmptyShowcaseException(section.title)
                        )
            }
            // The CeaPay feature toggle for the user's email is passed into the product mapping.
            val products = showcaseParent?.productsAsBannerMapper(hasCeaPay())
            section.items = products
        } catch (exception: Exception) {
            section.isShowcaseBannerError = true
            TrackingError.send(exception.getAppError())
        }
    }

    private suspend fun checkForCustomBanners(sections: List<SectionsMapper>?) {
        // The CeaPay status is fetched once and reused for every wide banner. The closable check
        // runs after the custom check and can still hide a banner that the custom check left
        // visible.
        val ceaPayUserStatus = ceaPayUserStatusUseCase()
        sections?.let { sectionsMappers ->
            sectionsMappers.filter { section ->
                section.type == "wide"
            }.forEach { section ->
                section.items?.forEach { banner ->
                    checkCustomBannerWide(banner, ceaPayUserStatus)
                    setBannerWideClosable(banner)
                }
            }
        }
    }

    // Hides a closed wide banner until its reopen delay has passed, then clears its register
    private fun setBannerWideClosable(banner: BannerMapper?) {
        banner?.let { banners ->
            if (banners.closable == true) {
                val bannersWideClosable =
                    sessionManager.getBannerWideClosableRegisters()
                // Registers are keyed by banner link, and the whole map is written back after one
                // entry is cleared.
                bannersWideClosable[banners.link]?.let { register ->
                    val objectWithoutHours =
                        Calendar.getInstance().timeInMillis - register.closeClickAt

                    // toHours truncates, so 23h59m counts as 23. With hoursBeforeReopen 24, a
                    // banner closed 23h59m ago stays hidden, and at 24h its register entry is
                    // cleared.
                    if (TimeUnit.MILLISECONDS.toHours(objectWithoutHours) <
                        register.hoursBeforeReopen
                    ) {
                        banners.customAction = null
                        banners.isVisible = false
                    } else {
                        bannersWideClosable[banners.link] = null
                        sessionManager.setBannerWideClosableRegisters(bannersWideClosable)
                    }
                }
            }
        }
    }

    /**
     * Only banners whose linkType is custom are touched. Among them, only the
     * cea_pay_not_pre_approved link, for a user in AcquisitionNotPreApproved and with the stimulus
     * enabled, can stay visible; every other custom banner is hidden.
     */
    private fun checkCustomBannerWide(
        banner: BannerMapper?,
        ceaPayUserStatus: CeaPayUserStatus,
    ) {
        if (banner != null && banner.linkType == "custom") {
            if (banner.link == "cea_pay_not_pre_approved" &&
                ceaPayUserStatus is AcquisitionNotPreApproved
            ) {
                val ceaPayNotPreApprovedCustomAction =
                    onCeaPayNotPreApprovedCustomAction(ceaPayUserStatus)
                if (ceaPayNotPreApprovedCustomAction != null) {
                    banner.customAction = ceaPayNotPreApprovedCustomAction
                } else {
                    banner.isVisible = false
                }
            } else {
                banner.isVisible = false
            }
        }
    }

    /**
     * Returns an action only when the stimulus config has enable true and
     * settings.enableBannerHome set; otherwise it returns null, which hides the banner. The action
     * uses postValue because it is run later by the UI.
     */
    private fun onCeaPayNotPreApprovedCustomAction(
        ceaPayUserStatus: AcquisitionNotPreApproved,
    ): (() -> Unit)? = getCeaPayStimulus().takeIf {
        it?.enable == true &&
            it.settings.enableBannerHome
    }?.let {
        { _landingPageViewState.postValue(LandingPageViewState.ShowCeaPayStimulusDialog(ceaPayUserStatus)) }
    }

    /**
     * Parses the remote config JSON again on every call, and returns null when the value does not
     * parse to an object.
     */
    private fun getCeaPayStimulus(): CeaPayStimulus? {
        return Gson().fromJson(
            remoteConfigFirebase.getString("ceaPayStimulus"),
            object : TypeToken<CeaPayStimulus>() {}.type
        )
    }

    /**
     * selected is the product's current wishlist state, so false adds the product and true removes
     * it. The posted pair is (new state, position): !selected on success, and false on failure or
     * when the login prompt is dismissed.
     */
    fun handleWishList(
        product: ProductCardModel,
        selected: Boolean,
        position: Int,
        wishListController: WishlistController,
    ) {
        val callback = object : ServerCallback.BackWishlist {
            override fun onFailure(message: String?) {
                _wishListHandleLiveData.postValue(Pair(false, position))
            }

            override fun onSuccess(wishlist: Wishlist?) {
                _wishListHandleLiveData.postValue(Pair(!selected, position))
            }
        }
        val dismissListener = object : AskLoginOnSessionExpired.DismissListener {
            override fun onDismiss() {
                _wishListHandleLiveData.postValue(Pair(false, position))
            }
        }
        if (!selected) {
            wishListController.addProduct(product.id.toInt(), dismissListener, callback, null)
        } else {
            wishListController.removeProduct(product.id.toInt(), dismissListener, callback)
        }
    }

    private fun getFiniteProducts(
        model: FiniteScrollSearchModel,
    ): Flow<PagingData<ProductCardModel>> {
        // The wishlist is read from the session for each item as pages are mapped. The item title
        // is replaced by the search model's title.
        return finiteScrollUseCase(model).map { pagingData ->
            pagingData.map {
                val isInFavorites = sessionManager.getWishlist()?.containsProduct(it.id.toInt())
                it.toModel().copy(
                    isFavorite = isInFavorites ?: false,
                    title = model.title
                )
            }
        }
    }

    /**
     * Stores the date that askPushPermission measures the 30-day interval from.
     */
    fun updateAskPushPermission() {
        session.setLastNotificationPermissionDate()
    }

    private fun hasCeaPay(): Boolean {
        return featureToggle.isEnabledForEmail(
            sessionManager.getEmailOrEmpty(),
            "ceapay"
        )
    }

    /**
     * Sets value directly, so this must be called on the main thread.
     */
    fun checkIfPushDialogIsEnabled() {
        _landingPageViewState.value = LandingPageViewState.ShowDialogPush(askPushPermission())
    }

    // Push permission is asked again once 30 days have passed since the last request
    private fun askPushPermission(): Boolean {
        // Example: with a last request at day 0, the dialog is enabled only once the current time
        // is strictly past day 0 plus 30 days in milliseconds.
        var loginDate: Long = session.getLastNotificationPermissionDate()
        loginDate += TimeUnit.DAYS.toMillis(30L)
        return System.currentTimeMillis() > loginDate
    }
}
