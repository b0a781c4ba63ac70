/*
 * Shows a product showcase as a paged two-column grid, set up from a ShowcaseConfig carried in the
 * launching intent. onCreate wires the views, collects the paging adapter's load states and binds
 * each view model stream to an internal handler here. The view model then pushes product flows,
 * tags, sort and title texts, bag state and errors back through those handlers. Sorting goes
 * through a bottom sheet, and filtering goes through the refine screen, whose result comes back in
 * onActivityResult. Wishlist changes made on product detail, the wishlist screens or a
 * session-expired login are copied back into the adapter's items.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.badge.BadgeDrawable
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityShowcaseNewBinding
import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils
import com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.LandingPageAdapter
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.enums.ShowcaseConfig
import com.cysario.appcea.refactoring.feature.showcase.list.adapter.ShowcaseListAdapter
import com.cysario.appcea.refactoring.feature.showcase.list.adapter.ShowcaseListLoaderAdapter
import com.cysario.appcea.refactoring.feature.showcase.model.GoToDetailParams
import com.cysario.appcea.refactoring.feature.showcase.model.Product
import com.cysario.appcea.refactoring.feature.showcase.refine.startShowcaseRefineActivity
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterList
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseAnalytics
import com.cysario.appcea.restruct.util.extensions.view.updateBadge
import com.cysario.appcea.restruct.util.extensions.view.createBadge
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.minhacea.MinhaCeANavigationBarFragment
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository
import com.cysario.appcea.ui.activity.wishlist.WishlistActivity
import com.cysario.appcea.ui.fragment.minhacea.MinhaCeaShowcaseBannerFragment
import com.cysario.appcea.ui.view.bottomselector.BottomSheetList
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.NavBarAnalytics
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.WishlistLogin
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import com.cysario.appcea.util.wishlist.WishlistLoginListener
import ela.cea.app.common.util.extension.showErrorMessage
import ela.cea.app.common.util.extension.activity.setupObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Setup order in onCreate matters: the view model is first built when setupObservable touches it,
 * and refreshProductsAndSetupBag runs only after every observer and load-state collector exists.
 */
class ShowcaseActivityNew : CAActivity() {

