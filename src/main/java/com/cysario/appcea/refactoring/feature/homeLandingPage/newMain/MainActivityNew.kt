/*
 * Hosts the main screen: a navigation drawer, a toolbar whose style and menu change per
 * destination, a NavController-driven fragment host, the cart button, the search view, the region
 * pin and tooltip, and the drawer's discount banner. onCreate inflates the binding and calls
 * initialize, and onNewIntent calls initialize again after setIntent, so every step it runs must
 * tolerate repeating. MainViewModel receives this activity as its navigator and calls back through
 * the MainNavigator overrides (setMenuDrawer, setProfileViews, setDiscountBanner,
 * toggleDiscountBanner and others). Shared state sits mostly in SessionManager: cart visibility
 * and count, region CEP and its timestamp, and the badge flag read by setCeaPayMenuBadge. The
 * lateinit header views exist only after setMenuDrawer has run, and navView and navController
 * exist only after setNavAndDeeplink has run, so their callers depend on that order.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.util.Pair
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.extension.normalizeForEvent
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import br.com.pelnenia.core.session.firebase.FeatureToggle
import br.com.pelnenia.core.session.firebase.helper.toDataClass
import com.andremion.counterfab.CounterFab
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityMainNewBinding
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.discount.DiscountMenu
import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.NotLoggedIn
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialog
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage.LandingPageEnum
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet.ZipCodeBottomSheet
import com.cysario.appcea.refactoring.feature.showcase.autocomplete.AutoCompleteManagement
import com.cysario.appcea.refactoring.feature.showcase.utils.ShowcaseRouter
import com.cysario.appcea.refactoring.platform.components.countdown.CustomCountDown
import com.cysario.appcea.refactoring.platform.components.dialog.QrCodeScannerDialog
import com.cysario.appcea.refactoring.platform.extension.hideKeyboard
import com.cysario.appcea.refactoring.platform.extension.showCompleteRegistrationDialog
import com.cysario.appcea.refactoring.platform.util.applyAnimationAndShow
import com.cysario.appcea.restruct.ui.menu.NavigationDebounceListener
import com.cysario.appcea.restruct.util.extensions.view.createBadge
import com.cysario.appcea.restruct.util.extensions.view.updateBadge
import com.cysario.appcea.ui.activity.GrantNotificationActivity
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.WebViewUtils
import com.cysario.appcea.ui.activity.account.Settings
import com.cysario.appcea.ui.activity.coupons.CouponsActivity
import com.cysario.appcea.ui.activity.coupons.CouponsOrigin
import com.cysario.appcea.ui.activity.discount.DiscountActivity
import com.cysario.appcea.ui.activity.forceupdate.ForceUpdateActivity
import com.cysario.appcea.ui.activity.forceupdate.PushUpdateDialog
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.ui.activity.gamification.util.UserDataManager
import com.cysario.appcea.ui.activity.selfcheckout.PreSelfCheckoutActivity
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.NavBarAnalytics
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.smartPush.SmartPushManager
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.tracking.inappmessage.InAppMessageTracking
import com.orhanobut.hawk.Hawk
import de.hdodenhof.circleimageview.CircleImageView
import ela.cea.app.common.base.BaseActivity
import ela.cea.app.common.util.CustomTypefaceSpan
import ela.cea.app.common.util.extension.fadeInIfNotVisible
import ela.cea.app.common.util.extension.loadImage
import ela.cea.app.common.util.extension.toVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

/**
 * Drawer-based home activity that implements MainNavigator, so MainViewModel can drive menu
 * visibility, profile views, the discount banner, card navigation and the pre-sale landing page.
 */
