/*
 * Drives the home screen's startup and its menu, dialog and banner decisions. `init` takes the
 * launch `Bundle` and `Activity` and resolves the user profile. It then sets up location-dependent
 * self-checkout and smart push, and applies feature toggles and remote config values, through the
 * navigator or through one-shot `SingleLiveEvent`s that the screen observes. Remote config values
 * are JSON strings parsed with Gson into models for the burger menu, coupons, the CeaPay stimulus
 * and the buy-menu label. `init` must run before `isShowCeaPayDialogOnHome`, because the deep-link
 * flag it stores decides whether the CeaPay dialog logic runs at all.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.CeaPayStimulus
import br.com.pelnenia.core.remoteConfig.model.CouponsScreenModel
import br.com.pelnenia.core.remoteConfig.model.DynamicMenuItemModel
import br.com.pelnenia.core.remoteConfig.model.MenuTitleBuyModel
import br.com.pelnenia.core.session.firebase.FeatureToggle
import br.com.pelnenia.core.session.firebase.model.FeatureData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayMenuClickUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.GetCeaPayUserStatusUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayTimeControl
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.HomeInteractor
import com.cysario.appcea.refactoring.platform.extension.isAccountCompleteForThisCpf
import com.cysario.appcea.ui.activity.discount.DiscountActivity
import com.cysario.appcea.ui.activity.gamification.util.UserDataManager
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.NavBarAnalytics
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.firebasetoken.domain.usecase.FirebaseTokenUseCase
import com.cysario.appcea.util.selfCheckout.SelfCheckoutManager
import com.cysario.appcea.util.smartPush.SmartPushManager
import com.orhanobut.hawk.Hawk
import ela.cea.app.common.Response
import ela.cea.app.common.base.BaseViewModel
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

/**
 * Only the interactor and the menu-click use case come through the constructor; the other
 * collaborators are resolved lazily by Koin on first access.
 */
