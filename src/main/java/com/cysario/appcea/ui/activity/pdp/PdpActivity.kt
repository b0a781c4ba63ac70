/*
 * Shows one product's detail screen. PdpViewModel loads and refreshes the product, and this
 * activity pushes each of its LiveData outputs into a matching section adapter; all the adapters
 * are chained in one ConcatAdapter on a two-column grid. One-off PdpViewState events become
 * navigation, dialogs, bottom sheets and snackbars. Activity-result launchers pass outcomes from
 * the login, pickup-in-store and pre-sales screens back into the view model. The app bar's
 * collapse state sets the toolbar's opacity, title color, icon tint, CeaPay badge color and menu
 * redraws. Scrolling also reports to the view model: it sends the last fully visible row's view
 * type and emits the recommendation pages that have been seen.
 */
package com.cysario.appcea.ui.activity.pdp

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityPdpBinding
import com.cysario.appcea.databinding.DialogProductAddedBinding
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.feature.measureGuide.ui.activity.MeasureGuideActivity
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentMethodsUiModel
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBannerUiModel
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation.PreSalesValidationProductActivityImpl
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.AutoCompleteManagement
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseRouter
import com.cysario.appcea.restruct.util.extensions.view.createBadge
import com.cysario.appcea.restruct.util.extensions.view.updateBadge
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ImageFullScreenActivity
import com.cysario.appcea.ui.activity.ItemProductsDialogActivity
import com.cysario.appcea.ui.activity.availability.PickUpInPointFromWhere
import com.cysario.appcea.ui.activity.availability.PickupInPointActivity
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.ui.activity.minhacea.MinhaCeANavigationBarFragment
import com.cysario.appcea.ui.activity.pdp.adapter.PdpCeaevcAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.PdpMinhaCeaPromoterAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.PdpPickupInStoreAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.PdpSellerAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.PdpTitleAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.adapter.actions.PdpActionsAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.buy.PdpBuyAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.ceapay.PdpCeaPayAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.description.PdpDescriptionAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpColorSelectorAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpRunningOutAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpSizeSelectorAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.highlighttag.PdpHighlightTagAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.price.PdpPriceAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.rating.PdpRatingAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.recommendation.PdpRecommendationStateAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.returnproduct.PdpReturnAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewFooterAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewStateAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.shipping.PdpShippingAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.spacing.PdpSpacingAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.spacing.PdpSpacingUiModel
import com.cysario.appcea.ui.activity.pdp.adapter.specification.PdpSpecificationAdapter
import com.cysario.appcea.ui.activity.pdp.dialog.look.LookBottomSheetUiModel
import com.cysario.appcea.ui.activity.pdp.dialog.look.ProductLookBottomSheet
import com.cysario.appcea.ui.activity.pdp.dialog.selectSize.SelectSizeBottomSheet
import com.cysario.appcea.ui.activity.pdp.dialog.selectSize.SelectSizeBottomSheetUiModel
import com.cysario.appcea.ui.activity.pdp.opinion.ProductOpinionActivity
import com.cysario.appcea.ui.activity.pdp.service.dto.SlaItemDTO
import com.cysario.appcea.ui.activity.pdp.service.dto.toDTO
import com.cysario.appcea.ui.activity.pdp.util.RecommendationItemsSeen
import com.cysario.appcea.ui.adapter.ImageViewPager2Adapter
import com.cysario.appcea.ui.fragment.TableSizeFragmentDialog
import com.cysario.appcea.ui.util.transformInIndicatorViewPager
import com.cysario.appcea.util.CeaSnackbar
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.DrawableHelper
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.NavBarAnalytics
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.WishlistLogin
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import com.cysario.appcea.util.wishlist.WishlistLoginListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import kotlin.properties.Delegates

/**
 * Implements OnTableDialogShownListener so that the legacy size-table dialog opened in
 * showMeasureGuide can report a failed image load through onImageNotLoaded.
 */
class PdpActivity : CAActivity(), TableSizeFragmentDialog.OnTableDialogShownListener {