class MainActivityNew :
    BaseActivity(),
    MainNavigator {
    /**
     * Inflated on first access, in onCreate's setContentView. LazyThreadSafetyMode.NONE skips
     * locking, so the binding must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainNewBinding.inflate(layoutInflater)
    }
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Null until onCreateOptionsMenu inflates a menu with the search action. Every use goes
     * through a safe call, so code running earlier simply does nothing.
     */
    var searchView: SearchView? = null
    private lateinit var discountImage: ImageView
    private lateinit var discountImageParentView: LinearLayout
    internal val sessionManager by inject<SessionManager>()
    internal val regionToggle by inject<RegionToggle>()
    /**
     * Built once with the activity. Several methods below create a fresh FeatureToggle instead, so
     * they read the toggle state at call time.
     */
    internal val featureToggle = FeatureToggle().newInstance()
    private lateinit var rlUserActions: View
    private lateinit var profilePictureCiv: CircleImageView
    private lateinit var txtName: TextView
    private var userViewModel: UserViewModel? = null
    private var zipCodeBottomSheet: ZipCodeBottomSheet? = null
    private lateinit var navController: NavController
    private lateinit var ivNotificationCenter: ImageView
    /**
     * Overlay shown while the search view is open. It is only looked up when the drawer's checked
     * item is nav_inicio, so elsewhere it stays null and its visibility changes are skipped.
     */
    private var ivBlock: ImageView? = null
    private var bundle: Bundle? = null
    private lateinit var toolbar: Toolbar
    /**
     * Defaults to true and is reread from the intent extra on every initialize. setGeolocation
     * returns early when it is false.
     */
    private var requestLocation = true
    /**
     * initialize runs again on onNewIntent, and LiveData.observe with the same owner would add a
     * second observer each time. This flag keeps registration to one per activity instance.
     */
    private var observersRegistered = false
    /**
     * Kept so setNavAndDeeplink can remove the previous listener before adding a new one, which
     * stops a rerun of initialize from stacking duplicate toolbar updates.
     */
    private var destinationChangedListener: NavController.OnDestinationChangedListener? = null
    /**
     * Holds the drawer listener for the same reason as destinationChangedListener: it is removed
     * and replaced on each setNavAndDeeplink run.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null
    /**
     * Result of DeepLinkUtil.dealWithIfDeeplink for the current intent. viewModel.init receives
     * it, and onOptionsItemSelected skips its back-press handling when it is true.
     */
    var hasDealtWithDeepLink: Boolean = false
    /**
     * Assigned in setCartButton from R.id.fab_bag. Because it is internal, other classes in the
     * module can reach it, but only after initialize has run.
     */
    internal lateinit var btnOpenCart: CounterFab
    /**
     * Built in setDebounceMenuClick, which must run before
     * navView.setNavigationItemSelectedListener reads it.
     */
    private lateinit var navigationDebounceListener: NavigationDebounceListener

    /**
     * Koin resolves the ViewModel with this activity as a constructor parameter. initialize then
     * also assigns the activity as its navigator.
     */
    private val viewModel by viewModel<MainViewModel> { parametersOf(this) }
    private val showcaseRouter by inject<ShowcaseRouter> { parametersOf(this) }
    /**
     * Receives both the activity and the application context. Its init is called with the
     * SearchView in setSearchView, and each query change is forwarded to it.
     */
    private val autoCompleteManagement by inject<AutoCompleteManagement> {
        parametersOf(
            this@MainActivityNew,
            applicationContext
        )
    }
    /**
     * Turns a CeaPayUserStatus into a dialog UI model. create may return null, and
     * showCeaPayStimulusDialog then shows nothing.
     */
    private val ceaPayUiModelFactory by inject<CeaPayDialogUiModel.Factory> { parametersOf(this) }
    private val inAppMessageTracking by inject<InAppMessageTracking>()
    /**
     * Set in setSearchView from the inflated options menu. onCloseSearchBar checks isInitialized
     * because the search can close before any menu exists.
     */
    private lateinit var topBarMenu: Menu
    /**
     * Drawer item for nav_ceapay. Its visibility follows the email-based toggle, and setCeaPayMenu
     * later fills in its label.
     */
    private var ceaPayMenu: MenuItem? = null
    /**
     * Created on the first setCeaPayMenuBadge call and then reused. onOptionsItemSelected hides it
     * directly when the toolbar action is tapped.
     */
    private var ceaPayMenuBadge: BadgeDrawable? = null
    /**
     * Color resource id for the badge. onCreateOptionsMenu switches it before setCeaPayMenuBadge
     * reads it: white for landing and shopping menus, secondaryLight for home.
     */
    private var ceaPayMenuBadgeColor = R.color.secondaryLight
    private val ceaPayUtils by inject<CeaPayUtils>()
    private val navBarAnalytics by inject<NavBarAnalytics>()
    private val analytics by inject<Analytics>()
    private val ordersRouter by inject<OrdersRouter>()
    private val eitriService by inject<EitriService>()
    private val migrationAssistant by inject<MigrationAssistant>()

    /**
     * Rewrites every drawer item title as a SpannableString carrying the regional font across its
     * full length. A null title becomes an empty string, which gets a zero-length span.
     * requireNotNull throws IllegalArgumentException if the font cannot be loaded.
     * setNavAndDeeplink calls it after setting the promo and dynamic titles so those get the font
     * too. The shopping title set later by the menuTitleBuy observer applies the font on its own.
     */
    private fun changeMenuFont() {
        val navMenu = navView.menu
        val font: Typeface? = ResourcesCompat.getFont(this, ela.cea.app.common.R.font.gt_haptik_regular)

        requireNotNull(font) { "Required value was null." }
        for (i in 0 until navMenu.size()) {
            val menuItem: MenuItem? = navMenu.getItem(i)
            if (menuItem != null) {
                val mNewTitle = SpannableString(menuItem.title ?: "")
                mNewTitle.setSpan(
                    CustomTypefaceSpan(font),
                    0,
                    mNewTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                menuItem.title = mNewTitle
            }
        }
    }

    /**
     * Clears the inside-store flag before checking each stored smart-push store. The value read
     * afterward in checkLocationBeforeSetBanner then comes only from this round of checks.
     */
    private fun checkIfDeviceIsInsideStore() {
        SessionManager.getInstance(this).setShowDiscountInsideStore(false)
        for (smartPushStoreModel in SessionManager.getInstance(this).smartPushStores) {
            SmartPushManager.newInstance(this).checkIfDeviceIsInsideOfStore(smartPushStoreModel)
        }
    }

    /**
     * Runs only when the LAUNCH_LP_CEAEVC extra is true. It opens the fixed landing page
     * "lpceaevc", and the extra named by CLOSE_MAIN_ON_BACK_PRESSED decides whether back closes
     * this screen.
     */
    private fun checkIfShouldNavigateToCeaVcLanding() {
        if (intent.getBooleanExtra(LAUNCH_LP_CEAEVC, false)) {
            IntentUtils.startLandingPageNavigation(
                landingPageName = "lpceaevc",
                landingPageTitleTop = getString(R.string.cea_e_vc_name),
                navController = findNavController(R.id.nav_host_fragment),
                shouldFinishOnBackPressed = intent.getBooleanExtra(CLOSE_MAIN_ON_BACK_PRESSED, false),
                isPDP = intent.getBooleanExtra("isPDP", false),
            )
        }
    }

    /**
     * Converts the extra to a LandingPageEnum by name. A missing extra gives null. An unknown name
     * makes valueOf throw IllegalArgumentException, which is logged and also becomes null, so no
     * navigation happens.
     */
    private fun checkIfShouldNavigateToLandingPage() {
        val landingPageEnum = intent.extras?.getString(KEY_LANDING_PAGE_ENUM)?.let {
            try {
                LandingPageEnum.valueOf(it)
            } catch (e: IllegalArgumentException) {
                Log.d("BundleExtension", null, e)
                null
            }
        }
        if (landingPageEnum != null) {
            IntentUtils.navigateToLandingPage(
                activity = this@MainActivityNew,
                landingPage = landingPageEnum,
                isPDP = true,
            )
        }
    }

    /**
     * Called from the destination listener for every navigation. The banner fragment shows on
     * home, and on a landing page only when that page is not a tracking page. A page counts as
     * tracking when its name occurs inside the string "lpceaevc;lpbj". For example, dest_landing
     * with "lpbj" hides the banner, dest_landing with "lpoutlet" shows it, and any other
     * destination hides it.
     */
    private fun checkIfShowMinhaCeaBanner(
        bundle: Bundle?,
        destination: NavDestination,
    ) {
        val landingPageName = bundle?.getString("landingPageName")
        val isTrackingLandingPage = !landingPageName.isNullOrEmpty() && "lpceaevc;lpbj".contains(landingPageName)
        findViewById<FragmentContainerView>(R.id.frag_MinhaCeaNavigationBar).visibility =
            (destination.id == R.id.nav_inicio || (destination.id == R.id.dest_landing && !isTrackingLandingPage))
                .toVisibility()
    }

    /**
     * Without location permission, the banner image is always hidden. With permission, a store
     * refresh is started only when the stored list is stale, and the inside-store check runs only
     * if the list reads as updated afterward. The image then shows only when enabled is true and
     * the session says the device is inside a store. Only discountImage is touched; its parent's
     * visibility is left unchanged.
     */
    private fun checkLocationBeforeSetBanner(enabled: Boolean) {
        if (CustomLocation.newInstance(this).hasPermissionToAccessLocation()) {
            if (!SessionManager.getInstance(this).storesIsUpdated()) {
                SmartPushManager.newInstance(this).checkFeature()
            }
            if (SessionManager.getInstance(this).storesIsUpdated()) {
                checkIfDeviceIsInsideStore()
            }
            if (enabled && SessionManager.getInstance(this).showDiscountInsideStore()) {
                discountImage.visibility = View.VISIBLE
            } else {
                discountImage.visibility = View.GONE
            }
        } else {
            discountImage.visibility = View.GONE
        }
    }

    private fun checkQRCodeState() {
        // Once the QR scanner has been opened, as recorded in Hawk, the action view on the QR
        // drawer item becomes INVISIBLE. The row keeps its space.
        if (Hawk.get<Boolean>("QR_CODE_OPEND", false)) {
            val view = navView.menu.findItem(R.id.nav_qrcode).actionView
            view?.visibility = View.INVISIBLE
        }
    }

    /**
     * Clears the stored cart and the bag-visible flag, and hides the FAB, so onResume will not
     * show it again.
     */
    internal fun clearCart() {
        sessionManager.clearCart()
        sessionManager.isBagVisible = false
        btnOpenCart.visibility = View.GONE
    }

    private fun closeSearchBar() {
        // Setting isIconified to true and then collapsing the action view returns the SearchView
        // to its icon state.
        searchView?.apply {
            isIconified = true
            onActionViewCollapsed()
        }
    }

    /**
     * Picks the voucher image URL for the screen density reported by ScreenHelper. Any name not in
     * the list, for example "LDPI", falls back to the xhdpi image, the same as "XHDPI".
     */
    private fun getImageByResolution(bannerVoucher: DiscountMenu): String? {
        return when (ScreenHelper.getScreenResolution().resolutionName) {
            "XXHDPI" -> bannerVoucher.images.discountVoucher.xxhdpi
            "XXXHDPI" -> bannerVoucher.images.discountVoucher.xxxhdpi
            "HDPI" -> bannerVoucher.images.discountVoucher.hdpi
            "MDPI" -> bannerVoucher.images.discountVoucher.mdpi
            "XHDPI" -> bannerVoucher.images.discountVoucher.xhdpi
            else -> bannerVoucher.images.discountVoucher.xhdpi
        }
    }

    private fun hasCepSaved(): Boolean {
        // A null or empty regionCep both mean no CEP. setMainToolbar stores "", which therefore
        // also reads as no CEP.
        return !SessionManager.getInstance(this).regionCep.isNullOrEmpty()
    }

    /**
     * Hides the search view, the blocking overlay and the barcode bar together. openGamification
     * calls this after the loyalty check succeeds.
     */
    private fun hideSearchBar() {
        searchView?.visibility = View.GONE
        ivBlock?.visibility = View.GONE
        binding.container.barcode.root.visibility = View.GONE
    }

    /**
     * Runs from onCreate and again from onNewIntent. The order matters: setToolbar installs the
     * support action bar that setNavAndDeeplink binds to the NavController, and setNavAndDeeplink
     * assigns navView and navController, which the menu lookups below need. The navigator is set
     * before viewModel.init so any callback made during init reaches this activity.
     */
    private fun initialize() {
        requestLocation = intent.getBooleanExtra(REQUEST_LOCATION_PERMISSION, true)
        // A new bottom sheet is created on each initialize, so after onNewIntent the previous
        // instance is no longer referenced here.
        zipCodeBottomSheet = ZipCodeBottomSheet().newInstance(this@MainActivityNew)
        FeatureToggle().newInstance().syncFeature("region_pilot")
        bundle = intent.extras
        setToolbar()
        hasDealtWithDeepLink = setNavAndDeeplink()
        setCartButton()
        viewModel.navigator = this@MainActivityNew
        viewModel.init(bundle, this@MainActivityNew, hasDealtWithDeepLink)
        sessionManager.lastActivity = this
        getLastVersion(this)
        // The QR item follows the "qrcode" toggle, and the developer QR item follows EitriService.
        // Both open the same scanner in onItemClicked.
        navView.menu.findItem(R.id.nav_qrcode).isVisible =
            featureToggle.getFeature("qrcode").enable
        navView.menu.findItem(R.id.nav_eitri_dev).isVisible = eitriService.isEitriDevEnabled()

        checkQRCodeState()
        // The feature is resolved per user email. A missing email is passed as the value of
        // emailOrEmpty, not null.
        val isCeaPayEnabled =
            featureToggle.isEnabledForEmail(email = sessionManager.emailOrEmpty, featureName = "ceapay")
        ceaPayMenu = navView.menu.findItem(R.id.nav_ceapay)
        ceaPayMenu?.isVisible = isCeaPayEnabled
        setCouponsMenu()
        // The item label is only filled when the stimulus toggle is enabled. onResume repeats the
        // same check.
        if (viewModel.getCeaPayStimulus()?.enable == true) {
            setCeaPayMenu()
        }
        binding.container.cALogo.setOnClickListener {}
        checkIfShouldNavigateToCeaVcLanding()
        checkIfShouldNavigateToLandingPage()
        // Posted to the decor view so pre-sale navigation runs from the main-thread queue after
        // initialize and the current lifecycle callback have returned.
        navigateToPreSale()
        // Must run after viewModel.init. The observers then handle values the ViewModel has
        // already posted, because LiveData delivers the latest value on subscription.
        registerObservers()
        trackCampaign()
    }

    private fun navigateToPreSale() {
        window.decorView.post {
            runPreSaleNavigation()
        }
    }

    /**
     * Acts only when the LAUNCH_LP_PRESALE extra is present. Its value is the landing page name,
     * and a missing title extra becomes an empty title.
     */
    private fun MainActivityNew.runPreSaleNavigation() {
        intent.getStringExtra(LAUNCH_LP_PRESALE)?.let { lpKey ->
            val lpControl = intent.getStringExtra(TITLE_LP_PRESALE).orEmpty()
            IntentUtils.startLandingPageNavigation(
                landingPageName = lpKey,
                landingPageTitleTop = lpControl,
                navController = navController,
            )
        }
    }

    /**
     * Shared handler for the drawer header, the account button and the name. A logged-in user gets
     * the profile screen with the picture and name as shared-element transitions. Its result
     * reaches onActivityResult, whose final else branch makes both views visible again. A
     * logged-out user gets the login intent, and if that helper returns null nothing starts.
     */
    private fun onClickMyAccount(view: View) {
        onCloseSearchBar()
        drawerLayout.closeDrawer(8388611)
        if (SessionManager.getInstance(this).isLoggedIn) {
            val intent = Intent(applicationContext, MyProfileActivity::class.java)
            intent.putExtra("userViewModel", userViewModel)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                Pair.create(
                    profilePictureCiv as View,
                    getString(R.string.transition_profile_photo)
                ),
                Pair.create(txtName as View, getString(R.string.transition_profile_name))
            )
            TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                .trackMenuBar("menu", "clicou", "minha-conta")
            startActivityForResult(intent, 12368, options.toBundle())
        } else {
            val intent = CrossModuleNavigationHelper.navigateToLoginIntent(this)
            intent?.let(::startActivity)
        }
    }

    /**
     * Records the menu event and hands the orders flow to migrationAssistant, which decides which
     * screen opens.
     */
    private fun onClickMyOrders(view: View) {
        onCloseSearchBar()
        TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
            .trackMenuBar("menu", "clicou", "meus-pedidos")
        migrationAssistant.startOrders(this)
    }

    /**
     * fromSumitQuery defaults to true, so menu callers also collapse the search view. The
     * SearchView's close listener passes false because the view is already closing. The pin is
     * restored only on nav_inicio, following the "region_pilot" toggle. On shopping and landing
     * destinations the barcode bar (R.id.barcode) that onSearchViewMenuClick showed is hidden
     * again.
     */
    private fun onCloseSearchBar(fromSumitQuery: Boolean = true) {

        val pinRegion = findViewById<ConstraintLayout>(R.id.pin_region)
        val logoCea = findViewById<ImageView>(R.id.c_a_logo)
        val toolbarTitle = findViewById<View>(R.id.barcode)

        // Make menu buttons visible after CloseSearchBar
        if (::topBarMenu.isInitialized) {
            // Reverses onSearchViewMenuClick, which hides these two actions while searching.
            topBarMenu.findItem(R.id.action_heart).isVisible = true
            topBarMenu.findItem(R.id.action_ceapay).isVisible = true
        }

        ivBlock?.visibility = View.GONE

        when (navController.currentDestination?.id) {
            R.id.nav_inicio -> {
                // Reads the toggle fresh, not from the featureToggle field, so the current
                // "region_pilot" state decides the pin.
                if (FeatureToggle().newInstance().getFeature("region_pilot").enable) {
                    pinRegion.visibility = View.VISIBLE
                } else {
                    pinRegion.visibility = View.GONE
                }
                logoCea.visibility = View.VISIBLE
            }

            R.id.dest_shopping_menu,
            R.id.dest_landing,
            R.id.nav_shopping_new,
            R.id.nav_shopping,
            -> {
                toolbarTitle.visibility = View.GONE
            }

            else -> {}
        }
        if (fromSumitQuery) {
            closeSearchBar()
        }
    }

    /**
     * Reached through NavigationDebounceListener, which also closes the drawer on each click. Menu
     * item ids double as destination ids, so tapping the item of the current screen does nothing.
     * The non-null assertion throws if the NavController has no current destination. Each branch
     * records a menu event before navigating or starting an activity.
     */
    private fun onItemClicked(item: MenuItem) {
        if (item.itemId != navController.currentDestination!!.id) {
            when (item.itemId) {
                R.id.nav_inicio -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "inicio")
                    navController.navigate(R.id.nav_inicio)
                }
                // Only acts when the ViewModel has burger-button data. The event label and the
                // deep link both come from its settings, and a missing label is sent as "".
                R.id.nav_dynamic -> {
                    viewModel.getMenuBurgerButtonData()?.let {
                        TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                            .trackMenuBar("menu", "clicou", it.settings?.eventLabel.orEmpty())

                        DeepLinkUtil.getInstance(this).dealWithIfDeeplink(
                            deepLinkStr = it.settings?.dynamicLink
                        )
                    }
                }
                // The drawer item nav_shopping leads to the destination nav_shopping_new, not to a
                // destination with its own id.
                R.id.nav_shopping -> {
                    with(TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))) {
                        trackMenuBar(
                            "menu",
                            "clicou",
                            item.title.toString()
                        )
                        trackMenuTitleBuyClick()
                    }
                    navController.navigate(R.id.nav_shopping_new)
                }
                // The label is normalized once and used for both the menu event and the click
                // event.
                R.id.nav_coupons -> {
                    val couponsLabel = getString(R.string.coupons_menu).normalizeForEvent()
                    with(TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))) {
                        trackMenuBar(
                            "menu",
                            "clicou",
                            couponsLabel,
                            true,
                        )
                        trackClick(
                            elementValue = couponsLabel,
                        )
                    }
                    val intent = CouponsActivity.newIntent(this, CouponsOrigin.HOME_MENU)
                    startActivity(intent)
                }
                // Tries the "deeplink" value from the "menu_item" settings first. Only when
                // DeepLinkUtil reports it was not handled does it try the "backup" value.
                R.id.nav_promo -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "compre-pelo-whatsapp")
                    val menuSettings = FeatureToggle(this)
                        .newInstance().getFeature("menu_item").settings
                    DeepLinkUtil.getInstance(this).apply {
                        // toDataClass reads the named key from the settings. A null settings
                        // object passes a null deep link, which dealWithIfDeeplink receives as is.
                        if (!dealWithIfDeeplink(deepLinkStr = menuSettings?.toDataClass("deeplink"))) {
                            dealWithIfDeeplink(deepLinkStr = menuSettings?.toDataClass("backup"))
                        }
                    }
                }
                R.id.nav_ceapay -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "ceapay")
                    // fromHeader = false marks the drawer as the source. The toolbar action passes
                    // true.
                    viewModel.onCeaPayMenuClick(fromHeader = false)
                }
                R.id.nav_ceaevc -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "ceaevc")
                    openGamification()
                }
                R.id.nav_card -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "cartao-cea")
                    goToCard()
                }
                R.id.nav_qrcode -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this)).itemMenuClickQrCode()
                    QrCodeScannerDialog.newInstance(this)
                }
                // Records the same QR event and opens the same scanner dialog as nav_qrcode.
                R.id.nav_eitri_dev -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this)).itemMenuClickQrCode()
                    QrCodeScannerDialog.newInstance(this)
                }
                R.id.nav_products -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "consultar-produtos")
                    IntentUtils.goToBarcode(this@MainActivityNew)
                }
                R.id.nav_selfCheckout -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "self-checkout")
                    val intent = Intent(this, PreSelfCheckoutActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_findStores -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "encontrar-lojas")
                    navController.navigate(R.id.nav_findStores)
                }
                R.id.nav_atendimento -> {
                    TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                        .trackMenuBar("menu", "clicou", "atendimento")
                    startActivity(
                        WebViewActivity.newIntent(
                            context = this,
                            url = WebViewUtils.getAttendanceUrl(),
                            title = getString(R.string.attendance)
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows the loading state and lets IntentUtils run the loyalty check. On success the loading
     * state and search bar are hidden. On error only the connection message is shown.
     * closeMainActivity is true only when called from onActivityResult after CEAVC_REQUEST_CODE
     * returns RESULT_OK.
     */
    private fun openGamification(closeMainActivity: Boolean = false) {
        showLoading()
        IntentUtils.checkLoyaltyAndStart(
            this,
            closeActivity = closeMainActivity,
            isPDP = intent.getBooleanExtra("isPDP", false),
            action = {
                hideLoading()
                hideSearchBar()
            },
            actionOnError = {
                showErrorMessage(getString(R.string.connection_failure_try_again))
            },
        )
    }

    /**
     * Registers the ViewModel observers at most once per activity instance, because initialize can
     * run again from onNewIntent.
     */
    private fun registerObservers() {
        if (observersRegistered) return
        observersRegistered = true
        // The complete-registration dialog is suppressed when the launching intent carries
        // "fromPreSale" set to true.
        viewModel.showCompleteRegistrationDialog.observe(this@MainActivityNew) { isShowing: Boolean ->
            if (isShowing && !intent.getBooleanExtra("fromPreSale", false)) {
                showCompleteRegistrationDialog()
            }
        }

        viewModel.showCeaPayStimulusDialog.observe(this@MainActivityNew) { status ->
            showCeaPayStimulusDialog(status)
        }

        // The organic in-app message start is tracked only for a true value.
        viewModel.trackInAppMessaging.observe(this@MainActivityNew) { isLogged ->
            if (isLogged) {
                trackInAppMessaging()
            }
        }

        viewModel.ceaPayRedirect.observe(this@MainActivityNew) { ceaPayRedirect ->
            ceaPayUtils.ceaPayRedirect(this, ceaPayRedirect)
        }

        // Replaces the shopping item title with the remote label in the regional font. The span is
        // built here because changeMenuFont ran earlier, before this label arrived.
        viewModel.menuTitleBuy.observe(this@MainActivityNew) {
            val itemMenuShopping = navView.menu.findItem(R.id.nav_shopping)
            val font: Typeface? = ResourcesCompat.getFont(this, ela.cea.app.common.R.font.gt_haptik_regular)
            requireNotNull(font) { "Required value was null." }
            val mNewTitle = SpannableString(it.settings?.label)
            mNewTitle.setSpan(
                CustomTypefaceSpan(font),
                0,
                mNewTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            itemMenuShopping.title = mNewTitle
        }
    }

    /**
     * Called from onStart. The zip-code sheet appears only with no CEP saved and home checked in
     * the drawer, and then either on first access or when more than 1,800,000 ms (30 minutes) have
     * passed since dateRegion. For example, dateRegion 0 after setMainToolbar reset it is always
     * older than 30 minutes, so the sheet shows.
     */
    private fun resumeRegionSessions() {
        setRegionIcon()
        if (!hasCepSaved() && navView.checkedItem?.itemId == R.id.nav_inicio) {
            if (
                sessionManager.regionFirstAccess ||
                System.currentTimeMillis() > sessionManager.dateRegion + 1800000L
            ) {
                showZipCodeBottomSheet()
            }
        }
    }

    /**
     * Called on every destination change. It finds the drawer's first child, the app-bar
     * ConstraintLayout, and requests a new layout on its first child after restyling. The non-null
     * assertion relies on setOpenableLayout having received the drawer in setNavAndDeeplink.
     */
    private fun setAppBarLayoutForEachFragment(destination: NavDestination) {
        val mAppBarLayout = findViewById<ConstraintLayout>(
            findViewById<DrawerLayout>(appBarConfiguration.drawerLayout!!.id).getChildAt(0).id
        )
        val mCoordinatorLayout = mAppBarLayout.getChildAt(0)
        if (destination.id == R.id.nav_inicio) {
            setMainToolbar()
        } else {
            setLandingPageToolbar()
        }
        mCoordinatorLayout.requestLayout()
    }

    /**
     * The barcode bar starts hidden. onSearchViewMenuClick shows it on shopping destinations, and
     * tapping it opens the barcode screen.
     */
    private fun setBarcodeBar() {
        binding.container.barcode.root.visibility = View.GONE
        binding.container.barcode.root.setOnClickListener {
            IntentUtils.goToBarcode(this@MainActivityNew)
        }
    }

    /**
     * A tap records the bag event with the clicked view and then opens the cart. The count and
     * visibility are set elsewhere, in onResume and updateCart.
     */
    private fun setCartButton() {
        btnOpenCart = findViewById<View>(R.id.fab_bag) as CounterFab
        btnOpenCart.run {
            setOnClickListener {
                navBarAnalytics.bagEventTracking(it)
                IntentUtils.openCart(this@MainActivityNew)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the status lookup is cancelled if the activity is destroyed. Each
     * known status picks its own label, and any other status uses the has-account label. The
     * result goes into the item's "new" tag.
     */
    private fun setCeaPayMenu() {
        lifecycleScope.launch {
            val status = viewModel.getCeaPayStatus()
            val label = when (status) {
                is AcquisitionNotPreApproved -> R.string.cea_pay_not_pre_approved_badge_menu
                is AcquisitionPreApproved -> R.string.cea_pay_pre_approved_badge_menu
                is NotLoggedIn -> R.string.cea_pay_not_logged_badge_menu
                else -> R.string.cea_pay_has_account_badge_menu
            }
            // run on a nullable receiver: if the item, its action view or the TextView is missing,
            // both calls are skipped through this?.
            ceaPayMenu?.actionView?.findViewById<TextView>(R.id.tv_new).run {
                this?.text = getString(label)
                this?.setBackgroundResource(R.drawable.card_bg_shape_round_blue_light)
            }
        }
    }

    /**
     * The badge is created once and then updated in place. Its visibility always comes from
     * sessionManager, so it reflects what onOptionsItemSelected last cleared.
     */
    private fun setCeaPayMenuBadge() {
        // Only the first call creates the badge. Later calls update the existing one with the
        // current color and the stored visibility.
        ceaPayMenuBadge?.let {
            it.updateBadge(
                toolbar = toolbar,
                menuActionId = R.id.action_ceapay,
                badgeColor = ceaPayMenuBadgeColor,
                isVisible = sessionManager.getCeaPayMenuBadge()
            )
        } ?: run {
            ceaPayMenuBadge = toolbar.createBadge(
                menuActionId = R.id.action_ceapay,
                badgeColor = ceaPayMenuBadgeColor,
                isVisible = sessionManager.getCeaPayMenuBadge()
            )
        }
    }

    /**
     * navigateBack is true for the landing and shopping menus, which get a white badge. The home
     * menu gets secondaryLight.
     */
    private fun setCeaPayMenuBadgeColor(navigateBack: Boolean) {
        ceaPayMenuBadgeColor = if (navigateBack) {
            R.color.white
        } else {
            R.color.secondaryLight
        }
    }

    /**
     * An enabled feature gets a green "new" tag on the coupons item. A disabled one hides the item
     * entirely.
     */
    private fun setCouponsMenu() {
        val isCouponsEnabled = viewModel.isCouponsEnabled()
        val couponsMenu = navView.menu.findItem(R.id.nav_coupons)
        if (isCouponsEnabled) {
            couponsMenu?.actionView?.findViewById<TextView>(R.id.tv_coupon_new)?.run {
                text = getString(R.string.txt_new)
                // Resources.getColor without a theme takes only the resource id. setProfileViews
                // uses the same call for the border color.
                setTextColor(resources.getColor(R.color.discount_text_color))
                setBackgroundResource(R.drawable.card_bg_shape_round_green_positive)
            }
        } else {
            couponsMenu?.isVisible = false
        }
    }

    /**
     * Item clicks go to onItemClicked after debouncing, and every click, even one that is filtered
     * out, closes the drawer.
     */
    private fun setDebounceMenuClick() {
        navigationDebounceListener = NavigationDebounceListener(
            onItemSelected = { menuItem -> onItemClicked(menuItem) },
            onEveryClick = {
                drawerLayout.closeDrawer(8388611)
            }
        )
    }

    /**
     * Restores the default avatar and removes the border that setProfileViews adds for a loaded
     * picture.
     */
    private fun setDefaultProfilePicture() {
        profilePictureCiv.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                ela.cea.sdk.components.R.drawable.ic_user_circle__menu,
                theme
            )
        )
        profilePictureCiv.borderWidth = 0
    }

    /**
     * Used on every destination except nav_inicio. It forces the dark toolbar theme, tints the
     * navigation icon white, and hides the logo, the region pin and its tooltip.
     */
    private fun setLandingPageToolbar() {
        toolbar.context?.theme?.applyStyle(R.style.Toolbar_DarkTheme, true)
        val homeIcon = toolbar.navigationIcon
        homeIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(this, R.color.white), BlendModeCompat.SRC_ATOP
        )
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        toolbar.setBackgroundResource(R.drawable.shape_toolbar)
        (findViewById<View?>(R.id.c_a_logo) as ImageView).visibility = View.GONE
        binding.container.pinRegion.visibility = View.GONE
        tooltipRegionDisable()
    }

    /**
     * Used on nav_inicio. When neither region toggle is on, the saved CEP and its timestamp are
     * cleared. hasCepSaved then returns false, and resumeRegionSessions treats the timestamp as
     * expired.
     */
    private fun setMainToolbar() {
        supportActionBar?.setTitle("")
        toolbar.context?.theme?.apply {
            applyStyle(R.style.Toolbar_LightTheme, true)
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        (findViewById<View?>(R.id.c_a_logo) as ImageView).visibility = View.VISIBLE
        if (regionToggle.pilotEnable || regionToggle.vtexEnable) {
            binding.container.pinRegion.visibility = View.VISIBLE
        } else {
            sessionManager.dateRegion = 0L
            sessionManager.regionCep = ""
        }
    }

    /**
     * Wires the drawer, the action bar and the NavController, then handles any deep link in the
     * intent and returns whether one was handled. setupWithNavController installs its own item
     * listener, which the debounce listener then replaces. The destination listener is registered
     * before setGraph, so the start destination also restyles the toolbar. Earlier listeners are
     * removed first because initialize can run again.
     */
    private fun setNavAndDeeplink(): Boolean {
        drawerLayout = findViewById(R.id.drawer_layout_new)
        navView = findViewById(R.id.nav_view_new)
        navController = findNavController(R.id.nav_host_fragment)
        // These destinations show the drawer icon instead of an up arrow in the action bar.
        val topLevelDestination = setOf(
            R.id.nav_inicio, R.id.nav_dynamic, R.id.nav_shopping, R.id.nav_coupons, R.id.nav_promo,
            R.id.nav_ceaevc, R.id.nav_card, R.id.nav_qrcode, R.id.nav_products, R.id.nav_selfCheckout,
            R.id.nav_findStores, R.id.nav_atendimento
        )
        // The fallback returns false, so when navigateUp cannot pop, onSupportNavigateUp falls
        // through to super.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestination)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }.build()

        setDebounceMenuClick()
        setupActionBarWithNavController(
            navController = navController,
            configuration = appBarConfiguration,
        )
        navView.setupWithNavController(navController = navController)
        navView.setNavigationItemSelectedListener(navigationDebounceListener)
        destinationChangedListener?.let { navController.removeOnDestinationChangedListener(it) }
        navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, bundle ->
            setAppBarLayoutForEachFragment(destination)
            checkIfShowMinhaCeaBanner(bundle, destination)
        }.also { destinationChangedListener = it })

        val menuItemPromo = navView.menu.findItem(R.id.nav_promo)
        // The promo title comes from the "title" key of the "menu_item" settings. It is set before
        // changeMenuFont so the font applies to it.
        menuItemPromo.title = featureToggle.getFeature("menu_item").settings?.toDataClass("title")

        // Without burger-button data the dynamic item keeps its XML visibility. With data, its
        // visibility follows enable and its title becomes the bold label.
        viewModel.getMenuBurgerButtonData()?.run {
            val menuItemDynamic = navView.menu.findItem(R.id.nav_dynamic)
            menuItemDynamic.isVisible = this.enable
            if (this.enable) {
                this.settings?.let {
                    menuItemDynamic.title = Html.fromHtml("<b>" + it.label + "</b>")
                }
            }
        }
        changeMenuFont()

        navController.setGraph(R.navigation.mobile_navigation)

        // Deep-link handling needs the graph set on the line above, because DeepLinkUtil navigates
        // with this NavController.
        hasDealtWithDeepLink = DeepLinkUtil.getInstance(this).dealWithIfDeeplink(intent, null, navController)

        drawerListener?.let { drawerLayout.removeDrawerListener(it) }
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Opening the drawer records the menu event and hides the region tooltip so it does
            // not overlap the drawer.
            override fun onDrawerOpened(drawerView: View) {
                navBarAnalytics.menuEventTracking()
                tooltipRegionDisable()
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        }.also { drawerListener = it })

        return hasDealtWithDeepLink
    }

    /**
     * Shows exactly one of two icons: regionTrue when a CEP is saved, otherwise newPin. The
     * visible one fades in only if it was not already visible.
     */
    private fun setRegionIcon() {
        if (hasCepSaved()) {
            binding.container.regionTrue.visibility = View.VISIBLE
            binding.container.newPin.visibility = View.GONE
            binding.container.regionTrue.fadeInIfNotVisible()
            binding.container.newPin.requestLayout()
        } else {
            binding.container.regionTrue.visibility = View.GONE
            binding.container.newPin.visibility = View.VISIBLE
            binding.container.newPin.fadeInIfNotVisible()
            binding.container.newPin.requestLayout()
        }
    }

    /**
     * Runs when the search icon is tapped. It hides the heart and payment actions, shows the
     * blocking overlay, and hides the pin and tooltip. On home it hides the logo, and on shopping
     * destinations it shows the barcode bar. onCloseSearchBar reverses these per destination.
     */
    private fun onSearchViewMenuClick(
        topBarMenu: Menu,
        searchView: SearchView,
        pinRegion: ConstraintLayout,
        logoCea: ImageView,
        toolbarTitle: View,
    ) {
        navBarAnalytics.searchEventTracking()
        topBarMenu.findItem(R.id.action_heart).isVisible = false
        topBarMenu.findItem(R.id.action_ceapay).isVisible = false
        searchView.requestFocusFromTouch()
        ivBlock?.visibility = View.VISIBLE
        pinRegion.visibility = View.GONE
        tooltipRegionDisable()
        when (navController.currentDestination?.id) {
            R.id.nav_inicio -> {
                logoCea.visibility = View.GONE
            }
            R.id.nav_shopping_new,
            R.id.nav_shopping,
            R.id.dest_shopping_menu,
            -> {
                toolbarTitle.visibility = View.VISIBLE
            }
        }
    }

    private fun setSearchViewMenu(topBarMenu: Menu) {
        // Only on the home drawer item is the overlay looked up and wired, so that tapping outside
        // the search collapses it.
        if (navView.checkedItem?.itemId == R.id.nav_inicio) {
            ivBlock = findViewById(R.id.ivBlock)
            ivBlock?.setOnClickListener {
                searchView?.onActionViewCollapsed()
                searchView?.isIconified = true
            }
        }
        val searchMenu = topBarMenu.findItem(R.id.action_search)
        // The safe cast gives null when the action is missing, and searchView then stays null.
        searchView = searchMenu?.actionView as SearchView?

        setSearchView(topBarMenu)
    }

    /**
     * Stores the menu for onCloseSearchBar and hooks the SearchView to autocomplete and routing.
     * The barcode bar is hidden whenever a menu is built.
     */
    private fun setSearchView(topBarMenu: Menu) {
        val pinRegion = findViewById<ConstraintLayout>(R.id.pin_region)
        val logoCea = findViewById<ImageView>(R.id.c_a_logo)
        val toolbarTitle = findViewById<View>(R.id.barcode)

        toolbarTitle.visibility = View.GONE

        this.topBarMenu = topBarMenu

        searchView?.run {
            autoCompleteManagement.init(this)

            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Sends the raw query as both name and departmentName with an empty
                    // querySearchItem. Returning true marks the submit as handled, so SearchView's
                    // default action does not run.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        val department = DepartmentViewModel().apply {
                            name = query
                            departmentName = query
                            querySearchItem = ""
                        }
                        showcaseRouter.goToSearch(query, department)
                        return true
                    }

                    // Forwards every change to autocomplete and returns false so SearchView keeps
                    // its default handling.
                    override fun onQueryTextChange(query: String): Boolean {
                        autoCompleteManagement.onQueryChanged(query)
                        return false
                    }
                }
            )

            setOnSearchClickListener {
                onSearchViewMenuClick(
                    topBarMenu,
                    this,
                    pinRegion,
                    logoCea,
                    toolbarTitle
                )
            }
            // Passes false because the SearchView is already closing. Returning false lets its
            // default close behavior run.
            setOnCloseListener {
                onCloseSearchBar(false)
                false
            }
        }
    }

    /**
     * The non-null assertion holds because setSupportActionBar has just installed the toolbar. The
     * region icon and barcode bar get their initial state here.
     */
    private fun setToolbar() {
        val toolbar = findViewById<View?>(R.id.toolbar) as Toolbar
        this.toolbar = toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setRegionIcon()
        setBarcodeBar()
    }

    /**
     * Shows nothing when the factory returns no UI model for the status.
     */
    private fun showCeaPayStimulusDialog(ceaPayUserStatus: CeaPayUserStatus) {
        ceaPayUiModelFactory.create(status = ceaPayUserStatus)?.let { ceaPayDialogUiModel ->
            CeaPayDialog(
                uiModel = ceaPayDialogUiModel,
            ).show(supportFragmentManager, "CeaPayHomeMenu")
        }
    }

    private fun showWishlist() {
        migrationAssistant.startWishList(this)
    }

    /**
     * The isAdded check stops a second show while the sheet is already on screen. Continue
     * dismisses it, records REGION_FIRST_ACCESS and turns the discount banner on. Dismiss also
     * dismisses the sheet.
     */
    private fun showZipCodeBottomSheet() {
        zipCodeBottomSheet?.let { bottomSheet ->
            if (!bottomSheet.isAdded) {
                bottomSheet.showSafe()
                bottomSheet.observer {
                    onContinue {
                        bottomSheet.dismiss()
                        trackRegion("REGION_FIRST_ACCESS")
                        toggleDiscountBanner(true)
                    }
                    onDismiss {
                        zipCodeBottomSheet?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Only intents flagged with "KEY_IS_PUSH_CAMPAIGN" are passed to campaign tracking.
     */
    private fun trackCampaign() {
        if (intent.getBooleanExtra("KEY_IS_PUSH_CAMPAIGN", false)) {
            TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this)).trackPossibleCampaign(intent)
        }
    }

    private fun trackInAppMessaging() {
        inAppMessageTracking.trackOrganicStart()
    }

    /**
     * Sends the saved CEP together with the enabled or disabled text, chosen by whether a CEP is
     * saved.
     */
    private fun trackRegion(event: String) {
        val cep = SessionManager.getInstance(this).regionCep
        val desc = getString(if (hasCepSaved()) R.string.region_enable_text else R.string.region_disable_text)
        TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this)).region(event, cep, desc)
    }

    /**
     * Reloads the cart summary from the server after a web view returns. On success it tracks the
     * difference between the server items and the stored ones and updates the session. The FAB
     * shows with its count only when the server list is non-null and non-empty, and otherwise it
     * is hidden. On failure the error is shown. Both outcomes clear the loading state.
     */
    private fun updateCart() {
        val cartController = CartController()
        showLoading()
        cartController.getResumeCart(
            this,
            object :
                ServerCallback.BackCart {
                override fun onSuccess(result: CartModel?, message: String?) {
                    TrackingUtils.newInstance(
                        this@MainActivityNew,
                        FirebaseAnalytics.getInstance(this@MainActivityNew)
                    ).trackItemsWebLive(result?.items, sessionManager.cart.items)
                    SessionManager.getInstance(this@MainActivityNew).apply {
                        isBagVisible = result?.items?.isEmpty() == false
                        bagProducts = result?.getTotalItens()

                        if (isBagVisible) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                btnOpenCart.applyAnimationAndShow()
                            }
                            btnOpenCart.setCount(bagProducts.toInt())
                        } else {
                            btnOpenCart.hide()
                        }
                    }
                    hideLoading()
                }

                override fun onFailure(appError: AppError) {
                    this@MainActivityNew.showMessage(appError = appError)
                    hideLoading()
                }
            }
        )
    }

    /**
     * A version that is not the latest starts ForceUpdateActivity with the title and text from
     * data. Otherwise the update dialog appears when isOptionalVersion is false and
     * lastOptinVersion does not contain the environment prefix followed by optionalVersion, for
     * example the prefix plus 42. Any exception in that branch is reported, not thrown.
     */
    fun getLastVersion(context: Context) {
        UserDataManager().getLastVersion(this, object : UserDataManager.OnVersionCallback {
            override fun isLastVersion(
                itIsLastVersion: Boolean,
                isOptionalVersion: Boolean,
                data: kotlin.Pair<String, String>,
                optionalVersion: Int,
            ) {
                Log.i("FORCE", "showForceUpdateVersion: $itIsLastVersion")
                Log.i("FORCE", "showOptionalUpdateVersion: $isOptionalVersion")
                if (!itIsLastVersion) {
                    val intent = Intent(applicationContext, ForceUpdateActivity::class.java)
                    intent.putExtra("TEXT", data.second)
                    intent.putExtra("TITLE", data.first)
                    startActivity(intent)
                } else {
                    try {
                        if (!isOptionalVersion &&
                            !SessionManager.getInstance(context).lastOptinVersion
                                .contains(GeneralUtils.getFirebaseDatabaseEnvironment() + optionalVersion)
                        ) {
                            val dialog: Dialog = PushUpdateDialog(this@MainActivityNew, data, optionalVersion, false)
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        }
                    } catch (e: Exception) {
                        TrackingError.send(e)
                    }
                }
            }
        })
    }

    override fun goToCard() {
        IntentUtils.openCard(this, navController = navController)
    }

    /**
     * Reads "pre_sale_action" from the intent. The "link_type_key" defaults to "", and "mapper" is
     * cast to BannerMapper before the validations run.
     */
    override fun goToPreSaleLP() {
        intent.getBundleExtra("pre_sale_action")?.run {
            val controlName = getString("link_type_key").orEmpty()
            val mapper = get("mapper") as BannerMapper

            IntentUtils.showPreSalesValidations(this@MainActivityNew, controlName, mapper)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A WEBVIEW_REQUEST_CODE result only refreshes the cart. The early return skips the
        // result-code checks and the profile view restore below.
        if (requestCode == WebViewActivity.WEBVIEW_REQUEST_CODE) {
            updateCart()
            return
        }

        // Checked for every request code that reaches this point: a result code of 10 shows the
        // camera-permission message.
        if (resultCode == 10) {
            showErrorMessage(getString(R.string.barcode_camera_permission_error))
        }

        // RESULT_OK for request 4 opens the card, and RESULT_OK for CEAVC_REQUEST_CODE reopens
        // gamification with this activity closing. Any other result, including the profile
        // screen's, makes the header picture and name visible again after the shared-element
        // transition.
        if (resultCode == RESULT_OK && requestCode == 4) {
            goToCard()
        } else if (resultCode == RESULT_OK && requestCode == CEAVC_REQUEST_CODE) {
            openGamification(true)
        } else {
            profilePictureCiv.visibility = View.VISIBLE
            txtName.visibility = View.VISIBLE
        }
    }

    /**
     * setContentView must come before initialize, which looks up views from the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialize()
    }

    /**
     * Each destination gets its own menu: main_menu on home, main on landing and shopping.
     * Returning false for other destinations shows no options menu. The badge is set up after
     * inflation because it attaches to the action_ceapay item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        when (navController.currentDestination?.id) {
            R.id.nav_inicio -> {
                menuInflater.inflate(R.menu.main_menu, menu)
                setSearchViewMenu(menu)
                setCeaPayMenuBadgeColor(false)
            }

            R.id.dest_landing,
            R.id.nav_shopping_new,
            R.id.dest_shopping_menu,
            -> {
                menuInflater.inflate(R.menu.main, menu)
                setSearchViewMenu(menu)
                setCeaPayMenuBadgeColor(true)
            }

            else -> {
                return false
            }
        }

        setCeaPayMenuBadge()

        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first so initialize and its helpers read the new intent's extras.
        setIntent(intent)
        initialize()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Off home and without a handled deep link, the home button acts as back.
                // Otherwise the event continues to super.onOptionsItemSelected.
                if (navController.currentDestination?.id != R.id.nav_inicio && !hasDealtWithDeepLink) {
                    super.onBackPressed()
                    return true
                }
            }
            R.id.action_heart -> {
                navBarAnalytics.wishlistEventTracking()
                showWishlist()
                return true
            }
            R.id.action_ceapay -> {
                // Clears the stored flag and the visible badge, so later setCeaPayMenuBadge calls
                // keep it hidden. The event then still goes to super.
                sessionManager.setCeaPayMenuBadge(false)
                ceaPayMenuBadge?.isVisible = false
                viewModel.onCeaPayMenuClick(fromHeader = true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Restores the cart FAB from the session on every resume, so changes made in other screens
        // show up here.
        SessionManager.getInstance(this).apply {
            if (isBagVisible) {
                btnOpenCart.setCount(bagProducts.toInt())
                lifecycleScope.launch {
                    btnOpenCart.applyAnimationAndShow()
                }
            } else {
                btnOpenCart.hide()
            }
        }

        // Calls setProfileViews, which needs the header views that setMenuDrawer assigns.
        setProfileViews(sessionManager.isLoggedIn, sessionManager.user, sessionManager.userData)

        viewModel.let { mainViewModel ->
            if (mainViewModel.getCeaPayStimulus()?.enable == true) {
                setCeaPayMenu()
            }

            tryShowingGlobalMessage()
            hideKeyboard()
            // Runs after the global-message check. What it posts reaches the
            // showCeaPayStimulusDialog observer.
            mainViewModel.isShowCeaPayDialogOnHome()
        }

        setCeaPayMenuBadge()
    }

    override fun onStart() {
        super.onStart()
        // Syncs the four home toggles on every start, before the region check.
        viewModel.syncToggleHome(this, "selfcheckout")
        viewModel.syncToggleHome(this, "voucher")
        viewModel.syncToggleHome(this, "tracking_impressions")
        viewModel.syncToggleHome(this, "pdp")

        resumeRegionSessions()
    }

    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        // Returns true when the NavController handled the up action. Otherwise the
        // AppBarConfiguration fallback returns false and super decides.
        return navController.navigateUp(appBarConfiguration) ||
            super.onSupportNavigateUp()
    }

    override fun setDiscountBanner(bannerVoucher: DiscountMenu?) {
        // The non-null assertion means callers must pass a banner. The URL comes from
        // getImageByResolution and loads with a 500 ms cross-fade.
        val url = getImageByResolution(bannerVoucher!!)
        val imageView = Glide.with(this)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(500))
        imageView.into(discountImage)
        discountImage.setOnClickListener {
            startActivity(Intent(this, DiscountActivity::class.java))
        }

        hideKeyboard()
    }

    override fun setGeolocation() {
        // Does nothing when the intent turned location requests off. Otherwise it asks only while
        // ACCESS_FINE_LOCATION is not granted.
        if (!requestLocation) return
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                333
            )
        }
    }

    override fun setItemMenuVisibility(menuItem: Int, visible: Boolean) {
        hideKeyboard()
        // findItem returns null for an id missing from the drawer menu, and setting isVisible on
        // it would then fail.
        navView.menu.findItem(menuItem).isVisible = visible
    }

    override fun layoutId(): Int {
        return R.layout.activity_main_new
    }

    /**
     * Assigns the lateinit header views that setProfileViews, toggleDiscountBanner,
     * checkLocationBeforeSetBanner and onActivityResult use, and wires the header buttons. The
     * notification-center icon shows only when its feature is on. It opens the web view when
     * notifications are enabled and the grant screen when they are not.
     */
    override fun setMenuDrawer() {
        val navigationHeader = navView.getHeaderView(0)
        val menuHeader = navigationHeader.findViewById<View>(R.id.ll_menu_header)
        rlUserActions = navigationHeader.findViewById(R.id.rl_user_logged_actions)
        val myOrdersBtn = navigationHeader.findViewById<View>(R.id.ll_my_orders)
        val myAccountBtn = navigationHeader.findViewById<View>(R.id.ll_my_account)
        val settingsBtn = navigationHeader.findViewById<ImageView>(R.id.iv_settings)
        ivNotificationCenter = navigationHeader.findViewById(R.id.iv_notification_center)
        profilePictureCiv = navigationHeader.findViewById(R.id.profilePictureCiv)
        rlUserActions = navigationHeader.findViewById(R.id.rl_user_logged_actions)
        txtName = navigationHeader.findViewById(R.id.ela_tv_profile)
        toolbar = findViewById(R.id.toolbar)
        discountImage = navigationHeader.findViewById(R.id.menu_discount_banner)
        discountImageParentView = navigationHeader.findViewById(R.id.menu_discount)

        menuHeader.setOnClickListener {
            onClickMyAccount(it)
        }

        myAccountBtn.setOnClickListener {
            onClickMyAccount(it)
        }

        myOrdersBtn.setOnClickListener {
            onClickMyOrders(it)
        }

        settingsBtn.setOnClickListener {
            onCloseSearchBar()
            val intent = Intent(this, Settings::class.java)
            TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
                .trackMenuBar("menu", "clicou", "configuracoes")
            startActivity(intent)
        }

        txtName.setOnClickListener {
            onClickMyAccount(it)
        }

        binding.container.pinRegion.setOnClickListener {
            showZipCodeBottomSheet()
        }

        if (SessionFirebaseManager.getInstance(this).isFeatureNotificationCenterEnabled) {
            ivNotificationCenter.setOnClickListener {
                onCloseSearchBar()
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    startActivity(
                        WebViewActivity.newIntent(
                            this,
                            "https://www.shop.example/aplicativo/notificacoes?webview=true",
                            getString(R.string.notification_center)
                        )
                    )
                } else {
                    startActivity(Intent(this@MainActivityNew, GrantNotificationActivity::class.java))
                }
            }
        } else {
            ivNotificationCenter.visibility = View.GONE
        }
    }

    /**
     * Stores the user for the profile screen. For a logged-in user, a picture plus a non-empty
     * first name loads the photo with a white border, and anything else uses the default avatar.
     * The greeting takes the first word of the name: "Ana Maria" becomes "Ana" in hello_user.
     * userData's name is used when the local name is incomplete. If the text is still blank,
     * userData's raw first name is used. A logged-out user gets the welcome text, hidden account
     * actions and the default avatar.
     */
    override fun setProfileViews(isUserLogged: Boolean, user: UserViewModel?, userData: UserData?) {
        userViewModel = user
        if (isUserLogged) {
            val hasLocalUserName = user?.picture != null && !user?.firstName.isNullOrEmpty()

            if (hasLocalUserName) {
                profilePictureCiv.borderColor = resources.getColor(R.color.white)
                profilePictureCiv.borderWidth = 4
                user?.picture?.let { picture ->
                    profilePictureCiv.loadImage(
                        this@MainActivityNew,
                        picture,
                        ResourcesCompat.getDrawable(
                            resources,
                            ela.cea.sdk.components.R.drawable.ic_user_circle__menu,
                            theme
                        )
                    )
                }
            } else {
                setDefaultProfilePicture()
            }

            if (!hasLocalUserName && userData != null) {
                userData.firstName?.let { firstName ->
                    val split = firstName.split(" ").toTypedArray()
                    if (split.isNotEmpty()) {
                        txtName.text = getString(R.string.hello_user, split[0])
                    }
                }
            } else if (user != null) {
                user.firstName?.let { firstName ->
                    val split = firstName.split(" ").toTypedArray()
                    if (split.isNotEmpty()) {
                        txtName.text = getString(R.string.hello_user, split[0])
                    }
                }
            }

            if (txtName.text.trim().isEmpty() && userData != null) {
                txtName.text = userData.firstName
            }
            rlUserActions.visibility = View.VISIBLE
        } else {
            txtName.setText(R.string.welcome)
            rlUserActions.visibility = View.GONE
            setDefaultProfilePicture()
        }
    }

    /**
     * Acts only when the region pilot is on. With a CEP, it shows the HTML conditions text
     * containing that CEP. Without one, it shows the activation text and records REGION_TOOLTIP.
     * In both cases it updates the icon and shows the tooltip.
     */
    override fun showTooltipRegion() {
        if (regionToggle.pilotEnable) {
            val cep = SessionManager.getInstance(this).regionCep
            setRegionIcon()
            if (hasCepSaved()) {
                binding.container.tvRegionDisclaimer.text =
                    Html.fromHtml(getString(R.string.str_special_conditions_region, cep))
            } else {
                binding.container.tvRegionDisclaimer.text = getString(R.string.str_active_best_delivery_region)
                trackRegion("REGION_TOOLTIP")
            }
            tooltipRegionEnable()
        }
    }

    /**
     * Shows the tooltip, then hides it when the 5-second countdown reports that it has finished.
     */
    fun startCountdownRegion() {
        showTooltipRegion()
        CustomCountDown(5L, TimeUnit.SECONDS).start { _, isFinish ->
            if (isFinish) {
                tooltipRegionDisable()
            }
        }
    }

    /**
     * With enable true and the discount pilot on, the location and store checks decide whether the
     * image shows. In every other case both the image and its parent follow enable directly.
     */
    override fun toggleDiscountBanner(enable: Boolean) {
        if (enable && SessionFirebaseManager.getInstance(this).isFeatureDiscountPilotoEnabled) {
            checkLocationBeforeSetBanner(enable)
        } else {
            discountImage.visibility = if (enable) View.VISIBLE else View.GONE
            discountImageParentView.visibility = if (!enable) View.GONE else View.VISIBLE
        }
    }

    /**
     * Hides the arrow and disclaimer only when the drawer's checked item is one of these ids. For
     * any other checked item, or none, the tooltip stays as it is.
     */
    fun tooltipRegionDisable() {
        when (navView.checkedItem?.itemId) {
            R.id.nav_inicio,
            R.id.dest_landing,
            R.id.nav_shopping_new,
            R.id.dest_shopping_menu,
            -> {
                binding.container.imgArrowUp.visibility = View.GONE
                binding.container.tvRegionDisclaimer.visibility = View.GONE
            }
        }
    }

    fun tooltipRegionEnable() {
        binding.container.imgArrowUp.visibility = View.VISIBLE
        binding.container.tvRegionDisclaimer.visibility = View.VISIBLE
    }

    /**
     * Skipped when either flag is true. The remote global message shows once per id: the id is
     * stored as soon as the dialog is queued, so later resumes skip it whether or not the user
     * acted. For example, stored "7" and remote "8" shows and stores "8". The positive button
     * sends the remote action to DeepLinkUtil. Any exception is reported instead of thrown.
     */
    fun tryShowingGlobalMessage(isOnboardingActivity: Boolean = false, isCheckoutActivity: Boolean = false) {
        if (!isOnboardingActivity && !isCheckoutActivity) {
            try {
                val sessionFirebaseManager = SessionFirebaseManager.getInstance(this)
                val sessionManager = SessionManager.getInstance(this)

                val lastGlobalMessageShowedId = sessionManager.lastGlobalMessageShowedId
                val globalMessageId = sessionFirebaseManager.constantGmId
                if (sessionFirebaseManager.isFeatureGlobalMessageEnabled && lastGlobalMessageShowedId != globalMessageId) {
                    runOnUiThread {
                        MaterialAlertDialogBuilder(
                            this,
                            R.style.ThemeOverlay_MaterialComponents_CustomMaterialAlertDialog
                        )
                            .setTitle(sessionFirebaseManager.constantGmTitle)
                            .setMessage(sessionFirebaseManager.constantGmText)
                            .setPositiveButton(sessionFirebaseManager.constantGmActionName) { _, _ ->
                                DeepLinkUtil.getInstance(this)
                                    .dealWithIfDeeplink(null, sessionFirebaseManager.constantGmAction)
                            }
                            .setNegativeButton(sessionFirebaseManager.constantGmDismissName) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }
                    sessionManager.lastGlobalMessageShowedId = globalMessageId
                }
            } catch (e: Exception) {
                TrackingError.send(e)
            }
        }
    }

    companion object {
        /**
         * Builds a plain launch intent with no extras, so defaults apply: location is requested
         * and no landing page opens.
         */
        fun newInstance(context: Context) = Intent(context, MainActivityNew::class.java)

        private const val TAG = "MainActivityNew"
        const val REQUEST_LOCATION_PERMISSION = "REQUEST_LOCATION_PERMISSION"
        const val KEY_LOGIN = "keyLogin"
        const val KEY_DEEPLINK = "deeplink"
        const val LAUNCH_LP_CEAEVC = "LAUNCH_LP_CEAEVC"
        const val LAUNCH_LP_PRESALE = "LAUNCH_LP_PRESALE"
        const val TITLE_LP_PRESALE = "TITLE_LP_PRESALE"
        /**
         * Compared in onActivityResult, where RESULT_OK reopens gamification with this activity
         * closing.
         */
        const val CEAVC_REQUEST_CODE = 14001
        const val KEY_LANDING_PAGE_ENUM = "KEY_LANDING_PAGE_ENUM"

        /**
         * Read in checkIfShouldNavigateToCeaVcLanding to decide whether back from the landing page
         * closes this activity.
         */
        const val CLOSE_MAIN_ON_BACK_PRESSED = "CLOSE_MAIN_AFTER"
    }
}