    private val sessionManager: SessionManager by inject()
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShowcaseNewBinding.inflate(layoutInflater)
    }
    private var ceaPayMenuBadge: BadgeDrawable? = null
    private val migrationAssistant: MigrationAssistant by inject()
    /**
     * Built lazily with the config from the intent (null if the extra is absent), a
     * WishlistController tied to this activity, and the shared session manager.
     */
    internal val viewModel: ShowcaseViewModelNew by viewModel {
        parametersOf(
            intent?.getParcelableExtra<ShowcaseConfig>(EXTRA_SHOWCASE_CONFIG),
            WishlistController(this),
            sessionManager
        )
    }
    /**
     * Created with the activity, before the view model exists; the wishlist lambda reads viewModel
     * only when clicked and reorders the arguments to (product, checked, position).
     */
    internal val productsAdapter = ShowcaseListAdapter(
        productClickAction = ::onProductClick,
        wishListClickAction = { position, product, checked ->
            viewModel.onWishListClick(product, checked, position)
        }
    )
    /**
     * Holds the coroutine collecting the current paging flow so that a newer flow can cancel it;
     * lateinit, so callers must check isInitialized before cancelling.
     */
    private lateinit var searchJob: Job

    /**
     * Registered as a field because the Activity Result API needs launchers to be registered
     * before the activity is started. The callback ignores the result code and re-syncs the grid
     * with the session wishlist after any return from product detail.
     */
    private val productDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A null wishlist or product list skips the update, and so does an empty id list.
            sessionManager.wishlist?.products?.map { products ->
                products.productId.toString()
            }?.let { productIds ->
                if (productIds.isNotEmpty())
                    productsAdapter.updateItems(productIds)
            }

        }

    private val ceaPayUtils: CeaPayUtils by inject()

    private val showcaseAnalytics: ShowcaseAnalytics by inject()
    private val navBarAnalytics: NavBarAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is attached before the setup calls, which look up views and a child fragment
        // inside it.
        setContentView(binding.root)

        initViews()
        setupRecyclerView()
        setupAdapter()
        setupObservable()
        setupSelectTagsList()
        setupSearch()
        setupToolbar()
        setupMinhaCeaInfo()
        setupErrorMessage()

        viewModel.refreshProductsAndSetupBag()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_showcase, menu)
        // The badge needs the inflated action_ceapay item, so it is set here and refreshed in
        // onResume.
        setCeaPayBadge()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_heart -> {
                navBarAnalytics.wishlistEventTracking()
                goToWishList()
                return true
            }
            R.id.action_ceapay -> {
                navBarAnalytics.ceaPayEventTracking()
                // Clearing the session flag keeps the badge hidden when setCeaPayBadge runs again
                // on resume.
                sessionManager.ceaPayMenuBadge = false
                ceaPayMenuBadge?.isVisible = false
                viewModel.onCeaPayMenuClick()
                return true
            }
        }
        // Any other item, home included, is not consumed here; up navigation is handled by the
        // toolbar listener in setupToolbar.
        return false
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        setCeaPayBadge()
    }

    /**
     * The first call creates the badge and stores it. Later calls update the stored badge. The
     * elvis branch runs when the field is null, or when updateBadge returns null. Both paths show
     * or hide the badge from the session flag.
     */
    private fun setCeaPayBadge() {
        ceaPayMenuBadge?.updateBadge(
            binding.toolbar,
            R.id.action_ceapay,
            R.color.white,
            isVisible = sessionManager.ceaPayMenuBadge,
        ) ?: run {
            ceaPayMenuBadge = binding.toolbar.createBadge(
                R.id.action_ceapay,
                R.color.white,
                isVisible = sessionManager.ceaPayMenuBadge
            )
        }
    }

    private fun setupSelectTagsList() {
        binding.filterTag.onTagAction { tag ->
            viewModel.removeFilter(tag)
        }
    }

    private fun setupRecyclerView() {
        binding.rvShowcase.apply {
            // SPAN_COUNT gives two columns. Moving items between spans fills the gaps left when
            // items of different heights load or change.
            layoutManager = StaggeredGridLayoutManager(
                SPAN_COUNT,
                StaggeredGridLayoutManager.VERTICAL
            ).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            // With no item animator, wishlist toggles and page inserts redraw at once.
            itemAnimator = null
            setHasFixedSize(true)
        }
    }

    private fun setupAdapter() {
        binding.rvShowcase.isNestedScrollingEnabled = true
        // The RecyclerView gets the concatenated adapter from withLoadStateFooter, so append
        // loading and errors show as a footer row after the products.
        binding.rvShowcase.adapter =
            productsAdapter.withLoadStateFooter(ShowcaseListLoaderAdapter())
    }

    private fun setupSearch() {
        // The handler receives every combined load state, refresh as well as append.
        val loadStatesHandler = ShowcaseLoadStatesHandler(this)
        lifecycleScope.launch {
            productsAdapter.apply {
                // The full-screen loader follows only the refresh state. Appends show in the
                // footer instead. The refresh state also reaches the view model, which shows the
                // list or its empty state.
                launch {
                    loadStateFlow.collectLatest { loadState ->
                        setLoaderVisibility(
                            if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                        )
                        loadStatesHandler(loadState)
                    }
                }

                // Scrolls to the top once per finished refresh. distinctUntilChangedBy drops
                // emissions where only append or prepend changed, so a sequence refresh Loading,
                // NotLoading, then append Loading with refresh still NotLoading scrolls exactly
                // once.
                loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect {
                        binding.rvShowcase.scrollToPosition(0)
                    }
            }
        }
    }

    private fun setupMinhaCeaInfo() {
        // Only a MINHACEA_SHOWCASE origin requests the promoter model, whose reply arrives in
        // showMinhaCeaInfo. A missing config does nothing.
        intent?.getParcelableExtra<ShowcaseConfig>(EXTRA_SHOWCASE_CONFIG)?.let {
            if (it.dataOrigin == DataOrigin.MINHACEA_SHOWCASE) {
                viewModel.getMinhaCeaModel()
                setupMinhaCeaListerners()
            }
        }
    }

    private fun setupMinhaCeaListerners() {
        // getFragment returns the fragment already attached to this FragmentContainerView and
        // expects it to exist.
        val minhaCEANavigationFragment = binding.fragMinhaceaNavigationBar.getFragment<MinhaCeANavigationBarFragment>()

        minhaCEANavigationFragment.onUnbindPromoter {
            IntentUtils.startMain(this, true)
        }
    }

    private fun setupErrorMessage() {
        intent?.getParcelableExtra<ShowcaseConfig>(EXTRA_SHOWCASE_CONFIG)?.let {
            // Every origin except SEARCH replaces the empty-state texts with the Minha CeA ones.
            // SEARCH, or a missing config, keeps the layout's own texts.
            if (it.dataOrigin != DataOrigin.SEARCH) {
                binding.noItemQuery.tvTitle.text =
                    getString(R.string.minhacea_showcase_empty_title)

                binding.noItemQuery.tvSubtitle.text =
                    getString(R.string.minhacea_showcase_empty_subtitle)
            }
        }
    }

    private fun setupObservable() {
        viewModel.apply {

            // Each pair binds a view model stream to the handler named beside it. The handlers are
            // internal, so these streams are their main callers.
            setupObserver(summaryTags to ::setSelectTags)

            setupObserver(wishListNotifyText to ::wishListNotifyTextObserver)

            setupObserver(errorActionWishListText to ::showSnackError)

            setupObserver(updateWishListItem to ::updateWishListItemObserver)

            setupObserver(cookie to ::saveCookie)

            setupObserver(goToProductDetails to ::goToProductDetailsObserver)

            setupObserver(loadProducts to ::loadProductsObserver)

            setupObserver(bagFloatingVisibility to ::setupBag)

            setupObserver(contentComponents to ::contentComponentsObserver)

            setupObserver(minhaCeaPromoterModel to ::showMinhaCeaInfo)

            // Qualified with the activity because inside apply the bare name ceaPayRedirect
            // resolves to the view model's property.
            setupObserver(ceaPayRedirect to this@ShowcaseActivityNew::ceaPayRedirect)

            setupObserver(sortText to ::setSortText)

            setupObserver(titleText to ::setTitleText)

            setupObserver(quantityFoundText to ::setQuantityFoundText)

            setupObserver(loaderVisibility to ::setLoaderVisibility)

            setupObserver(errorVisibility to ::setErrorVisibility)
        }
    }

    private fun initViews() {
        binding.layoutRefineOption.btnShowcaseOrder.setOnClickListener {
            setupOrderList()
        }
        binding.layoutRefineOption.btnShowcaseFilter.setOnClickListener {
            goToRefine()
        }
    }

    internal fun onProductClick(index: Int, product: Product) {
        viewModel.onProductClick(index, product)
    }

    /**
     * Builds a fresh LandingPageAdapter for every emission, using the NavController of
     * nav_host_fragment, an empty string and a no-op callback. findNavController throws
     * IllegalStateException if that view has no NavController.
     */
    internal fun contentComponentsObserver(data: List<SectionsMapper>) {
        val adapter = LandingPageAdapter(
            findNavController(R.id.nav_host_fragment),
            this,
            "",
            { _, _ -> }
        )

        adapter.items = data.toMutableList()

        binding.componentsTopRecycler.apply {
            visibility = View.VISIBLE
            this.adapter = adapter
        }
    }

    /**
     * The click listener is reattached on every emission; a hidden bag also clears any running
     * animation.
     */
    internal fun setupBag(bag: ShowcaseViewModelNew.BagFloatingButtonViewObject) {
        binding.counterFab.apply {
            if (bag.isVisible) {
                lifecycleScope.launch {
                    show()
                }
                setCount(bag.totalItems)
            } else {
                hide()
                clearAnimation()
            }
            setOnClickListener { view ->
                navBarAnalytics.bagEventTracking(view)
                IntentUtils.openCart(this@ShowcaseActivityNew)
            }
        }
    }

    internal fun setSelectTags(tags: List<Pair<String, String>>) {
        binding.filterTag.setTags(tags)
    }

    internal fun saveCookie(cookie: String?) {
        // A stored null is read as "", so an incoming null still counts as different and is
        // written again, while an equal non-null cookie skips the write.
        val oldCookie = sessionManager.cookieShowcase.orEmpty()
        if (oldCookie != cookie)
            sessionManager.cookieShowcase = cookie
    }

    internal fun wishListNotifyTextObserver(notifyText: String?) {
        showSnackError(notifyText)
    }

    /**
     * Each newly emitted paging flow cancels the previous collection so pages from an older search
     * or filter never mix into the list. collectLatest also abandons submitData for a superseded
     * PagingData.
     */
    internal fun loadProductsObserver(products: Flow<PagingData<Product>>) {
        if (::searchJob.isInitialized) {
            searchJob.cancel()
        }
        searchJob = lifecycleScope.launch {
            products.collectLatest {
                productsAdapter.submitData(it)
            }
        }
    }

    internal fun goToProductDetailsObserver(goToDetailParams: GoToDetailParams) {
        // Launched through productDetailLauncher so returning from detail re-syncs wishlist
        // hearts.
        val intent = PdpActivity.newIntent(
            this,
            goToDetailParams.productId,
            additionalHeaders = goToDetailParams.requestHeaders
        )
        productDetailLauncher.launch(intent)
    }

    /**
     * The heart is updated at once. Checking an item also offers login, and cancelling or
     * dismissing that offer unchecks the item again. Unchecking never offers login.
     */
    internal fun updateWishListItemObserver(itemToUpdate: Pair<String, Boolean>) {
        productsAdapter.updateItem(itemToUpdate.first, itemToUpdate.second)
        if (itemToUpdate.second) {
            WishlistLogin.offerLogin(this, object : WishlistLoginListener {
                override fun onCancelOrDimiss() {
                    productsAdapter.updateItem(itemToUpdate.first, false)
                }
            })
        }
    }

    internal fun showSnackError(error: String?) {
        // A null message shows nothing.
        error?.let {
            binding.root.showErrorMessage(it)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The toolbar stays untitled; the showcase title goes to tvTitle through setTitleText.
            title = ""
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    internal fun setSortText(sortText: String?) {
        binding.layoutRefineOption.btnShowcaseOrder.text = sortText
    }

    internal fun ceaPayRedirect(data: CeaPayRedirect) {
        ceaPayUtils.ceaPayRedirect(this, data)
    }

    internal fun showMinhaCeaInfo(response: PromoterRepository.MinhaCeAPromoterResponse) {
        when (response) {
            is PromoterRepository.MinhaCeAPromoterResponse.Success -> {
                // The banner is added only when promoter visibility is explicitly true; null data
                // or a false flag shows nothing. The fixed tag with replace keeps a single banner
                // instance in the container.
                if (response.data?.promoter?.isVisible == true) {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.frag_promoter_banner,
                            MinhaCeaShowcaseBannerFragment(),
                            "MinhaCeaShowcaseBannerFragment"
                        )
                        .commit()
                }
            }
            is PromoterRepository.MinhaCeAPromoterResponse.Error -> TrackingError.send(response.exception)
        }

    }

    internal fun setTitleText(titleText: String?) {
        binding.tvTitle.text = titleText
    }

    internal fun setQuantityFoundText(quantityText: String?) {
        binding.txtShowcaseQuantityFound.text = quantityText
    }

    internal fun setLoaderVisibility(visibility: Int) {
        binding.loading.root.visibility = visibility
    }

    internal fun setErrorVisibility(visibility: Int) {
        binding.noItemQuery.root.visibility = visibility
    }

    private fun setupOrderList() {
        // Guards against a second sheet from repeated taps while one is already added. An empty
        // sort list opens no sheet.
        val sheetTagIsAdded = supportFragmentManager.findFragmentByTag(SHEET_TAG)?.isAdded ?: false
        if (viewModel.orderList.isNotEmpty() && !sheetTagIsAdded) {
            val bottomSheetList = BottomSheetList()
            bottomSheetList.setItems(viewModel.orderList)
            bottomSheetList.setItemAction {
                // The choice goes to the view model first; the label is then logged and the sheet
                // closed.
                viewModel.setSelectedSort(it)
                showcaseAnalytics.orderList(it.label)
                bottomSheetList.dismiss()
            }
            bottomSheetList.show(supportFragmentManager, SHEET_TAG)
        }
    }

    private fun goToRefine() {
        // The refine screen's result is read in onActivityResult under REQUEST_CODE_FILTERS.
        startShowcaseRefineActivity(viewModel.filters, REQUEST_CODE_FILTERS)
    }

    private fun goToWishList() {
        // The migrated wishlist reports removed ids straight to
        // updateProductIdsRemovedFromWishList. The legacy screen returns them as a result under
        // REQUEST_WISH_LIST_ACTIVITY.
        if (migrationAssistant.isEitriWishListEnabled) {
            migrationAssistant.startWishList(this, ::updateProductIdsRemovedFromWishList)
        } else {
            startActivityForResult(
                Intent(this, WishlistActivity::class.java),
                REQUEST_WISH_LIST_ACTIVITY
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // SESSION_EXPIRED_REQUEST_CODE with RESULT_OK is checked before the request-code switch
        // below. For that code, only a wishlist session-expired flow re-runs the wishlist action.
        if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
        ) {
            // Missing data or extras give a null flow. A missing flow name gives DEFAULT. An
            // unknown name is logged, returns null from the inner let, and also falls back to
            // DEFAULT. Only the two wishlist flows match below.
            val flow = data
                ?.extras
                ?.let { extras ->
                    extras.getString("EXTRA_SESSION_EXPIRED_FLOW")?.let { name ->
                        try {
                            OnSessionExpired.Flow.valueOf(name)
                        } catch (e: IllegalArgumentException) {
                            Log.d("BundleExtension", null, e)
                            null
                        }
                    } ?: OnSessionExpired.Flow.DEFAULT
                }

            if (flow == OnSessionExpired.Flow.WISHLIST_ADD
                || flow == OnSessionExpired.Flow.WISHLIST_REMOVE
            ) {
                // Called without arguments so the view model can repeat the wishlist action that
                // hit the expired session.
                viewModel.onWishListClick()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Other request codes, and any result other than RESULT_OK, are ignored.
            when (requestCode) {
                REQUEST_CODE_FILTERS ->
                    data?.getParcelableExtra<FilterList>(FILTERS)?.let {
                        viewModel.setSelectedFilters(it.list)
                    }
                REQUEST_WISH_LIST_ACTIVITY ->
                    if (data != null) {
                        // A null result intent skips this. A result without the removed-ids list
                        // still calls the update with an empty list, so the search is still
                        // flagged for clearing.
                        updateProductIdsRemovedFromWishList(
                            data.extras?.getStringArrayList(
                                "extra_wish_list_products_removed"
                            ) ?: arrayListOf()
                        )
                    }
            }
        }
    }

    /**
     * Reached from the legacy wishlist result and from the migrated wishlist callback. The search
     * is always flagged for clearing, and the adapter is touched only when some ids came back.
     */
    fun updateProductIdsRemovedFromWishList(pProductIds: ArrayList<String>) {
        viewModel.needClearSearch(true)
        if (pProductIds.isNotEmpty()) {
            productsAdapter.updateItems(pProductIds)
        }
    }

    companion object {

        /**
         * FILTERS is both the intent extra key of the refine result and the query parameter read
         * in newInstance; SORT is only a query parameter.
         */
        const val EXTRA_SHOWCASE_CONFIG = "extra_showcase_config"
        const val FILTERS = "filters"
        const val SORT = "sort"
        const val REQUEST_CODE_LOGIN = 4

        /**
         * Request codes used by onActivityResult. Each must stay distinct from the others and from
         * OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE, which is checked first.
         */
        private const val REQUEST_CODE_FILTERS = 1
        private const val REQUEST_PRODUCT_DETAIL = 2
        private const val REQUEST_WISH_LIST_ACTIVITY = 3
        private const val SHEET_TAG = "order_sheet_tag"
        private const val SPAN_COUNT = 2

        /**
         * Parses query as the query part of a showcase deep link. For "filters=x&sort=price",
         * filters becomes "x" and sort "price". For "x" without a filters parameter, the whole
         * string stays the filters and sort is null. An empty query gives filters "" and no sort,
         * and a null title becomes "".
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            query: String,
            dataOrigin: DataOrigin = DataOrigin.SHOWCASE,
            title: String? = null,
            contentHash: String? = null,
            isVtex: Boolean = true,
            department: String? = null,
            category: String? = null
        ): Intent {
            var filters: String? = null
            var sort: String? = null
            if (query.isNotEmpty()) {
                val uri = Uri.parse(
                    "appcea://${DeepLinkUtil.DEEPLINK_SHOWCASE}?$query"
                )
                filters = query
                sort = uri.getQueryParameter(SORT)
                uri.getQueryParameter(FILTERS)?.let {
                    filters = it
                }
            }
            return Intent(context, ShowcaseActivityNew::class.java).apply {
                val showcaseConfig = ShowcaseConfig(
                    query = filters ?: "",
                    sort = sort,
                    title = title ?: "",
                    dataOrigin = dataOrigin,
                    contentHash = contentHash,
                    isVtex = isVtex,
                    department = department,
                    category = category
                )
                putExtra(EXTRA_SHOWCASE_CONFIG, showcaseConfig)
            }
        }

        /**
         * Takes filters and sort as given, with no parsing. Department and category are left to
         * ShowcaseConfig's own defaults.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            filters: String,
            sort: String?,
            dataOrigin: DataOrigin,
            title: String? = null,
            contentHash: String? = null,
            isVtex: Boolean = true
        ) = Intent(context, ShowcaseActivityNew::class.java).apply {
            val showcaseConfig = ShowcaseConfig(
                query = filters,
                sort = sort,
                title = title ?: "",
                dataOrigin = dataOrigin,
                contentHash = contentHash,
                isVtex = isVtex
            )
            putExtra(EXTRA_SHOWCASE_CONFIG, showcaseConfig)
        }
    }
}
