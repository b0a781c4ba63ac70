/*
 * Runs the loyalty program screen. It shows a collapsing header with the member's name, level,
 * points and emoji count above a tabbed ViewPager2, and tracks pages 0 to 3 as loyalty, missions,
 * emojis and vouchers. onCreate builds the presenter and asks it to validate enrollment. The
 * outcome arrives through the contract callbacks isSubscribeInCeAeVC or notSubscribeInCeAeVC; the
 * first wires listeners and calls initAll, the second hands over to the main activity. Data then
 * returns through updateHeader, showLoyalty, setMissionList and unlockMissions, which share
 * loyaltyModel, loyalty, missionData and optionalTab. SessionManager holds the badge-animation and
 * voucher state that onActivityResult reads after the gamification dialogs close.
 */
package com.cysario.appcea.ui.activity.ceaEvc.newLoyalty

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cysario.appcea.BuildConfig
import com.cysario.appcea.R
import com.cysario.appcea.databinding.NewActivityLoyaltyBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink
import com.cysario.appcea.domian.model.emojiRequest.EmojiRequest
import com.cysario.appcea.domian.model.loyalty.Loyalty
import com.cysario.appcea.domian.model.myMissions.MissionData
import com.cysario.appcea.domian.model.myMissions.Progress
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ceaEvc.likesStatement.LikesStatementActivity
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.activity.ceaEvc.myLoyaltyCard.MyLoyaltyCardActivity
import com.cysario.appcea.ui.activity.ceaEvc.util.ToolbarUtil
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.VoucherBottomSheet
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog.GamificationDialogActivity
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.voucher.VoucherDialogActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher
import com.cysario.appcea.ui.adapter.pager.NewLoyaltyPagerAdapter
import com.cysario.appcea.ui.fragment.CAFragment
import com.cysario.appcea.ui.fragment.LoyaltyEmojisFragment
import com.cysario.appcea.ui.fragment.LoyaltyMissionsFragment
import com.cysario.appcea.ui.fragment.NewLoyaltyHomeFragment
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.show

class NewLoyaltyActivity : CAActivity(), NewLoyaltyContract.View {

    companion object {
        const val IS_PDP = "isPDP"
        const val HOME_ON_CLOSE = "homeOnClose"
        /**
         * Result code checked only for request 14001; on this code the activity returns RESULT_OK
         * to its caller and closes.
         */
        const val RESULT_REGISTERED = 60
        /**
         * Used as the request code when starting gamification dialogs, and matched against
         * requestCode in onActivityResult.
         */
        const val RESULT_REFRESH = 66
        /**
         * Result code that shows the mission-loading error for either the INTERNET_ERROR or the
         * RESULT_REFRESH request.
         */
        const val RESULT_ERROR_LOADING_MISSION = 67

        private const val LIKE = "curte"
        private const val LOVE = "adora"
        private const val LOVES = "ama"

        /**
         * Lowercases first, so "Adora" and "ADORA" both match LOVE; any category not listed falls
         * back to the same icon as LIKE, so a drawable is always returned.
         */
        private fun getLevelIcon(category: String): Int {
            return when (category.lowercase()) {
                LIKE -> R.drawable.ic_curte
                LOVE -> R.drawable.ic_adora
                LOVES -> R.drawable.ic_ama
                else -> R.drawable.ic_curte
            }
        }

        /**
         * Swipe-to-refresh entry point; it passes the current page as optionalTab so updateHeader
         * can return the user to the same page after reloading.
         */
        private fun reloadData(activity: NewLoyaltyActivity) {
            activity.initAll(refresh = true, optionalTab = activity.binding.vpLoyalty.currentItem)
        }

        /**
         * TabLayoutMediator calls this for each tab; it needs mAdapter, which loadView sets before
         * attaching. With lastTabTracked starting at LOYALTY, tab 0 only updates the Selector,
         * while tabs 1 to 3 each send a screen view as they are configured.
         */
        private fun configureTab(activity: NewLoyaltyActivity, tab: TabLayout.Tab, position: Int) {
            activity.trackTab(tab.position)
            tab.setText(activity.mAdapter!!.tabTitleResId[position])
        }
    }