class MainViewModel(
    internal val interactor: HomeInteractor,
    private val ceaPayMenuClickUseCase: CeaPayMenuClickUseCase,
) : BaseViewModel<MainNavigator>() {

    private var userController: UserController? = null
    /**
     * Holds the last non-null user passed to `setUser`; a later `setUser(null)` does not clear it,
     * so the profile views keep showing that user.
     */
    private var userViewModel: UserViewModel? = null

    private val ceaPayUserStatusUseCase: GetCeaPayUserStatusUseCase by inject()
    private val featureToggle: FeatureToggle by inject()
    private val sessionManager: SessionManager by inject()
    private val navBarAnalytics: NavBarAnalytics by inject()
    private val remoteConfigFirebase: FirebaseRemoteConfigProvider by inject()
    private val sessionFirebase: SessionFirebaseManager by inject()
    private val firebaseTokenUseCase: FirebaseTokenUseCase by inject()
    private val ceaPayTimeControl: CeaPayTimeControl.Factory by inject()

    /**
     * Stays null until `init` runs, and `isShowCeaPayDialogOnHome` compares it with `false`, so
     * before `init` the CeaPay dialog is never evaluated.
     */
    private var hasDealtWithDeepLink: Boolean? = null

    /**
     * Internal rather than private, so code elsewhere in the module can post redirects; each value
     * reaches observers once.
     */
    internal val _ceaPayRedirect = SingleLiveEvent<CeaPayRedirect>()
    private val _showCompleteRegistrationDialog = SingleLiveEvent<Boolean>()
    private val _trackInAppMessaging = SingleLiveEvent<Boolean>()
    private val _showCeaPayStimulusDialog = SingleLiveEvent<CeaPayUserStatus>()
    private val _menuTitleBuy = SingleLiveEvent<MenuTitleBuyModel>()
    val ceaPayRedirect: LiveData<CeaPayRedirect> = _ceaPayRedirect
    val showCompleteRegistrationDialog: LiveData<Boolean> = _showCompleteRegistrationDialog
    val showCeaPayStimulusDialog: LiveData<CeaPayUserStatus> = _showCeaPayStimulusDialog
    val trackInAppMessaging: LiveData<Boolean> = _trackInAppMessaging
    val menuTitleBuy: LiveData<MenuTitleBuyModel> = _menuTitleBuy

    /**
     * Parsed on the first `getMenuBurgerButtonData` call and cached for the life of the view
     * model, so later remote config changes are not picked up; nullable because the Gson parse can
     * yield null.
     */
    private val dynamicMenuItemModel: DynamicMenuItemModel? by lazy {
        val gson = Gson()
        val json = remoteConfigFirebase.getString("dynamicMenuBurgerButton")
        gson.fromJson(json, DynamicMenuItemModel::class.java)
    }

    /**
     * The user is resolved before the banner and the card shortcut run. Self-checkout scheduling
     * and the smart push location request happen only when location permission is already granted,
     * while the smart push feature check always runs.
     */
    fun init(bundle: Bundle?, activity: Activity, hasDealtWithDeepLink: Boolean) {
        this.hasDealtWithDeepLink = hasDealtWithDeepLink

        navigator?.setMenuDrawer()
        setUserLogged(bundle, activity)
        navigator?.setGeolocation()
        if (CustomLocation.newInstance(activity).hasPermissionToAccessLocation()) {
            setSelfCheckout(activity)
            SmartPushManager.newInstance(activity).requestLocation()
        }
        SmartPushManager.newInstance(activity).checkFeature()
        // Any query containing the substring `sc=3` turns on the pre-sale session flag; nothing
        // here turns it off again.
        bundle?.getString("query")?.let { query ->
            if (query.contains("sc=3")) {
                sessionManager.isPreVenda = true
            }
        }
        setMenuItemsVisibility()
        setDiscountBanner(activity, bundle)
        goToCard(bundle)
        setGlobalMessage()
        setForceUpdate()
        setFirebaseToken()
        checkPreSaleResult(bundle)
        setMenuBuyButtonLabel()
    }

    private fun setForceUpdate() {}
    private fun setGlobalMessage() {}

    /**
     * The `GO_DISCOUNT` check sits inside the sync callback, so `DiscountActivity` opens only
     * after the voucher sync reports, whether or not the voucher is enabled. The banner is
     * requested only when the feature is enabled, and request errors are ignored.
     */
    private fun setDiscountBanner(activity: Activity, bundle: Bundle?) {
        featureToggle.syncFeature("voucher") { data ->
            bundle?.let {
                // Only a Boolean `true` extra matches; a String such as "true" does not.
                if (bundle.get("GO_DISCOUNT") == true) {
                    val intent = Intent(activity, DiscountActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                }
            }
            if (data.enable) interactor.getDiscountBanner(
                Response(
                    subscribe = {
                        navigator?.setDiscountBanner(it)
                    },
                    onSubscribe = {},
                    onTerminate = {},
                    error = {}
                )
            )
        }
    }

    private fun goToCard(bundle: Bundle?) {
        bundle?.let {
            // Opens the card screen only when the bundle asks for it and the card feature toggle
            // is enabled.
            if (bundle.get("GO_CARD") == true && featureToggle.getFeature("card").enable) {
                navigator?.goToCard()
            }
        }
    }

    /**
     * A user passed in the bundle wins only when its first name is non-empty; otherwise the
     * session's stored user is used. A logged-out session passes null. The `userViewModel` extra
     * must be a `UserViewModel` for the casts to hold.
     */
    private fun setUserLogged(bundle: Bundle?, activity: Activity) {
        if (sessionManager.isLoggedIn()) {
            bundle?.let {
                bundle.get("userViewModel")?.let {
                    if (!(bundle.get("userViewModel") as UserViewModel).firstName.isNullOrEmpty()) {
                        setUser(bundle.get("userViewModel") as UserViewModel, activity)
                        return
                    }
                }
            }
            setUser(sessionManager.getUser(), activity)
        } else setUser(null, activity)
    }

    private fun setSelfCheckout(activity: Activity) {
        SelfCheckoutManager.newInstance(activity).run {
            schedule()
            // Self-checkout is active only when a store is saved in the session and both the
            // session Firebase flag and the "selfcheckout" toggle are on. The result is saved in
            // the session and drives the menu item.
            val selfCheckoutActive = sessionManager.getSelfCheckoutStoreActive() != null &&
                    sessionFirebase.isFeatureSelfCheckoutEnabled() &&
                    featureToggle.getFeature("selfcheckout").enable
            sessionManager.setSelfCheckoutState(selfCheckoutActive)
            navigator?.setItemMenuVisibility(
                R.id.nav_selfCheckout,
                selfCheckoutActive
            )
        }
    }

    private fun setUser(user: UserViewModel?, activity: Activity) {
        // A new `UserController` is created on every call, even when no user is given.
        userController = UserController()
        user?.let {
            userViewModel = user
        }
        userViewModel?.let {
            // The user token serves as both the analytics user property and the user ID.
            FirebaseAnalytics.getInstance(activity)
                .setUserProperty("userId", userViewModel?.userToken)
            FirebaseAnalytics.getInstance(activity).setUserId(userViewModel?.userToken)
            // Gamification access and the complete-registration prompt are handled only for users
            // with a first name.
            if (!it.firstName.isNullOrEmpty()) {
                UserDataManager().getGamificationAccess(activity, it.email ?: "", it.toUserData())
                // The complete-registration prompt is posted only when the stored document is not
                // a complete account for that CPF; a missing document is checked as an empty
                // string.
                if (!it.document.orEmpty().isAccountCompleteForThisCpf()) {
                    _showCompleteRegistrationDialog.postValue(true)
                }
            }
            navigator?.setProfileViews(true, it, null)
        } ?: navigator?.setProfileViews(false, null, null)
    }

    /**
     * Shows the promo menu item only while the "menu_item" toggle is enabled.
     */
    private fun setMenuItemsVisibility() {
        FeatureToggle().newInstance().apply {
            navigator?.setItemMenuVisibility(
                (R.id.nav_promo),
                getFeature("menu_item").enable
            )
        }
    }

    /**
     * Rewrites the cached Hawk entry for the feature from remote config, then refreshes the
     * related UI. For example, a missing key stores `FeatureData(false, null)` and makes no
     * navigator call. Only "voucher" and "selfcheckout" trigger UI updates.
     */
    fun syncToggleHome(activity: Activity, featureName: String) {
        val gson = Gson()
        val json = remoteConfigFirebase.getString(featureName)
        val featureData = gson.fromJson(json, FeatureData::class.java)
        Hawk.delete(featureName)
        if (featureData == null) {
            Hawk.put(featureName, FeatureData(false, null))
        } else {
            if (featureData.settings == null) {
                if (Hawk.contains(featureName)) {
                    Hawk.put(featureName, featureData)
                } else {
                    Hawk.put(featureName, FeatureData(featureData.enable, null))
                }
            } else {
                Hawk.put(featureName, featureData)
            }
        }
        featureData?.let {
            when (featureName) {
                "voucher" -> {
                    navigator?.toggleDiscountBanner(featureData.enable)
                }
                "selfcheckout" -> {
                    setSelfCheckout(activity)
                }
            }
        }
    }

    private fun setFirebaseToken() {
        // Sends the FCM token with the session email, using an empty string when there is no
        // token. `flowOn` runs the upstream on IO, and collecting without a handler only drives
        // the flow to completion.
        viewModelScope.launch {
            firebaseTokenUseCase.sendFirebaseToken(
                sessionManager.getEmailOrEmpty(),
                FirebaseInstanceId.getInstance().token ?: "",
            )
                .flowOn(Dispatchers.IO)
                .collect()
        }
    }

    /**
     * `refresh` is passed straight to the use case; `isShowCeaPayDialogOnHome` always passes true.
     */
    suspend fun getCeaPayStatus(refresh: Boolean = false): CeaPayUserStatus {
        return ceaPayUserStatusUseCase(refresh)
    }

    /**
     * Unlike the burger menu data, this value is parsed anew from remote config on every call.
     */
    fun getCeaPayStimulus(): CeaPayStimulus? {
        val json = remoteConfigFirebase.getString("ceaPayStimulus")
        return Gson().fromJson(json, CeaPayStimulus::class.java)
    }

    fun getMenuBurgerButtonData(): DynamicMenuItemModel? {
        return dynamicMenuItemModel
    }

    /**
     * Returns false when the parse yields no model or the model has no `enable` value.
     */
    fun isCouponsEnabled(): Boolean {
        val json = remoteConfigFirebase.getString("couponsScreen")

        return Gson().fromJson(json, CouponsScreenModel::class.java)?.enable.orFalse()
    }

    private fun checkPreSaleResult(bundle: Bundle?) {
        // `getBoolean` defaults to false, so a missing key or a null bundle does not navigate.
        if (bundle?.getBoolean("fromPreSale").orFalse())
            navigator?.goToPreSaleLP()
    }

    /**
     * The deep-link flag is read only after the refreshed status arrives, so the dialog logic runs
     * only when `init` recorded that no deep link was handled.
     */
    fun isShowCeaPayDialogOnHome() {
        viewModelScope.launch {
            val ceaPayUserStatus = getCeaPayStatus(true)
            if (hasDealtWithDeepLink == false) {
                validateDialogToShow(ceaPayUserStatus)
            }
        }
    }

    /**
     * Alternates through the session flag. If the flag is true, it is cleared and tracking is
     * posted. Otherwise, if the time control allows it, the flag is set and the dialog is shown,
     * so the next call tracks instead of showing the dialog again.
     */
    private fun validateDialogToShow(ceaPayUserStatus: CeaPayUserStatus) {
        if (sessionManager.isTrackOrganicStart) {
            sessionManager.isTrackOrganicStart = false
            _trackInAppMessaging.postValue(true)
        } else if (ceaPayTimeControl.isShowCeaPayDialogOnHome(ceaPayUserStatus)) {
            sessionManager.isTrackOrganicStart = true
            _showCeaPayStimulusDialog.postValue(ceaPayUserStatus)
        } else
            _trackInAppMessaging.postValue(true)
    }

    fun onCeaPayMenuClick(fromHeader: Boolean) {
        // Analytics fire immediately on the calling thread, before the use case resolves the
        // redirect.
        navBarAnalytics.ceaPayEventTracking()

        viewModelScope.launch(Dispatchers.IO) {
            val ceaPayMenuClick = ceaPayMenuClickUseCase.onMenuClick(fromHeader)
            // The result is set on Main, because `LiveData.value` may only be assigned on the main
            // thread.
            withContext(Dispatchers.Main) {
                _ceaPayRedirect.value = ceaPayMenuClick
            }
        }
    }

    private fun setMenuBuyButtonLabel() {
        val json = remoteConfigFirebase.getString("menuTitleBuy")

        val result = Gson().fromJson(json, MenuTitleBuyModel::class.java)
        // The label is posted only when the model is enabled and has a non-empty label; otherwise
        // observers receive nothing and keep their default title.
        if (result?.enable.orFalse() && !result.settings?.label.isNullOrEmpty()) {
            _menuTitleBuy.postValue(result)
        }
    }
}
