/*
 * Shows either a home tab or a named landing page as one vertical two-column list of banner
 * sections, with an optional paged product grid placed among them. updateUI reads the navigation
 * arguments and calls loadPage, which clears the list, decides whether this is a landing page and
 * asks the view model for banners. Results arrive through landingPageViewState, and loadBanners
 * rebuilds the ConcatAdapter around the grid, whose paging data is collected separately in
 * onViewCreated. landingPageName, tabName, titleToolbar and isLandingPage are shared by the
 * toolbar, screen tracking and reloads. A tab tap calls loadPage again, and the last wishlist
 * toggle is kept so a successful session-expired login can replay it.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.event.SelectContent
import br.com.pelnenia.appb2c.analytics.event.SelectItem
import br.com.pelnenia.appb2c.analytics.model.ProductItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentHomeMvvmBinding
import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialog
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.LandingPageAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.FiniteScrollSearchModel
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardModel
import com.cysario.appcea.refactoring.platform.components.productCardView.adapter.ProductCardAdapter
import com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter.FiniteScrollStateAdapter
import com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter.ProductFiniteTitleAdapter
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.WishlistLogin
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import com.cysario.appcea.util.wishlist.WishlistLoginListener
import ela.cea.app.common.base.BaseFragment
import ela.cea.app.common.exceptions.UnknownErrorException
import ela.cea.app.common.exceptions.getAppError
import ela.cea.app.common.util.Locale
import ela.cea.app.common.util.extension.EMPTY
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.orZero
import ela.cea.app.common.util.extension.toDoubleFormat
import ela.cea.app.common.util.extension.fragment.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LandingPageFragment : BaseFragment() {
    companion object {
        const val ARG_HOME_TAB = "homeTab"
    }

    /**
     * Assigned only in loadBanners. The scroll listener is registered there afterwards, and the
     * other readers check isInitialized first.
     */
    private lateinit var adapter: LandingPageAdapter
    /**
     * Set from the homeTab argument in getBanners, with an empty string when the argument is
     * absent. After the first load it is therefore never null.
     */
    private var deeplinkTab: String? = null
    /**
     * isFavorited, productFavorite and productFavoritePosition record the latest wishlist tap.
     * onActivityResult resends it to the view model after a session-expired login.
     */
    private var isFavorited = false
    /**
     * Recomputed on every loadPage call. It chooses the toolbar title, the navigation icon tint
     * and which screen name is tracked.
     */
    private var isLandingPage = false
    private var isPDP = false
    private var productFavorite: ProductCardModel? = null
    private var productFavoritePosition = 0
    /**
     * Created only when sections remain after the product grid's index, so every reader checks
     * isInitialized first.
     */
    private lateinit var secondAdapter: LandingPageAdapter
    private var shouldFinishOnBackPressed = false

    /**
     * The fragment itself is passed as a Koin parameter to the view model definition.
     */
    private val viewModel: LandingPageViewModel by viewModel { parametersOf(this) }
    private val ceaPayUiModelFactory: CeaPayDialogUiModel.Factory by inject { parametersOf(activity) }
    /**
     * After loadBanners the order is: first LandingPageAdapter, grid title, product grid with its
     * load-state adapters, then the optional second LandingPageAdapter.
     */
    private val concatAdapter = ConcatAdapter()
    /**
     * Created once per fragment and never rebuilt. loadPage removes it from the list, but the
     * paging collector keeps feeding it.
     */
    private val productAdapter = ProductCardAdapter(::onFiniteScrollItemClick, ::wishListClick)
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val wishListController by lazy { WishlistController(requireContext()) }
    val safeArgs: LandingPageFragmentArgs by navArgs()
    private val analytics: Analytics by inject()
    /**
     * Starts as "home". loadBanners replaces it with the deeplinked tab's title, and the tab
     * callback replaces it with the tapped tab's name.
     */
    private var tabName = "home"
    private var landingPageName = ""
    private var landingScreenName = String.EMPTY
    private var titleToolbar = ""
    /**
     * The same list instance is passed to every TrackLandingPageImpressions the scroll listener
     * creates. Whatever they record persists across scrolls and is shared by both adapters.
     */
    private var bannersTracked: MutableList<String> = mutableListOf()
    /**
     * Holds the path from the last screen view, which onResume sends to Selector again.
     */
    private var lastScreenName = ""
    private val binding by viewBinding(FragmentHomeMvvmBinding::bind)

    /**
     * A single lazy instance, so setListenerToTrackBannerImpressions can remove it and add it back
     * without stacking duplicates.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs only when neither axis scrolls backwards. Layout-triggered calls with dx =
                // dy = 0 also pass.
                if (dy >= 0 && dx >= 0) {
                    TrackLandingPageImpressions(activity, adapter, bannersTracked).trackBanners(recyclerView)
                    if (this@LandingPageFragment::secondAdapter.isInitialized) {
                        TrackLandingPageImpressions(activity, secondAdapter, bannersTracked).trackBanners(recyclerView)
                    }
                }
            }
        }
    }

    /**
     * Used only by sendError. On a landing page it is formatted with landingScreenName, otherwise
     * with tabName.
     */
    private val screenViewName: String
        get() = if (isLandingPage) {
            getString(R.string.str_base_landingpage_tag, landingScreenName)
        } else {
            getString(R.string.str_base_home_tag, tabName)
        }

    override fun layoutId(): Int = R.layout.fragment_home_mvvm

    override fun shimmerLayoutId(): Int = R.id.v_shimmer

    override fun contentShimmerLayoutId(): Int = R.id.home_rc

    override fun setHasOptionsMenu(): Boolean = true

    /**
     * landingScreenName falls back to landingPageName when no screen name argument is given. The
     * back-press callback is registered before the first load starts, with the loading indicator
     * shown.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        landingScreenName = safeArgs.landingScreenName ?: safeArgs.landingPageName
        shouldFinishOnBackPressed = safeArgs.shouldFinishOnBackPressed
        checkIfShouldFinishActivityOnBackPressed()
        landingPageName = safeArgs.landingPageName
        loadPage(safeArgs.landingPageName, safeArgs.landingPageTitleTop, true)
        setNavigationColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val homeRc = binding.homeRc
        val manager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        // Products of the finite grid take one column each; everything else spans the full width
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // This lookup also shows or hides the scroll-to-top button as a side effect. The
                // button is visible while a looked-up position falls inside a nested ConcatAdapter
                // and hidden otherwise, so it tracks whichever rows are being laid out.
                if (concatAdapter.getWrappedAdapterAndPosition(position).first is ConcatAdapter) {
                    binding.homeBtnScrollToTop.show()
                    val wrappedAdapterAndPosition = concatAdapter.getWrappedAdapterAndPosition(position)
                    if ((wrappedAdapterAndPosition.first as ConcatAdapter)
                            .getWrappedAdapterAndPosition(wrappedAdapterAndPosition.second).first is ProductCardAdapter
                    ) {
                        // Product cards take one of the two spans, so two cards share a row. Title
                        // and load-state rows in the same nested adapter fall through to 2.
                        return 1
                    }
                } else {
                    binding.homeBtnScrollToTop.hide()
                }
                return 2
            }
        }
        homeRc.layoutManager = manager
        homeRc.adapter = concatAdapter

        // States not listed here are ignored.
        viewModel.landingPageViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LandingPageViewState.LoadBanners -> loadBanners(state.banners, state.finiteScrollSearchModel)
                is LandingPageViewState.LoadShowCaseBanners -> loadShowCaseBanners(state.banners)
                is LandingPageViewState.OnError -> onError(state.throwable)
                is LandingPageViewState.SetTitle -> setTitle(state.title)
                is LandingPageViewState.ShowCeaPayStimulusDialog -> showCeaPayStimulusDialog(state.status)
                is LandingPageViewState.ShowDialogPush -> showDialogPush(state.askForPushPermission)
                is LandingPageViewState.ShowList -> showList()
                is LandingPageViewState.ShowShimmer -> showShimmer()
                else -> Unit
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            // collectLatest cancels a pending submitData once newer PagingData arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.finiteScrollPagingData.collectLatest {
                        productAdapter.submitData(it)
                    }
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        setNavigationColor()
        viewModel.checkIfPushDialogIsEnabled()
        // The host must be MainActivityNew because the cast is unchecked. Banners are fetched
        // again only while the shimmer is still showing after the activity has handled its deep
        // link.
        if (isShimmerVisible() && (activity as MainActivityNew).hasDealtWithDeepLink.orFalse()) {
            // Only for the plain home screen. Pages opened with a tab or landing page name already
            // loaded in updateUI.
            if (safeArgs.homeTab.isNullOrEmpty() && safeArgs.landingPageName.isEmpty()) {
                getBanners()
            }
        }
        // Re-announces the screen tracked by the last trackHomeScreen or trackLandingPageScreen
        // call.
        Selector.update(lastScreenName)
        super.onResume()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // On the landing page matching LandingPageEnum.CEA_PAY the matching menu action is
        // disabled, so the user cannot reopen the page they are on.
        val isCeaPayPage = landingPageName == LandingPageEnum.CEA_PAY.landingPageName
        menu.findItem(R.id.action_ceapay).isEnabled = !isCeaPayPage
        super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful return from the session-expired flow started with that
        // request code.
        if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            var flow: OnSessionExpired.Flow? = null
            val extras = data?.extras
            if (extras != null) {
                val flowName = extras.getString("EXTRA_SESSION_EXPIRED_FLOW")
                if (flowName != null) {
                    try {
                        // An unknown name throws, is logged and then falls back to DEFAULT below.
                        // With no extras at all, flow stays null and nothing is replayed.
                        flow = OnSessionExpired.Flow.valueOf(flowName)
                    } catch (e: IllegalArgumentException) {
                        Log.d("BundleExtension", null, e)
                    }
                }
                if (flow == null) {
                    flow = OnSessionExpired.Flow.DEFAULT
                }
            }
            // Example: a flow name of "WISHLIST_ADD" replays handleWishList with the stored
            // product, flag and position.
            if (flow == OnSessionExpired.Flow.WISHLIST_ADD || flow == OnSessionExpired.Flow.WISHLIST_REMOVE) {
                productFavorite?.let {
                    viewModel.handleWishList(it, isFavorited, productFavoritePosition, wishListController)
                }
            }
        }
    }

    /**
     * Clears every adapter first, so the list is empty until loadBanners rebuilds it. A blank
     * pageName or title keeps the previous value instead of erasing it.
     */
    fun loadPage(pageName: String, title: String, showLoading: Boolean, hasTabs: Boolean = false) {
        concatAdapter.adapters.forEach { concatAdapter.removeAdapter(it) }
        if (pageName.trim().isNotEmpty()) {
            landingPageName = pageName
        }
        if (title.trim().isNotEmpty()) {
            titleToolbar = title
        }
        // Example: "home" gives false, and "promo" loaded from a tab tap (hasTabs true) also gives
        // false. "promo" opened directly gives true.
        isLandingPage = landingPageName.trim().isNotEmpty() && landingPageName != "home" && !hasTabs
        setupToolbarTitle()
        if (showLoading) {
            this.showLoading(true)
        }
        // The view model learns the page kind before the banner request below is made.
        viewModel.setIsLandingPage(isLandingPage)
        getBanners()
    }

    private fun showList() {
        binding.homeRc.visibility = View.VISIBLE
    }

    private fun hideList() {
        // INVISIBLE keeps the list's layout space while the error view is shown.
        binding.homeRc.visibility = View.INVISIBLE
    }

    private fun showShimmer() {
        showLoading(true)
    }

    private fun hideShimmer() {
        hideLoading(true)
    }

    private fun trackLandingPageScreen() {
        // Landing page screens are tracked under "/landing/" plus landingScreenName. The same path
        // is kept for later Selector updates.
        lastScreenName = "/landing/$landingScreenName"
        TrackingUtils.newInstance(requireActivity(), FirebaseAnalytics.getInstance(requireActivity())).screenView(
            lastScreenName,
            null,
            null,
            false,
        )
    }

    private fun setNavigationColor() {
        // Posted to the decor view so the tint runs later on the main thread, after the toolbar's
        // current icon is in place.
        activity?.window?.decorView?.post { tintNavigationIcon() }
    }

    private fun setListenerToTrackBannerImpressions() {
        // Removing before adding leaves exactly one registration, however many times loadBanners
        // runs.
        binding.homeRc.removeOnScrollListener(
            scrollListener
        )
        binding.homeRc.addOnScrollListener(
            scrollListener
        )
    }

    private fun getNavigationIconColor(maybeWhite: Boolean): Int =
        if (maybeWhite) R.color.white else R.color.black

    /**
     * The icon is white only on a landing page while tabName is still "home", and black in every
     * other case.
     */
    private fun tintNavigationIcon() {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        val navigationIcon = toolbar?.navigationIcon
        navigationIcon?.setColorFilter(
            resources.getColor(
                getNavigationIconColor(
                    isLandingPage && tabName == "home"
                )
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun setupToolbarTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = if (isLandingPage) titleToolbar else ""
    }

    private fun getBanners() {
        isPDP = safeArgs.isPDP
        deeplinkTab = safeArgs.homeTab ?: ""
        // The deeplinked tab is used only when no landing page name is set. Example: name "" and
        // tab "x" request "x", while name "promo" requests "promo" whatever the tab.
        if (landingPageName.isBlank() && !deeplinkTab.isNullOrEmpty()) {
            viewModel.getBanners(deeplinkTab.orEmpty(), isPDP)
        } else {
            viewModel.getBanners(landingPageName, isPDP)
        }
    }

    private fun setTitle(title: String?) {
        // Null or empty titles leave the current toolbar title unchanged.
        if (!title.isNullOrEmpty()) {
            titleToolbar = title
            setupToolbarTitle()
        }
    }

    private fun showDialogPush(askForPushPermission: Boolean) {
        // The dialog appears only when the view model asks for it and notifications are disabled.
        if (askForPushPermission && !
            NotificationManagerCompat.from(
                requireContext()
            ).areNotificationsEnabled()
        ) {
            // Either button records that the user was asked, because the callback ignores both
            // flags.
            requestNotificationPermissionDialog { _, _ ->
                viewModel.updateAskPushPermission()
            }
        }
    }

    private fun loadBanners(
        sections: List<SectionsMapper>?,
        finiteScrollSearchModel: FiniteScrollSearchModel?,
    ) {
        // The tab strip comes from the first section of type "landingPageSelector". Its items feed
        // both tab naming and screen tracking.
        val banners: List<BannerMapper?>? = sections?.find { it.type == "landingPageSelector" }?.items
        trackScreenView(banners)
        banners?.forEach {
            // While no landing page name is set, the banner whose link equals the deeplinked tab
            // supplies tabName from its title.
            if (deeplinkTab != null && landingPageName.isBlank() && it?.link == deeplinkTab) {
                val title = it?.title
                if (!title.isNullOrEmpty()) { tabName = title }
            }
        }

        // A tab tap reloads only when the tab actually changes. hasTabs is true whenever a
        // selector exists, so tab pages are not treated as landing pages.
        adapter = LandingPageAdapter(this.findNavController(), activity, tabName) { pageName, updatedTabName ->
            if (tabName != updatedTabName) {
                tabName = updatedTabName
                loadPage(pageName, "", showLoading = false, hasTabs = !banners.isNullOrEmpty())
            }
        }
        val firstAdapterItems: MutableList<SectionsMapper> = mutableListOf()
        val secondAdapterItems: MutableList<SectionsMapper> = mutableListOf()

        // Sections before the finite grid go to the first adapter, the rest to the second one
        if (finiteScrollSearchModel != null) {
            // The grid index must lie between 0 and the section count, or subList throws. Example:
            // index 3 with 5 sections puts sections 0–2 before the grid and 3–4 after it.
            sections?.subList(0, finiteScrollSearchModel.index)?.let { firstAdapterItems.addAll(it) }
            sections?.subList(finiteScrollSearchModel.index, sections.size)?.let { secondAdapterItems.addAll(it) }
        } else {
            firstAdapterItems.addAll(sections.orEmpty())
        }

        adapter.items = firstAdapterItems

        concatAdapter.addAdapter(adapter)

        binding.homeError.root.visibility = View.GONE
        // The shimmer and error view are cleared only after the first adapter has been attached.
        hideShimmer()

        finiteScrollSearchModel?.run {
            // The grid is added right after the first adapter, so it sits between the two section
            // groups.
            handleProductFiniteGrid(this)

            if (secondAdapterItems.isNotEmpty()) {
                // The second adapter's tab callback does nothing, so taps there never reload the
                // page.
                secondAdapter = LandingPageAdapter(this@LandingPageFragment.findNavController(), activity, tabName) { _, _ -> }
                secondAdapter.items = secondAdapterItems
                concatAdapter.addAdapter(secondAdapter)
            }
        }

        setListenerToTrackBannerImpressions()
    }

    private fun loadShowCaseBanners(sections: List<SectionsMapper>) {
        // Does nothing until loadBanners has built the first adapter. The second adapter is
        // updated only when it also exists.
        if (::adapter.isInitialized) {
            adapter.updateShowCaseItems(sections)
            if (::secondAdapter.isInitialized) {
                secondAdapter.updateShowCaseItems(sections)
            }
        }
    }

    private fun handleProductFiniteGrid(
        finiteScrollSearchModel: FiniteScrollSearchModel,
    ) {
        binding.homeBtnScrollToTop.setOnClickListener {
            scrollToTop()
        }

        // Hands the grid's search model to the view model through its shared flow.
        viewModel.finishScrollSearchModelSharedFlow.tryEmit(finiteScrollSearchModel)

        val titleAdapter = ProductFiniteTitleAdapter()

        // Retry asks the product adapter to retry its failed load. Feedback tracks the tap and
        // opens the showcase with the grid's query and title.
        val stateAdapter = FiniteScrollStateAdapter(
            retryClick = { productAdapter.retry() },
            feedbackClick = { view ->

                analytics.trackEvent(
                    SelectContent.Type(
                        contentType = "conferir-novidades",
                        contentId = resources.getResourceEntryName(view.id),
                    )
                )

                activity?.also { context ->
                    val intent = ShowcaseActivityNew.newInstance(
                        context,
                        finiteScrollSearchModel.query,
                        null,
                        DataOrigin.FINITE_SCROLL_SHOWCASE,
                        finiteScrollSearchModel.title,
                    )
                    context.startActivity(intent)
                }
            },
        )

        // The title adapter always holds exactly one row, the grid title.
        titleAdapter.submitList(listOf(finiteScrollSearchModel.title))
        concatAdapter.addAdapter(titleAdapter)

        concatAdapter.addAdapter(productAdapter.withLoadStateAdapters(stateAdapter))
    }

    private fun showCeaPayStimulusDialog(ceaPayUserStatus: CeaPayUserStatus) {
        // A dialog is shown only when the factory returns a model for this status and the fragment
        // is still attached.
        ceaPayUiModelFactory.create(ceaPayUserStatus)?.let { model ->
            if (activity != null) {
                CeaPayDialog(model).show(
                    childFragmentManager,
                    "CeaPayHome"
                )
            }
        }
    }

    internal fun wishListClick(isFavorite: Boolean, product: ProductCardModel, position: Int) {
        // The view model request is sent first. The tap is then stored for a possible replay after
        // login.
        viewModel.handleWishList(product, isFavorite, position, wishListController)

        productFavorite = product
        this.isFavorited = isFavorite
        productFavoritePosition = position

        // Optimistic flip: the card shows the new state before the view model replies.
        productAdapter.updateItem(position, !isFavorite)

        // Re-registers the observer on each tap; removeObservers inside prevents one observer per
        // tap from piling up.
        observeHandleWishList()
    }

    private fun observeHandleWishList() {
        viewModel.wishListHandleLiveData.removeObservers(viewLifecycleOwner)
        viewModel.wishListHandleLiveData.observe(viewLifecycleOwner) {
            // The pair holds the favorite flag first and the adapter position second, as its use
            // with updateItem shows.
            productAdapter.updateItem(it.second, it.first)
            if (it.first) {
                WishlistLogin.offerLogin(
                    requireActivity() as AppCompatActivity,
                    object : WishlistLoginListener {
                        override fun onCancelOrDimiss() {
                            // If the login offer is cancelled or dismissed, the card reverts to
                            // not favorited.
                            productAdapter.updateItem(it.second, false)
                        }
                    }
                )
            }
        }
    }

    internal fun onFiniteScrollItemClick(product: ProductCardModel, position: Int) {
        // The tracked index is 1-based, so the first card (position 0) is sent as index 1.
        analytics.trackEvent(
            SelectItem(
                ScreenName.mostRecentScreen,
                listOf(
                    ProductItem(
                        productName = product.name,
                        productId = product.id,
                        category = null,
                        brand = null,
                        price = product.price.toDoubleFormat(),
                        sku = null,
                        variant = null,
                        quantity = null,
                        seller = product.sellerName,
                        sellerType = product.sellerType,
                        availability = product.available,
                        availabilityTax = null,
                        index = position + 1
                    )
                ),
                product.title.orEmpty(),
            )
        )
        openPdp(product.id)
    }

    private fun requestNotificationPermissionDialog(
        callback: (positive: Boolean, negative: Boolean) -> Unit
    ) {
        activity?.let { activity ->
            context?.let { context ->
                ElaDialogV2(activity)
                    .setTitle(getString(R.string.str_request_location_title))
                    .setBodyText(getString(R.string.str_request_location_body))
                    .setButtonConfirmText(getString(R.string.str_permitir))
                    .setButtonCancelText(getString(R.string.str_cancel_text))
                    .setButtonThemeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_text_indicator
                        )
                    )
                    .build { result, dialog ->
                        when (result) {
                            // Result 0 only reports a positive answer. Result 1 also opens the
                            // notification settings. Any other result leaves the dialog open.
                            0 -> {
                                callback.invoke(true, false)
                                dialog.dismiss()
                            }

                            1 -> {
                                callback.invoke(false, true)
                                IntentUtils.enableNotificationInSettings(context)
                                dialog.dismiss()
                            }
                        }
                    }
            }
        }
    }

    private fun onError(throwable: Throwable?) {
        // Falls back to the generic message for an UnknownErrorException, for a null throwable and
        // for a null message.
        val errorSubtitle = throwable.takeIf { it !is UnknownErrorException }?.message
            ?: getString(R.string.error_unknown_try_again)

        with(binding.homeError) {
            homeErrorSubtitle.text = errorSubtitle
            root.visibility = View.VISIBLE
            homeErrorButton.setText(getString(R.string.lp_error_button))
            homeErrorButton.setOnClickListener {
                // Retry hides the error view and asks the view model for the current landing page
                // again.
                retryLoad()
            }
        }
        hideList()

        // The error is reported under the screen name from screenViewName, set in sendError.
        sendError(throwable.getAppError())
    }

    private fun trackScreenView(tabs: List<BannerMapper?>?) {
        if (isLandingPage) {
            trackLandingPageScreen()
        } else {
            // No matching tab (-1) or null tabs fall back to index 0. Example: with tabs [A, B]
            // and tabName equal to B's name, index 1 tracks B's title in lower case. With no tabs
            // the path becomes "/home/".
            val activeTabIndex = tabs?.indexOfFirst { it?.name == tabName }.takeIf { it.orZero() >= 0 }.orZero()
            trackHomeScreen(tabs?.getOrNull(activeTabIndex)?.title.orEmpty().lowercase(Locale.BRAZIL))
        }
    }

    private fun trackHomeScreen(pageName: String?) {
        lastScreenName = "/home/$pageName"
        TrackingUtils.newInstance(requireActivity(), FirebaseAnalytics.getInstance(requireActivity())).screenView(
            lastScreenName,
            null,
            null,
        )
    }

    private fun scrollToTop() {
        // The target position is the size of the first adapter's listItemTypes.
        binding.homeRc.scrollToPosition(adapter.listItemTypes.size)
        analytics.trackEvent(
            SelectContent.Type(
                contentType = "voltar-ao-topo",
                contentId = resources.getResourceEntryName(binding.homeBtnScrollToTop.id),
            )
        )
    }

    private fun retryLoad() {
        binding.homeError.root.visibility = View.GONE
        viewModel.getBanners(landingPageName, isPDP, true)
    }

    private fun sendError(appError: AppError) {
        // Selector is updated before the error is sent.
        Selector.update(screenViewName)
        TrackingError.send(appError)
    }

    private fun openPdp(id: String) {
        startActivity(PdpActivity.newIntent(requireContext(), id))
    }

    private fun checkIfShouldFinishActivityOnBackPressed() {
        if (shouldFinishOnBackPressed) {
            // Bound to this fragment's lifecycle, it finishes the whole activity instead of
            // popping the navigation stack. It is active only while the fragment is at least
            // STARTED.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }
}