    // region attrs ________________________________________________________________________________
    var missionData: MissionData? = null
    /**
     * Assigned in onCreate before validateIsCeAeVC and cleared through clearTask in onDestroy; any
     * access before onCreate throws.
     */
    lateinit var presenter: NewLoyaltyContract.Presenter
    /**
     * Set to true only in unlockMissions; showMissions uses it to decide whether the missions page
     * can be opened.
     */
    var missionAndEmojisIsLoaded: Boolean = false

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread touches views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { NewActivityLoyaltyBinding.inflate(layoutInflater) }
    private var mAdapter: NewLoyaltyPagerAdapter? = null
    /**
     * Starts as a non-null empty Loyalty, so showData's null check passes once loyaltyModel
     * arrives, even if showLoyalty has not run.
     */
    private var loyalty: Loyalty? = Loyalty()
    var loyaltyModel: InfoLoyalty? = null
    private var tabMediator: TabLayoutMediator? = null

    var toolbarTitleName: String = ""
    /**
     * The last screen reported to analytics; trackTab sends a screen view only when the tab
     * differs from this value.
     */
    private var lastTabTracked: ScreenSelector = ScreenSelector.LOYALTY
    private val MAX_SWIPE_DISTANCE_FACTOR = .6f
    private var isPDP: Boolean = false
    /**
     * Page to select on the next updateHeader; written by initAll before any presenter request.
     */
    var optionalTab = 0
    // endregion ___________________________________________________________________________________