    companion object {
        private const val TAG = "PdpActivity"

        /**
         * Passed unchanged to PdpSpacingUiModel each time buyUiModel emits, to space the row below
         * the buy button.
         */
        private const val BUY_PADDING_BOTTOM = 24

        const val EXTRA_PRODUCT_ID = "the_ID_of_detailed_product"

        const val EXTRA_PRODUCT_URL = "the_URL_of_detailed_product"

        const val EXTRA_HEADERS = "extra_headers"

        const val CACHE_PRODUCT_SIMULATE_SHIPPING = "CACHE_PRODUCT_DETAIL"

        /**
         * Full opacity on the 0 to 255 Drawable alpha scale; the toolbar background switches
         * between this and 0.
         */
        private const val OPAQUE_TOOLBAR_ALPHA = 255
        /**
         * Fragment-manager tags under which the select-size and look bottom sheets are shown.
         */
        private const val SELECT_SIZE_BOTTOM_SHEET_TAG = "SelectSizeBottomSheetTag"
        private const val LOOK_SIZE_BOTTOM_SHEET_TAG = "LookSizeBottomSheetTag"

        /**
         * Both product extras are written even when null. The headers map is added only when it is
         * non-null, and as a HashMap it travels as a Serializable extra. openPdp in this class
         * passes an id and headers but no URL.
         */
        fun newIntent(
            context: Context,
            productId: String? = null,
            productUrl: String? = null,
            additionalHeaders: HashMap<String, String>? = null,
        ): Intent {
            return Intent(context, PdpActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_PRODUCT_URL, productUrl)
                additionalHeaders?.let { putExtra(EXTRA_HEADERS, it) }
            }
        }
    }

    /**
     * Inflated on first use with no locking. Every access here comes from lifecycle or UI
     * callbacks, which run on the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPdpBinding.inflate(layoutInflater)
    }

    internal val viewModel: PdpViewModel by viewModel()

    private val sessionManager: SessionManager by inject()

    private val analytics: Analytics by inject()

    private val navBarAnalytics : NavBarAnalytics by inject()

    private val migrationAssistant : MigrationAssistant by inject()

    /**
     * Vertical grid with two spans per row. PdpSpanSizeLookup receives the activity and decides
     * how many of the two spans each row takes. sendRecyclerVisibleViewType reads the completely
     * visible positions from this same instance.
     */
    internal val layoutManager by lazy {
        val activity = this
        GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = PdpSpanSizeLookup(activity)
        }
    }

    /**
     * Each section adapter is created on first use and is given small listener objects that wrap
     * this activity. Their order on screen comes from the ConcatAdapter built in initRecyclerView,
     * not from the order of these declarations.
     */
    private val pdpActionsAdapter by lazy {
        PdpActionsAdapter(PdpWishlistClickAction(this), PdpShareClickAction(this))
    }

    private val pdpColorAdapter by lazy {
        PdpColorSelectorAdapter(ColorSelectListener(this))
    }

    private val pdpSizeAdapter by lazy {
        PdpSizeSelectorAdapter(SizeSelectListener(this), MeasureGuideListener(this))
    }

    private val pdpRunningOutAdapter by lazy {
        PdpRunningOutAdapter()
    }

    private val pdpCeaevcAdapter by lazy {
        PdpCeaevcAdapter(CeaevcDialogOpener(this))
    }

    private val pdpBuyAdapter by lazy {
        PdpBuyAdapter(PdpBuyClickAction(this))
    }

    private val pdpBuySpacingAdapter by lazy {
        PdpSpacingAdapter()
    }

    private val pdpSellerAdapter by lazy {
        PdpSellerAdapter()
    }

    private val pdpTitleAdapter by lazy {
        PdpTitleAdapter()
    }

    private val pdpRatingAdapter by lazy {
        PdpRatingAdapter(ScrollToReviewAction(this))
    }

    internal val smoothScroller by lazy {
        PdpSmoothScroller(this)
    }

    private val pdpHighlightTagAdapter by lazy {
        PdpHighlightTagAdapter(HighlightTagClickListener(this))
    }

    private val pdpPriceAdapter by lazy {
        PdpPriceAdapter(PaymentMethodKnowMoreListener(this))
    }

    private val pdpShippingAdapter by lazy {
        PdpShippingAdapter(ShippingSimulateListener(this))
    }

    private val pdpReturnAdapter by lazy {
        PdpReturnAdapter(ReturnDialogOpener(this))
    }

    internal val pdpLookAdapter by lazy {
        PdpLookAdapter(
            LookImagesClickListener(this),
            LookBuyClickListener(this),
            LookWishlistClickListener(this),
            LookRetryListener(this)
        )
    }

    internal val pdpRecommendationAdapter by lazy {
        PdpRecommendationAdapter(
            RecommendationClickListener(this),
            RecommendationWishlistListener(this)
        )
    }

    private val pdpSpecificationAdapter by lazy {
        PdpSpecificationAdapter()
    }

    private val pdpDescriptionAdapter by lazy {
        PdpDescriptionAdapter()
    }

    private val pdpMinhaCeaPromoterAdapter by lazy {
        PdpMinhaCeaPromoterAdapter(analytics)
    }

    /**
     * Paged adapter for reviews. Its page updates switch pdpReviewFooter on or off in
     * initObservers, and initRecyclerView wraps it with the review state adapter and the footer.
     */
    internal val pdpReviewAdapter by lazy {
        PdpReviewAdapter(
            upvoteClick = ReviewUpvoteListener(this),
            imageClick = ReviewImageClickListener(this)
        )
    }

    /**
     * Its loadState is set directly from the ReviewLoading and ReviewError view states. The rating
     * observer sets containsOpinions whenever the rating changes.
     */
    private val pdpReviewStateAdapter by lazy {
        PdpReviewStateAdapter(
            retryHeader = ReviewRetryListener(this),
            retryOpinions = ReviewAdapterRetryListener(this),
            loadMore = ReviewLoadMoreListener(this)
        )
    }

    private val pdpReviewFooter by lazy {
        PdpReviewFooterAdapter()
    }

    private val pdpPickupInStoreAdapter by lazy {
        PdpPickupInStoreAdapter(PickupInStoreClickListener(this))
    }

    private val pdpCeaPayAdapter by lazy {
        PdpCeaPayAdapter(PdpCeaPayCloseClickAction(this))
    }

    /**
     * Resolved through KoinJavaComponent with this activity as the parameter. The ceaPayUserStatus
     * observer uses it to turn each status into the banner model for pdpCeaPayAdapter.
     */
    private val ceaPayBannerUiModelFactory: CeaPayBannerUiModel.Factory by KoinJavaComponent.inject(
        CeaPayBannerUiModel.Factory::class.java,
        parameters = { parametersOf(this) }
    )

    /**
     * Receives the activity and the application context. It is bound to the search field in
     * setupSearchView and gets every query change from there.
     */
    private val autoCompleteManagement: AutoCompleteManagement by inject {
        parametersOf(this, applicationContext)
    }

    private val showcaseRouter: ShowcaseRouter by inject { parametersOf(this) }

    private val trackingUtils: TrackingUtils by inject()

    /**
     * Hands wishlistClickLauncher to the session-expired prompt. If the launched screen returns
     * RESULT_OK, that launcher's callback replays viewModel.onWishlistClick.
     */
    private fun askLoginSessionExpired(wishlistFlow: OnSessionExpired.Flow) {
        AskLoginOnSessionExpired(
            this,
            wishlistFlow,
            null,
            wishlistClickLauncher
        ).invoke()
    }

    /**
     * If the login offer is cancelled or dismissed, the wishlist action the view model kept
     * pending is dropped instead of waiting for a login that will not come.
     */
    private fun askWishlistLogin() {
        WishlistLogin.offerLogin(this, object : WishlistLoginListener {
            override fun onCancelOrDimiss() {
                viewModel.clearPendingWishlist()
            }
        })
    }

    /**
     * The toolbar is repainted and the options menu invalidated only when the app bar folds or
     * unfolds: the app bar reports its offset on every layout, and a menu rebuilt on each would lay
     * it out again.
     */
    private var isToolbarCollapsed: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) updateToolbarColors(true)
    }

    /**
     * Resolved color ints. White is used for icons, the title and the search text while collapsed,
     * black for icons while expanded; getToolbarIconColor chooses between them.
     */
    private val toolbarCollapsedIconColor by lazy {
        ContextCompat.getColor(this, R.color.white)
    }

    private val toolbarExpandedIconColor by lazy {
        ContextCompat.getColor(this, R.color.black)
    }

    /**
     * Launchers are registered while the activity is being constructed, because
     * registerForActivityResult must run before the activity reaches STARTED.
     */
    private val wishlistClickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.onWishlistClick()
        }
    }

    private val pickupInStoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Results other than RESULT_OK, or RESULT_OK with no extras, are ignored, so no
            // purchase starts.
            val data = activityResult.data?.extras

            if (data != null) {
                // The selected item and the postal code can each be null. They are passed to
                // buyFromPickupInStore as they are, without checks here.
                val selectedItem =
                    data.getParcelable<Item>("extra_selected_item")
                        ?.toDTO()
                val postalCode = data.getString("postalCode")
                viewModel.buyFromPickupInStore(selectedItem, postalCode)
            }
        }
    }

    private val preSalesValidationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A pre-sales validation that ends in RESULT_OK resumes the purchase through
            // buyFromPreSales.
            viewModel.buyFromPreSales()
        }
    }

    private val ceaPayUtils: CeaPayUtils by inject()

    /**
     * These are color resource ids, not resolved colors, unlike the toolbar icon colors above.
     * getBadgeMenuColor returns one of them for createBadge and updateBadge.
     */
    private val badgeCollapsedColor: Int = R.color.white

    private val badgeExpandedColor: Int = R.color.secondaryLight

    /**
     * Null until the first setCeaPayBadge call creates the badge, which is then reused. The
     * menu-click handler therefore uses a safe call.
     */
    private var ceaPayMenuBadge: BadgeDrawable? = null

    /**
     * The content view is set before initToolbar, which reads toolbar views from the binding. The
     * list and observers are wired before loadProductDetail starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(binding.toolbar)
        initRecyclerView()
        initObservers()
        viewModel.loadProductDetail()
        setMinhaCeaNavigationListener()
        setRecommendationScrollListener()
    }

    /**
     * Assigned in initRecyclerView during onCreate. sendRecyclerVisibleViewType and helpers that
     * receive the activity read it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var concatAdapter: ConcatAdapter

    private fun initRecyclerView() {
        val recyclerViewPdp = binding.recyclerviewPdp
        // With isolated view types off, the ConcatAdapter reports each wrapped adapter's own view
        // type unchanged. Adapters must therefore use distinct type values, and
        // sendRecyclerVisibleViewType can compare the result directly with PdpViewType ordinals.
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
            .run {
                // The argument order is the on-screen order, from the actions row down to
                // recommendations. The reviews adapter is wrapped with its state adapter and
                // footer. The recommendation state adapter retries the paged recommendations or,
                // on complete, opens the main screen.
                concatAdapter = ConcatAdapter(
                    this,
                    pdpActionsAdapter,
                    pdpHighlightTagAdapter,
                    pdpSellerAdapter,
                    pdpTitleAdapter,
                    pdpRatingAdapter,
                    pdpColorAdapter,
                    pdpPriceAdapter,
                    pdpSizeAdapter,
                    pdpRunningOutAdapter,
                    pdpBuyAdapter,
                    pdpMinhaCeaPromoterAdapter,
                    pdpCeaPayAdapter,
                    pdpBuySpacingAdapter,
                    pdpPickupInStoreAdapter,
                    pdpShippingAdapter,
                    pdpDescriptionAdapter,
                    pdpSpecificationAdapter,
                    pdpReturnAdapter,
                    pdpCeaevcAdapter,
                    pdpLookAdapter,
                    pdpReviewAdapter.withLoadAdapterAndFooter(
                        showRefreshLoadingAsItem = true,
                        pdpReviewStateAdapter,
                        pdpReviewFooter
                    ),
                    pdpRecommendationAdapter.withLoadState(
                        PdpRecommendationStateAdapter(
                            retry = { pdpRecommendationAdapter.retry() },
                            complete = {
                                IntentUtils.startMain(this@PdpActivity)
                            }
                        )
                    )
                )
            }
        recyclerViewPdp.apply {
            setLayoutManager(this@PdpActivity.layoutManager)
            // Declares that adapter changes do not alter the RecyclerView's own size, so
            // RecyclerView can skip relayouts of itself.
            setHasFixedSize(true)
            adapter = concatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Captured once when the listener is created. A window-size change later does not
                // update the scroll-to-top threshold.
                val screenHeight: Int = ScreenHelper.screenHeight()

                private fun setButtonScrollToTopVisibility(recyclerView: RecyclerView) {
                    val offsetY = recyclerView.computeVerticalScrollOffset()
                    // The button appears only after more than one screen height of scrolling; for
                    // example, with a 2000 px screen, an offset of 2500 shows it and 1500 hides
                    // it.
                    binding.buttonScrollToTop.visibility =
                        if (offsetY > screenHeight) View.VISIBLE else View.GONE
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    setButtonScrollToTopVisibility(recyclerView)
                    // Runs on every scroll callback, so the visible-row report and any
                    // recommendation-page emission follow each small scroll step.
                    sendRecyclerVisibleViewType()
                }
            })
        }
    }

    private fun initCollapsingToolbar() {
        val appBar = binding.appBar
        val collapsingToolbar = binding.collapsingToolbar
        val toolbar = binding.toolbar

        // The toolbar starts fully transparent over the image; updateToolbarColors later sets
        // alpha to 0 or 255 to match the collapse state.
        toolbar.background.alpha = 0

        // The offset i is 0 when fully expanded and grows negative as the bar collapses. With a
        // height of 800, a scrim trigger of 300 and i of -550, 800 - 550 = 250 < 300, so the bar
        // counts as collapsed. Only a change of the flag repaints the toolbar.
        val listener =
            AppBarLayout.OnOffsetChangedListener { _, i ->
                isToolbarCollapsed =
                    collapsingToolbar.height + i < collapsingToolbar.scrimVisibleHeightTrigger
            }

        collapsingToolbar.setContentScrimResource(R.drawable.shape_toolbar)
        appBar.addOnOffsetChangedListener(listener)
    }

    /**
     * Called on every non-null productImages emission, each time replacing the pager adapter. A
     * tap on an image opens the full-screen viewer at the pager's current page.
     */
    private fun initViewPager(images: List<String>) = with(binding) {
        viewPager.adapter = ImageViewPager2Adapter(
            activity = this@PdpActivity,
            urlImages = images,
            callback = {
                openImageFullScreenActivity(viewPager.currentItem, images)
            }
        )
        tabLayoutDots.transformInIndicatorViewPager(viewPager)
    }

    private fun hidePdpContent() {
        binding.recyclerviewPdp.isVisible = false
        binding.appBar.isVisible = false
    }

    /**
     * The list and app bar are hidden first, so only the message remains.
     */
    private fun onGetProductError(appError: AppError) {
        hidePdpContent()
        showMessage(
            binding.root,
            appError,
            object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Only a timeout dismissal closes the screen. A swipe, an action or a
                    // replacing snackbar leaves the activity open with its content hidden.
                    if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
                        finish()
                    }
                }
            }
        )
    }

    /**
     * AppError is copied with a localized description replacing the received one. The other fields
     * are kept for showErrorMessage.
     */
    private fun onInvalidZipCodeError(appError: AppError) {
        showErrorMessage(
            appError.copy(
                description = getString(R.string.error_cep_not_found_delivery),
            )
        )
    }

    private fun onItemNotSelectedError(appError: AppError) {
        showErrorMessage(
            appError.copy(
                description = getString(R.string.error_select_size),
            )
        )
    }

    private fun openHighlightTagLink(link: String) {
        DeepLinkUtil.getInstance(this).dealWithIfDeeplink(deepLinkStr = link)
    }

    internal fun openImageFullScreenActivity(selectedPosition: Int, images: List<String>) {
        startActivity(ImageFullScreenActivity.createIntent(this, selectedPosition, images))
    }

    private fun openPaymentMethodInfo(uiModel: PaymentMethodsUiModel) {
        IntentUtils.startPaymentMethodInfo(this, uiModel)
    }

    /**
     * Opens a new PdpActivity above this one with the product id and headers. This screen stays on
     * the back stack.
     */
    private fun openPdp(pdpViewState: PdpViewState.OpenPdp) {
        startActivity(
            newIntent(
                this,
                pdpViewState.productId,
                additionalHeaders = pdpViewState.additionalHeaders
            )
        )
    }

    /**
     * The screen reports its outcome through pickupInStoreLauncher, whose callback hands the
     * chosen item and postal code to the view model.
     */
    private fun openPickupInStore(state: PdpViewState.PickupInStore) {
        val pickupInPointIntent = PickupInPointActivity.Builder(this)
            .productDetail(state.productDetailOld)
            .selectedItem(state.itemSelectedOld)
            .selectableItem(state.selectableItemOld)
            .productName(state.productDetailOld.name!!)
            .fromWhere(PickUpInPointFromWhere.FromPdp)
            .build()

        pickupInStoreLauncher.launch(pickupInPointIntent)
    }

    /**
     * Launched for a result; only RESULT_OK continues the purchase, through
     * preSalesValidationLauncher.
     */
    private fun openPreSalesValidation(productId: String) {
        val intent =
            PreSalesValidationProductActivityImpl
                .newIntent(this, productId)
        preSalesValidationLauncher.launch(intent)
    }

    private fun openProductOpinion(productId: String, productName: String) {
        startActivity(ProductOpinionActivity.newIntent(this, productId, productName))
    }

    private fun initObservers() {
        // Null image lists are skipped, so an earlier pager adapter stays in place.
        viewModel.productImages.observe(this) { images ->
            images?.let { initViewPager(images) }
        }
        // In Loading and NotLoading the shimmer flag chooses between the skeleton overlay and the
        // base class's loading indicator. Any state not matched below falls into the empty else
        // branch.
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is PdpViewState.Loading -> if (viewState.shimmer) startShimmer() else showLoading()
                is PdpViewState.NotLoading -> if (viewState.shimmer) stopShimmer() else hideLoading()
                is PdpViewState.Share -> shareProduct(viewState.link)
                is PdpViewState.Error -> showErrorMessage(viewState.appError)
                is PdpViewState.GetProductSuccess -> showPdpContent()
                is PdpViewState.GetProductError -> onGetProductError(viewState.appError)
                is PdpViewState.ShippingHasChanged -> showProductShippingChangedDialog(viewState.shippingItemsChanged)
                is PdpViewState.ItemNotSelectedError -> onItemNotSelectedError(viewState.appError)
                is PdpViewState.ShowSelectSizeBottomSheet -> showSelectSizeBottomSheet(viewState.selectSizeBottomSheetUiModel)
                is PdpViewState.ShowAddedToCartDialog -> showAddedToCartDialog(viewState)
                is PdpViewState.ShowMeasureGuide -> showMeasureGuide(
                    viewState.guideUrl,
                    viewState.categoryId,
                    viewState.measurementType
                )
                is PdpViewState.OpenHighlightTagLink -> openHighlightTagLink(viewState.link)
                is PdpViewState.KnowMorePaymentMethods -> openPaymentMethodInfo(viewState.uiModel)
                is PdpViewState.InvalidZipCodeError -> onInvalidZipCodeError(viewState.appError)
                is PdpViewState.OpenPdp -> openPdp(viewState)
                is PdpViewState.AskWishlistLogin -> askWishlistLogin()
                is PdpViewState.WishlistSessionExpired -> askLoginSessionExpired(viewState.wishlistFlow)
                is PdpViewState.PickupInStore -> openPickupInStore(viewState)
                is PdpViewState.OpenPreSalesValidation -> openPreSalesValidation(viewState.productId)
                is PdpViewState.ReviewLoading -> pdpReviewStateAdapter.loadState = LoadState.Loading
                is PdpViewState.ReviewError -> pdpReviewStateAdapter.loadState =
                    LoadState.Error(viewState.exception)
                is PdpViewState.ReviewImageClick -> openImageFullScreenActivity(
                    viewState.position,
                    viewState.images
                )
                is PdpViewState.ReviewLoadMore -> openProductOpinion(viewState.productId, viewState.productName)
                is PdpViewState.OpenCeaPay -> ceaPayUtils.ceaPayRedirect(this, viewState.ceaPayRedirect)
                is PdpViewState.ShowLookSizeBottomSheet -> showLookSizeBottomSheet(viewState.lookBottomSheetUiModel)
                is PdpViewState.ShowLookAddedToCart ->
                    CeaSnackbar.make(binding.root, PdpLookAddSuccessSnackbar(this)).show()
                is PdpViewState.LookLoading -> pdpLookAdapter.uiModel = PdpLookUiModel.Loading
                is PdpViewState.GoToCartAfterSuccess -> IntentUtils.openCart(this)
                is PdpViewState.ShowSuccessSnack -> showSuccessSnack()
                is PdpViewState.UpdateProductLookFavorite -> updateProductLookFavorite(viewState.isFavorite)
                else -> {
                    // Do nothing
                }
            }
        }
        // The product name is shown both in the toolbar, which updateToolbarColors makes visible
        // only when collapsed, and in the title row of the list.
        viewModel.title.observe(this) {
            binding.toolbar.title = it
            pdpTitleAdapter.productName = it
        }
        viewModel.actions.observe(this) {
            pdpActionsAdapter.uiModel = it
        }
        viewModel.rating.observe(this) {
            pdpRatingAdapter.uiModel = it
            // Lets the review state adapter know whether the product has any opinions; any user
            // count above 0 counts.
            pdpReviewStateAdapter.containsOpinions = it.users > 0
        }
        viewModel.colorSelector.observe(this) {
            pdpColorAdapter.colorSelector = it
        }
        viewModel.sizeSelector.observe(this) {
            pdpSizeAdapter.sizeSelector = it
        }
        viewModel.runningOut.observe(this) {
            pdpRunningOutAdapter.uiModel = it
        }
        viewModel.loyaltyPointsDescription.observe(this) {
            pdpCeaevcAdapter.points = it
        }
        viewModel.buyUiModel.observe(this) {
            pdpBuyAdapter.uiModel = it
            // The buy-row spacing is set only after a buy model arrives, so the gap never appears
            // without the button.
            pdpBuySpacingAdapter.uiModel = PdpSpacingUiModel(BUY_PADDING_BOTTOM)
        }
        viewModel.shippingButton.observe(this) {
            pdpShippingAdapter.enabled = it
        }
        viewModel.fabCounterQuantity.observe(this) {
            updateFab(it)
        }
        viewModel.sellerName.observe(this) {
            pdpSellerAdapter.sellerName = it
        }
        viewModel.productDescription.observe(this) {
            pdpDescriptionAdapter.descriptionUiModel = it
        }
        viewModel.productSpecifications.observe(this) {
            pdpSpecificationAdapter.specifications = it
        }
        viewModel.highlightTag.observe(this) {
            pdpHighlightTagAdapter.uiModel = it
        }
        viewModel.itemPrice.observe(this) {
            // A price model with a null price is replaced by null before reaching the adapter.
            pdpPriceAdapter.uiModel = it.takeIf { model -> model.price != null }
        }
        viewModel.freightList.observe(this) {
            showFreightList(it)
        }
        viewModel.returnProduct.observe(this) {
            pdpReturnAdapter.uiModel = it
        }
        viewModel.resetScroll.observe(this) {
            // Each resetScroll emission scrolls the list back to the first row.
            binding.recyclerviewPdp.smoothScrollToPosition(0)
        }
        viewModel.pickupInStore.observe(this) {
            pdpPickupInStoreAdapter.show = it
        }
        viewModel.ceaPayUserStatus.observe(this) {
            pdpCeaPayAdapter.uiModel = ceaPayBannerUiModelFactory.create(it)
        }

        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // starts it again on each return to STARTED, so the flows are not collected while the
        // screen is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reviews, recommendations and the look each get their own launch.
                collectPdpFlows(this@PdpActivity)
            }
        }

        // Re-evaluated after every page update of the reviews, so the footer follows whether any
        // opinion has loaded.
        pdpReviewAdapter.addOnPagesUpdatedListener {
            pdpReviewFooter.enabled = pdpReviewAdapter.hasOpinions
        }
    }

    private fun setMinhaCeaNavigationListener() {
        // The navigation-bar fragment is read from its container and cast. Both a successful
        // promoter load and an unbind refresh the promoter section from the session.
        val minhaCeaFragment =
            binding.fragMinhaCeaNavigationBar.getFragment<Fragment>() as MinhaCeANavigationBarFragment
        minhaCeaFragment.onLoadPromoterSuccessful { updateMinhaCeaPromoter() }
        minhaCeaFragment.onUnbindPromoter { updateMinhaCeaPromoter() }
    }

    private fun setRecommendationScrollListener() {
        // Besides scrolling to the top, this re-expands the app bar so the collapse listener
        // returns the toolbar to its transparent look.
        binding.buttonScrollToTop.setOnClickListener {
            binding.recyclerviewPdp.smoothScrollToPosition(0)
            binding.appBar.setExpanded(true)
        }
    }

    /**
     * The sheet's image taps reuse the full-screen viewer, and its add-to-bag action sends the
     * chosen look and size to onBuyLook.
     */
    private fun showLookSizeBottomSheet(lookBottomSheetUiModel: LookBottomSheetUiModel) {
        val bottomSheet = ProductLookBottomSheet.newInstance(lookBottomSheetUiModel)
        bottomSheet.onImageClickListener = { position, images ->
            openImageFullScreenActivity(position, images)
        }
        bottomSheet.onAddToBagClickListener = { lookUiModel, size ->
            viewModel.onBuyLook(lookUiModel, size)
        }
        bottomSheet.show(supportFragmentManager, LOOK_SIZE_BOTTOM_SHEET_TAG)
    }

    private fun showSelectSizeBottomSheet(selectSizeBottomSheetUiModel: SelectSizeBottomSheetUiModel) {
        val bottomSheet = SelectSizeBottomSheet.newInstance(selectSizeBottomSheetUiModel)
        // The two sheet buttons both log and buy; they differ in what follows success: a success
        // snack through ShowSuccessSnack, or a jump to the cart through GoToCartAfterSuccess.
        bottomSheet.onAddToBagClickListener = {
            viewModel.logSelectSizeBottomSheetEvent(it)
            viewModel.buyClick(showSuccessSnack = true)
        }
        bottomSheet.finishBuyClickListener = {
            viewModel.logSelectSizeBottomSheetEvent(it)
            viewModel.buyClick(goToCartAfterSuccess = true)
        }
        // A null size from the sheet is ignored. Otherwise the view model is told the choice came
        // from the bottom sheet.
        bottomSheet.selectSizeListener = { sizeUiModel ->
            sizeUiModel?.let { viewModel.selectSize(it, fromBottomSheet = true) }
        }
        // On close, the event is logged as a close and Selector is updated with the SELECT_SIZE
        // screen name.
        bottomSheet.closeListener = {
            viewModel.logSelectSizeBottomSheetEvent(it, isCloseEvent = true)
            Selector.update(ScreenSelector.SELECT_SIZE.nameOfScreen)
        }
        bottomSheet.show(supportFragmentManager, SELECT_SIZE_BOTTOM_SHEET_TAG)
        // The screen view is logged after the sheet is handed to the fragment manager.
        viewModel.logBottomSheetScreenView()
    }

    private fun showAddedToCartDialog(state: PdpViewState.ShowAddedToCartDialog) {
        try {
            // Inflated without a parent, because an AlertDialog view has none.
            val productDialogView = layoutInflater.inflate(R.layout.dialog_product_added, null)
            val alertDialog = AlertDialog.Builder(this)
                .setView(productDialogView)
                .create()

            val dialogBinding = DialogProductAddedBinding.bind(productDialogView)

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogBinding.tvDialogProductName.text = state.productName
            Glide.with(this)
                .load(state.productImageUrl)
                .into(dialogBinding.ivDialogProduct)

            // Buy more only dismisses the dialog; end shopping also opens the cart.
            dialogBinding.btDialogBuyMore.setOnClickListener {
                alertDialog.dismiss()
            }
            dialogBinding.btDialogEndShopping.setOnClickListener {
                alertDialog.dismiss()
                IntentUtils.openCart(this)
            }

            alertDialog.show()
        } catch (ex: Exception) {
            // Any exception while building or showing the dialog is logged and not rethrown, so
            // the purchase flow goes on without the dialog.
            Log.e(TAG, "Erro ao mostrar popup de sucesso ao adicionar produto ao carrinho.", ex)
        }
    }

    private fun showMeasureGuide(
        guideUrl: String,
        categoryId: String?,
        measurementType: Int?,
    ) {
        // The newer measure-guide screen is used only when the view model enables it and both a
        // non-blank category and a measurement type exist. Otherwise the legacy table dialog
        // opens.
        if (viewModel.isNewMeasurementGuide &&
            !categoryId.isNullOrBlank() &&
            measurementType != null
        ) {
            viewModel.sendNewMeasureGuideClickEvent()
            startActivity(MeasureGuideActivity.newIntent(this, categoryId, measurementType.toString()))
        } else {
            // The guide URL template is filled in: a template such as guide/{os}/{resolution}
            // becomes guide/android/ followed by the screen's resolution folder name. A failed
            // image load comes back through onImageNotLoaded.
            val resolution = ScreenHelper.getResolutionDirName()
            TableSizeFragmentDialog
                .newInstance(
                    guideUrl
                        .replace("{os}", "android")
                        .replace("{resolution}", resolution),
                )
                .show(supportFragmentManager, "TABLE_SIZE_DIALOG")
        }
    }

    private fun showFreightList(freights: List<SlaItemDTO>) {
        pdpShippingAdapter.setFreightList(freights)
    }

    private fun showPdpContent() {
        binding.recyclerviewPdp.isVisible = true
        binding.appBar.isVisible = true
    }

    /**
     * Sends the link as plain text through the system chooser, so the user picks the target app.
     */
    private fun shareProduct(link: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        startActivity(
            Intent.createChooser(shareIntent, getString(R.string.share_product))
        )
    }

    private fun showProductShippingChangedDialog(items: ArrayList<CartItemModel>) {
        with(Intent(this, ItemProductsDialogActivity::class.java)) {
            putExtra(ItemProductsDialogActivity.EXTRA_ITEMS, items)
            startActivity(this)
            // Called right after startActivity, so the changed-shipping screen slides up instead
            // of using the default transition.
            overridePendingTransition(R.anim.slide_up_300, R.anim.slide_down_300)
        }
    }

    private fun showSuccessSnack() {
        CeaSnackbar.make(binding.root) {
            text = getString(R.string.select_size_add_product_success)
            iconRes = R.drawable.ic_close
        }.show()
    }

    private fun startShimmer() {
        binding.shimmer.root.isVisible = true
    }

    /**
     * Only completely visible items count. If none is fully visible, for example while a row
     * taller than the screen fills it, nothing is reported.
     */
    private fun sendRecyclerVisibleViewType() {
        val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstItemPosition == RecyclerView.NO_POSITION ||
            lastItemPosition == RecyclerView.NO_POSITION
        ) {
            return
        }

        // The last fully visible position is used. The value kept in position is that row's view
        // type, which onViewTypeVisible receives.
        val position = lastItemPosition.let {
            val viewType = concatAdapter.getItemViewType(it)
            // Resolves the global position through the nested ConcatAdapters down to the real
            // adapter and the index inside it.
            val (adapter, adapterPosition) = getAdapterAndPosition(concatAdapter, it)

            // The view model maps the index of the last fully visible item to its page (0, 1, 2.... n)
            // of 10 items.

            if (adapter is PdpRecommendationAdapter) {
                if (viewType == PdpViewType.RECOMMENDATION_ITEM.ordinal) {
                    // A page already marked as seen is not sent again, so repeated scrolls over
                    // the same recommendations emit only once per page.
                    if (!viewModel.isRecommendationPageSaw(adapterPosition)) {
                        // tryEmit is used because the scroll callback cannot suspend. It sends the
                        // whole loaded recommendation snapshot along with the item's own index in
                        // that adapter.
                        viewModel.pdpRecommendationItemsSeenFlow.tryEmit(
                            RecommendationItemsSeen(
                                adapter.snapshot().items,
                                adapterPosition
                            )
                        )
                    }
                }
            }
            viewType
        }
        viewModel.onViewTypeVisible(position)
    }

    /**
     * Recursively unwraps ConcatAdapters. For example, global position 40 may land in the wrapper
     * around reviews, and unwrapping again yields the reviews adapter at position 3. A non-concat
     * adapter is returned with the position unchanged.
     */
    private fun getAdapterAndPosition(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
    ): Pair<RecyclerView.Adapter<*>, Int> {
        if (adapter !is ConcatAdapter)
            return adapter to position
        val (subAdapter, subPosition) = adapter.getWrappedAdapterAndPosition(position)
        return when (subPosition) {
            // If the wrapped lookup gives NO_POSITION, the ConcatAdapter itself and the original
            // position are returned instead of recursing further.
            RecyclerView.NO_POSITION -> adapter to position
            else -> getAdapterAndPosition(subAdapter, subPosition)
        }
    }

    private fun stopShimmer() {
        binding.shimmer.root.isVisible = false
    }

    /**
     * The count is set before the visibility choice. Any positive count shows the button and 0
     * hides it. The click listener is reassigned on every update and always opens the cart.
     */
    private fun updateFab(count: Int) = with(binding.fabBag) {
        setCount(count)
        if (count > 0) {
            lifecycleScope.launch { show() }
        } else {
            hide()
        }
        setOnClickListener {
            IntentUtils.openCart(this@PdpActivity)
        }
    }

    /**
     * Copies the current promoter data from the session into its section. It runs on every resume
     * and when the navigation-bar fragment loads or unbinds a promoter.
     */
    private fun updateMinhaCeaPromoter() {
        pdpMinhaCeaPromoterAdapter.promoterData = session.promoterData
    }

    private fun updateProductLookFavorite(isFavorite: Boolean) {
        pdpLookAdapter.updateProductFavorite(isFavorite)
    }

    /**
     * Called from onCreate with the binding's toolbar. Colors are applied before the collapse
     * listener is attached, so the first frame already matches the expanded state.
     */
    override fun initToolbar(toolbar: Toolbar) {
        updateToolbarColors()
        initCollapsingToolbar()
        setSupportActionBar(toolbar)
        // Not null here, because setSupportActionBar was called on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Each handled item returns true to consume the click; unknown ids return false so they
        // are handled elsewhere.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_heart -> {
                    navBarAnalytics.wishlistEventTracking()
                    migrationAssistant.startWishList(this)
                    true
                }
                R.id.action_ceapay -> {
                    // Tapping CeaPay clears the stored badge flag and hides the current badge, so
                    // the badge stays hidden on later menu builds, before the view model handles
                    // the tap.
                    sessionManager.ceaPayMenuBadge = false
                    ceaPayMenuBadge?.isVisible = false
                    viewModel.onCeaPayMenuClick()
                    true
                } else -> {
                    false
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs only when the activity comes back after being stopped, for example on returning
        // from the cart, so the product data is reloaded.
        viewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pdp, menu)
        // The badge is attached after inflation, because it targets the CeaPay menu item by id
        // inside the toolbar.
        setCeaPayBadge()
        setupSearchView(menu)
        return true
    }

    private fun getBadgeMenuColor() = if (isToolbarCollapsed) badgeCollapsedColor else badgeExpandedColor

    /**
     * The first call creates the badge and stores it; later calls update the same one. Both paths
     * take the color from the collapse state and visibility from the session flag.
     */
    private fun setCeaPayBadge() {
        ceaPayMenuBadge?.let {
            it.updateBadge(
                binding.toolbar,
                R.id.action_ceapay,
                getBadgeMenuColor(),
                isVisible = sessionManager.ceaPayMenuBadge
            )
        } ?: binding.toolbar.createBadge(
            R.id.action_ceapay,
            getBadgeMenuColor(),
            isVisible = sessionManager.ceaPayMenuBadge
        ).also { ceaPayMenuBadge = it }
    }

    private fun getToolbarIconColor() = if (isToolbarCollapsed) toolbarCollapsedIconColor else toolbarExpandedIconColor

    /**
     * The action view is cast to the AppCompat SearchView, and its inner text field is found by
     * the AppCompat id. If that field is missing, its coloring is skipped.
     */
    private fun setupSearchView(menu: Menu) = with(menu.findItem(R.id.action_search).actionView as SearchView) {
        autoCompleteManagement.init(this)
        findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.run {
            // The search text always uses the collapsed (white) color, since expanding search
            // makes the toolbar opaque.
            setHintTextColor(toolbarCollapsedIconColor)
            setTextColor(toolbarCollapsedIconColor)
        }
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                autoCompleteManagement.onQueryChanged(newText)
                // Returning false leaves SearchView's default handling in place after the query
                // reaches autocomplete.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // A submitted query goes to the search screen as a DepartmentViewModel whose name
                // and department name are both the query.
                showcaseRouter.goToSearch(
                    query,
                    DepartmentViewModel().also {
                        it.name = query
                        it.departmentName = query
                        it.querySearchItem = ""
                    }
                )
                // Returning true marks the submit as handled, so SearchView takes no default
                // action.
                return true
            }
        })
        menu.findItem(R.id.action_search).setOnActionExpandListener(object :
            MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                navBarAnalytics.searchEventTracking()
                // While search is open, the wishlist and CeaPay icons are hidden to leave room for
                // the field.
                menu.findItem(R.id.action_heart).isVisible = false
                menu.findItem(R.id.action_ceapay).isVisible = false
                // The menu is not invalidated here. Invalidating would re-run onCreateOptionsMenu,
                // which re-inflates the menu and would bring back the items hidden above.
                updateToolbarColors(shouldInvalidateMenu = false)
                // Forced opaque after updateToolbarColors, which would leave it at 0 while
                // expanded. The search field is then readable over the image.
                binding.toolbar.background.alpha =
                    OPAQUE_TOOLBAR_ALPHA
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                menu.findItem(R.id.action_heart).isVisible = true
                menu.findItem(R.id.action_ceapay).isVisible = true
                // Closing search restores the items and lets updateToolbarColors set the
                // background alpha back to what the collapse state requires.
                updateToolbarColors(shouldInvalidateMenu = false)
                return true
            }
        })
    }

    /**
     * Runs after every invalidateOptionsMenu, which updateToolbarColors triggers. Every icon is
     * retinted to the current collapse color.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        for (i in 0 until menu.size()) {
            val newMenu: MenuItem = menu.getItem(i)
            val icon: Drawable? = newMenu.getIcon()
            // mutate gives this icon its own drawable state, so the tint does not change other
            // users of the same drawable resource.
            DrawableHelper.setTintColor(icon?.mutate(), getToolbarIconColor())
        }
        // Reapplies the badge so its color follows the same collapse state as the icons.
        setCeaPayBadge()
        return true
    }

    internal fun updateToolbarColors(
        shouldInvalidateMenu: Boolean = true,
    ) {
        // When expanded, the title is painted transparent so it does not show over the image. When
        // collapsed, it takes the white icon color.
        val color = if (isToolbarCollapsed) getToolbarIconColor() else ContextCompat.getColor(this, R.color.transparent)
        binding.toolbar.apply {
            setTitleTextColor(color)
            // Both branches reapply the badge, so its color changes along with the background
            // opacity.
            if (isToolbarCollapsed) {
                binding.toolbar.background.alpha =
                    OPAQUE_TOOLBAR_ALPHA
                setCeaPayBadge()
            } else {
                binding.toolbar.background.alpha = 0
                setCeaPayBadge()
            }
            // The navigation icon is mutated, tinted and set back, so the up arrow turns white
            // when collapsed and black when expanded.
            navigationIcon?.let {
                it.mutate()?.let { iconUnwrapped ->
                    iconUnwrapped.setTint(getToolbarIconColor())
                    navigationIcon = iconUnwrapped
                }
            }
        }
        // The default true invalidates the menu, so onPrepareOptionsMenu retints the menu icons.
        // The search expand and collapse listeners pass false.
        if (shouldInvalidateMenu) invalidateOptionsMenu()
    }

    /**
     * All three error overloads anchor the base class's message to this screen's root view.
     */
    override fun showErrorMessage(resId: Int) {
        super.showErrorMessage(binding.root, resId)
    }

    override fun showErrorMessage(message: String?) {
        super.showErrorMessage(binding.root, message)
    }

    override fun showErrorMessage(appError: AppError) {
        super.showErrorMessage(binding.root, appError)
    }

    /**
     * Callback from the size-table dialog when its image fails. It records the failure and shows a
     * short toast with the same message.
     */
    override fun onImageNotLoaded() {
        TrackingError.send(getString(R.string.error_loading_tablesize))
        Toast.makeText(this, R.string.error_loading_tablesize, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // The screen name is updated and the promoter section refreshed on every resume, so
        // changes made on other screens appear when returning here.
        viewModel.updateScreenName()
        updateMinhaCeaPromoter()
    }

    /**
     * Opts out of the base class's automatic screen tracking; screen reporting here goes through
     * viewModel.updateScreenName in onResume.
     */
    override fun trackScreenAutomatically(): Boolean = false
}