    // region lifecycle ____________________________________________________________________________
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window.setBackgroundDrawableResource(R.drawable.ceaevc_header_background)
        // The presenter must exist before validateIsCeAeVC is called on the next lines.
        presenter = NewLoyaltyPresenter(this, this, this)
        window.navigationBarColor = Color.WHITE
        presenter.validateIsCeAeVC()
        // orFalse turns a missing intent into false; the flag is forwarded to the main activity by
        // notSubscribeInCeAeVC.
        isPDP = intent?.getBooleanExtra(IS_PDP, false).orFalse()
    }

    /**
     * Back from any page except the first scrolls to page 0 instead of leaving. Only page 0 exits,
     * and super is not called, so these branches alone decide how the screen closes.
     */
    override fun onBackPressed() {
        when (binding.vpLoyalty.currentItem) {
            0 -> {
                // When launched with HOME_ON_CLOSE, or as the task root with nothing beneath it,
                // the main screen is opened; otherwise RESULT_OK is returned to the caller.
                if (intent.getBooleanExtra(HOME_ON_CLOSE, false).orFalse() ||
                    isTaskRoot) {
                    IntentUtils.startMain(this)
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            else -> binding.vpLoyalty.setCurrentItem(0, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gamification_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearTask()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.likes_extract -> {
                startActivity(LikesStatementActivity.newInstance(this))
                true
            }
            R.id.my_loyalty_card -> {
                startActivity(MyLoyaltyCardActivity.newInstance(this))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // A position of -1 means no tab is selected yet, which is the case before the mediator has
        // been attached.
        if (binding.tabs.selectedTabPosition != -1) {
            trackTab(binding.tabs.selectedTabPosition)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Refreshes the pager's pages every time fragments resume, for example after returning
        // from another activity.
        binding.vpLoyalty.adapter?.notifyDataSetChanged()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies navigation-bar removal on every focus change, such as when a dialog closes.
        ToolbarUtil.removeNavigationBar(window)
    }
    // endregion ___________________________________________________________________________________

    // region private methos ________________________________________________________________________
    private fun getTabTrackName(tabPosition: Int?) : ScreenSelector? {
        // Maps a page index to its analytics screen; null or any index outside 0 to 3 gives null,
        // and trackTab then does nothing.
        return when(tabPosition) {
            0 -> ScreenSelector.LOYALTY
            1 -> ScreenSelector.MISSION_LIST
            2 -> ScreenSelector.EMOJI_LIST
            3 -> ScreenSelector.VOUCHER_LIST
            else -> null
        }
    }

    /**
     * True when the tutorial is not done or at least one mission has status "disponível" or "em
     * andamento". Example: tutorialDone "s" becomes "S", so the tutorial counts as closed, and
     * with only finished missions the result is false. A null loyaltyModel, or missions that are
     * null or empty, make the matching side true.
     */
    fun hasAvailableMissions() : Boolean {
        val isClosedTutorial = loyaltyModel?.programData?.tutorialDone?.uppercase()?.contains("S") ?: false
        val missionsAvailable = missionData?.missions?.filter {
            it.statusExecution == "disponível" || it.statusExecution == "em andamento"
        }

        return !isClosedTutorial || !missionsAvailable.isNullOrEmpty()
    }

    /**
     * The default is evaluated at call time, so it is the page currently shown. optionalTab is
     * stored before the presenter calls so that updateHeader can restore that page.
     */
    private fun initAll(refresh: Boolean, optionalTab: Int = binding.vpLoyalty.currentItem) {
        this.optionalTab = optionalTab

        presenter.loadData()
        presenter.initRequests(refresh)
    }

    private fun loadHeaderData(loyaltyModel: InfoLoyalty) {
        // With a null category, the level text and icon stay unchanged and no level is saved to
        // the session.
        loyaltyModel.programData.category?.let {
            binding.headerLayout.run {
                tvLoyaltyHeaderCategory.text = it
                SessionManager.getInstance(this@NewLoyaltyActivity).setNivel(it)
                benefitsLevelIcon.visibility = View.VISIBLE
                Glide.with(this@NewLoyaltyActivity).load(getLevelIcon(it))
                    .error(R.drawable.ic_curte)
                    .into(benefitsLevelIcon)
            }
        }

        // A missing first name shows "-", and a missing last name becomes empty text.
        binding.headerLayout.tvLoyaltyHeaderGreetings.text =
            getString(R.string.user_name).format(
                loyaltyModel.programData.firstName ?: "-",
                loyaltyModel.programData.lastName ?: ""
            )
        // Null counts leave the previous text in place, so a refresh without the values keeps the
        // old numbers.
        if (loyaltyModel.programData.quantityPointsCurrentCategory != null) {
            binding.headerLayout.tvLoyaltyHeaderStarCount.text = loyaltyModel.programData.quantityPointsCurrentCategory.toString()
        }
        if (loyaltyModel.programData.emojisQuantity != null) {
            binding.headerLayout.tvLoyaltyHeaderEmojis.text = loyaltyModel.programData.emojisQuantity.toString()
        }
        // The photo loads only for a non-empty URL; the avatar drawable appears while it loads and
        // if it fails.
        SessionManager.getInstance(this@NewLoyaltyActivity).user?.picture?.let {
            if (it.isNotEmpty()) {
                Glide.with(this)
                    .load(it)
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .into(binding.headerLayout.tvLoyaltyHeaderProfileImage)
            }
        }
    }

    /**
     * The first call builds the adapter, pager and tab mediator. Later calls only push the new
     * model into the home fragment, so tabs are never rebuilt. A null isOnResume counts as false.
     */
    private fun loadView(loyaltyModel: InfoLoyalty, isOnResume: Boolean?) {
        if (mAdapter == null) {
            mAdapter = NewLoyaltyPagerAdapter(
                this@NewLoyaltyActivity,
                loyaltyModel,
                isOnResume == true
            )
            // Keeps up to four pages on each side of the current one attached instead of
            // recreating them.
            binding.vpLoyalty.offscreenPageLimit = 4
            binding.vpLoyalty.adapter = mAdapter

            tabMediator = TabLayoutMediator(
                binding.tabs,
                binding.vpLoyalty
            ) { tab, position -> configureTab(this@NewLoyaltyActivity, tab, position) }
            // Attaching triggers configureTab for every tab, which in turn triggers tab tracking.
            tabMediator?.attach()
        } else {
            mAdapter?.fragments?.filterIsInstance<NewLoyaltyHomeFragment>()
                ?.firstOrNull()?.setInfoLoyalty(loyaltyModel, isOnResume == true)
        }
    }

    /**
     * Appends a Progress built from the session's pending badge, using empty strings and an
     * all-null BadgeIconLink for missing fields. It switches to the emoji page and plays that
     * fragment's animation. When the animation ends, it clears the flag and badge and reloads onto
     * page 1. Throws if the pager adapter is not built yet.
     */
    private fun onRefreshResult() {
        missionData?.progression?.add(
            Progress(
                SessionManager.getInstance(this@NewLoyaltyActivity).badgeForAnimation.imageId ?: "",
                SessionManager.getInstance(this@NewLoyaltyActivity).badgeForAnimation.title ?: "",
                SessionManager.getInstance(this@NewLoyaltyActivity).badgeForAnimation.images
                    ?: BadgeIconLink(null, null, null)
            )
        )
        showEmojis()

        mAdapter!!.fragments.filterIsInstance<LoyaltyEmojisFragment>().firstOrNull()?.showAnimation(
            SessionManager.getInstance(this@NewLoyaltyActivity).badgeForAnimation,
            object : LoyaltyEmojisFragment.CallbackAnimation {
                override fun animationEnd() {
                    SessionManager.getInstance(this@NewLoyaltyActivity).isAnimateReturn = false
                    SessionManager.getInstance(this@NewLoyaltyActivity).badgeForAnimation = MissionAux(null, null, null, null)
                    initAll(refresh = true, optionalTab = 1)
                }
            }
        )
    }

    /**
     * setMissionList, showLoyalty and updateHeader all call this, so the header fills on whichever
     * call comes after both loyalty and loyaltyModel are set.
     */
    private fun showData() = apply {
        if (loyalty != null && loyaltyModel != null) {
            loadHeaderData(loyaltyModel ?: return@apply)
        }
    }

    /**
     * Both buttons dismiss the sheet. The right button also opens the voucher dialog, but only for
     * a non-blank code; a plain dismissal does nothing more.
     */
    private fun showVoucherBottomSheet(voucher: Voucher) {
        VoucherBottomSheet.Builder()
            .title(voucher.title)
            .content(voucher.descriptionAchievement)
            .left(getString(R.string.voucher_bottom_sheet_cancel))
            .right(getString(R.string.voucher_bottom_sheet_continue))
            .listener(object : VoucherBottomSheet.VoucherBottomSheetListener {
                override fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                    bottomSheet.dismiss()
                }

                override fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                    if (!voucher.code.isNullOrBlank()) {
                        VoucherDialogActivity.newInstance(this@NewLoyaltyActivity, voucher)
                    }
                    bottomSheet.dismiss()
                }
                override fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment) {}
            })
            .build()
            .show(supportFragmentManager, "Dialog")
    }

    /**
     * Example: starting from LOYALTY, selecting tab 1 sends a MISSION_LIST screen view and stores
     * it; reselecting tab 1 only updates the Selector.
     */
    private fun trackTab(tabPosition: Int?) {
        getTabTrackName(tabPosition)?.let { tab ->
            if (tab != lastTabTracked) {
                lastTabTracked = tab
                TrackingUtils.newInstance(this, firebaseAnalytics)
                    .screenView(Selector.update(tab), null, null)
            } else {
                Selector.update(tab)
            }
        }
    }
    // endregion ___________________________________________________________________________________

    // region public methods _______________________________________________________________________
    fun hideName() {
        supportActionBar?.title = toolbarTitleName
        supportActionBar?.subtitle = null
        binding.headerLayout.root.show()
    }

    fun hideRefreshIcon() {
        binding.swiperefresh.isRefreshing = false
    }

    /**
     * Clears session data first, then installs the refresh colors, the collapse listener and the
     * refresh listener, and starts the first load without refresh.
     */
    override fun isSubscribeInCeAeVC() {
        SessionManager.getInstance(this).clearAnyData()

        binding.swiperefresh.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.gamification_statusbar_pink),
            ContextCompat.getColor(this, R.color.statusColorOffer),
            ContextCompat.getColor(this, R.color.pink2)
        )

        // These locals are captured by the listener, so their values persist across offset
        // callbacks.
        var nameVisible = false
        var offsetRange = -1
        toolbarTitleName = supportActionBar?.title.toString()

        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (offsetRange == -1) {
                offsetRange = appBarLayout.totalScrollRange
            }

            // Example: with totalScrollRange 300, an offset of -300 means fully collapsed and
            // shows the name. Any other offset restores the header once, guarded by nameVisible.
            if (offsetRange + verticalOffset == 0) {
                showName()
                nameVisible = true
            } else {
                if (nameVisible) {
                    hideName()
                    nameVisible = false
                }
            }
        }

        binding.swiperefresh.setOnRefreshListener { reloadData(this@NewLoyaltyActivity) }

        initAll(false)
    }

    /**
     * Sends a user who is not enrolled to the main screen with the landing-page flags, forwards
     * isPDP and closes this screen.
     */
    override fun notSubscribeInCeAeVC() {
        startActivity(
            MainActivityNew.newInstance(this)
                .putExtra("LAUNCH_LP_CEAEVC", true)
                .putExtra("CLOSE_MAIN_AFTER", true)
                .putExtra(IS_PDP, isPDP)
        )
        finish()
    }

    /**
     * The voucher check at the end runs after every result, including request codes that match no
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // OK retries with a refresh, and a cancel closes the screen.
            requestCode == NewLoyaltyController.INTERNET_ERROR -> {
                when {
                    resultCode == Activity.RESULT_OK -> initAll(refresh = true)
                    resultCode == Activity.RESULT_CANCELED -> finish()
                    resultCode == RESULT_ERROR_LOADING_MISSION -> showErrorMessage(R.string.ceaevc_error_loading_mission)
                }
            }
            // An error result still falls through to the refresh logic below. Debug builds with a
            // pending badge always animate. Other builds animate only when progression has exactly
            // two entries; otherwise they reload.
            requestCode == RESULT_REFRESH -> {
                if (resultCode == RESULT_ERROR_LOADING_MISSION) {
                    showErrorMessage(R.string.ceaevc_error_loading_mission)
                }

                when {
                    (BuildConfig.BUILD_TYPE.lowercase() == "debug"
                            && SessionManager.getInstance(this).isAnimateReturn
                            && SessionManager.getInstance(this).badgeForAnimation.imageId != null) -> onRefreshResult()
                    (SessionManager.getInstance(this).isAnimateReturn
                            && SessionManager.getInstance(this).badgeForAnimation.imageId != null)
                    -> {
                        if (missionData?.progression?.size == 2) {
                            onRefreshResult()
                        } else {
                            initAll(refresh = true)
                        }
                    }
                    else -> {
                        initAll(refresh = true)
                    }
                }
            }
            // OK runs enrollment validation again; RESULT_REGISTERED returns OK to the caller and
            // closes.
            requestCode == 14001 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> presenter.validateIsCeAeVC()
                    RESULT_REGISTERED -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }

        // A session voucher with a non-empty code opens the bottom sheet.
        SessionManager.getInstance(this).voucher?.let { voucher ->
            if (!voucher.code.isNullOrEmpty()) {
                showVoucherBottomSheet(voucher)
            }
        }
    }

    override fun setMissionList(missionList: MissionData?) {
        missionData = missionList
        showData()
    }

    /**
     * commitAllowingStateLoss avoids an exception when the state has already been saved, but the
     * change may be lost if the activity is restored.
     */
    override fun replaceFragment(caFragment: CAFragment, idContainer: Int) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .replace(idContainer, caFragment)
            .commitAllowingStateLoss()
    }

    fun showEmojis() {
        binding.vpLoyalty.setCurrentItem(2, true)
    }

    /**
     * The snackbar callback is empty. Loading colors are hidden even though the error is shown.
     */
    override fun showError(error: String) {
        showErrorMessage(window.decorView, error, object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {}
        })
        hideLoadingColors()
    }

    /**
     * Starts one dialog per emoji, each with RESULT_REFRESH, so each one that closes goes through
     * onActivityResult's refresh path. Null emojis start nothing, but the transition is still
     * overridden.
     */
    override fun showGamificationDialog(emojiList: EmojiRequest) {

        emojiList.emojis?.forEach {
            startActivityForResult(
                GamificationDialogActivity.newInstance(
                    applicationContext,
                    MissionAux(
                        it.nameEmoji,
                        it.descriptionAchievement,
                        it.idImage,
                        it.images,
                        it.cdBadge
                    ),
                    null,
                    true
                ),
                RESULT_REFRESH
            )
        }
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    override fun showLoyalty(loyalty: Loyalty) {
        this.loyalty = loyalty
        showData()
    }

    /**
     * Before unlockMissions has run, it stays on page 0 with a loading toast; after that it opens
     * page 1.
     */
    fun showMissions() {
        missionAndEmojisIsLoaded.also {
            if (!it) {
                binding.vpLoyalty.setCurrentItem(0, true)
                Toast.makeText(this, "Carregando missões...", Toast.LENGTH_LONG).show()
            } else {
                binding.vpLoyalty.setCurrentItem(1, true)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun showName() {
        // Only acts once the header greeting is filled. INVISIBLE hides the header but keeps its
        // space in the layout.
        if (binding.headerLayout.tvLoyaltyHeaderGreetings.text.isNotEmpty()) {
            supportActionBar?.title = binding.headerLayout.tvLoyaltyHeaderGreetings.text
            supportActionBar?.subtitle = "Nível " + binding.headerLayout.tvLoyaltyHeaderCategory.text
            binding.headerLayout.root.visibility = View.INVISIBLE
        }
    }

    fun showRefreshIcon() {
        binding.swiperefresh.isRefreshing = true
    }

    fun showVouchers() {
        binding.vpLoyalty.setCurrentItem(3, true)
    }

    /**
     * The cancel label is empty; only button 1 is handled, by dismissing, opening the main screen
     * and finishing. Other values are ignored.
     */
    override fun systemErrorCeaevcOff() {
        ElaDialogV2(this)
            .setTitle(getString(R.string.ceaevc_disable_dialog_title))
            .setBodyText(getString(R.string.ceaevc_disable_dialog_message))
            .setButtonConfirmText(getString(R.string.ceaevc_disable_dialog_got_it))
            .setButtonCancelText("")
            .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
            .build { clickedButton, dialog ->
                when (clickedButton) {
                    1 -> {
                        dialog.dismiss()
                        startActivity(MainActivityNew.newInstance(this))
                        finish()
                    }
                }
            }
    }

    /**
     * Reports the error, then continues as if enrolled.
     */
    override fun systemErrorOnParticipation() {
        TrackingError.send(Exception(getString(R.string.system_error_on_participation)))
        isSubscribeInCeAeVC()
    }

    /**
     * Passes the raw result strings to the first missions and emoji fragments found. Throws if
     * loadView has not built the adapter yet.
     */
    override fun unlockMissions(missionResult: String, emojiResult: String) {
        missionAndEmojisIsLoaded = true

        mAdapter!!.fragments.filterIsInstance<LoyaltyMissionsFragment>()
            .firstOrNull()?.setData(missionResult, emojiResult)

        mAdapter!!.fragments.filterIsInstance<LoyaltyEmojisFragment>()
            .firstOrNull()?.setData(missionResult, emojiResult)
    }

    /**
     * The pager is built or updated before optionalTab is restored, so the page exists when it is
     * selected.
     */
    override fun updateHeader(loyalty: InfoLoyalty, isOnResume: Boolean?) {
        loyaltyModel = loyalty
        loadView(loyalty, isOnResume)
        showData()
        binding.vpLoyalty.setCurrentItem(optionalTab)
    }

    /**
     * Both members delegate to the inherited loading-color helpers.
     */
    override fun _showLoadingColors() = showLoadingColors()

    override fun _hideLoadingColors() = hideLoadingColors()
    // endregion ___________________________________________________________________________________
}
