/*
 * Holds one home-page banner, read from JSON through its Gson field names and passed between
 * screens as a Parcelable, and turns a tap on it into navigation. navigate switches on linkType to
 * pick a destination: deep links, showcase lists, landing pages, web views, the loyalty opt-in
 * flow, the card area or a caller-supplied action. It then records a banner click when name is
 * set. The "webviewLive" branch first looks up the session cart and, when it has no order form id,
 * creates one asynchronously before opening the live web view. The companion map builds a banner
 * from an Item by copying only some of its fields.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavController
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.RuleCeaEvcActivity
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase.GetAdaptableImageResolutionUrlUseCaseImpl
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.showcase.data.ProductInstallmentInfo
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.pdp.service.dto.showcase.ColorDTO
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.EMPTY
import ela.cea.app.common.util.extension.orFalse
import ela.cea.sdk.components.util.GlobalContext
import kotlinx.parcelize.Parcelize

/**
 * reopen falls back to DEFAULT_HOURS_TO_REOPEN_CLOSED_WIDE_BANNER (24) only when the constructor
 * is called without it. oldPrice, discount and productColors have no SerializedName, so Gson
 * matches them by their property names.
 */
@Parcelize
class BannerMapper(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("link_type")
    var linkType: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("linkV2")
    var linkV2: String? = null,
    @SerializedName("linkTitle")
    var buttonTitle: String? = null,
    @SerializedName("support_url")
    var supportUrl: String? = null,
    @SerializedName("image")
    var imageList: List<Image>? = null,
    @SerializedName("view_hash")
    var viewHash: String? = null,
    @SerializedName("productClick")
    var productClick: HashMap<String, String>? = null,
    @SerializedName("counter")
    var counter: Counter? = null,
    @SerializedName("isPreSale")
    var isPreSale: Boolean? = null,
    @SerializedName("OriginLandingPage")
    var originLandingPage: String? = null,
    @SerializedName("OriginLandingPageTitle")
    var originLandingPageTitle: String? = null,
    @SerializedName("isPDP")
    var isPDP: Boolean? = null,
    @SerializedName("verify_session")
    var verifySession: Boolean? = null,
    @SerializedName("reopen")
    var reopen: Int = DEFAULT_HOURS_TO_REOPEN_CLOSED_WIDE_BANNER,
    @SerializedName("closable")
    var closable: Boolean? = null,
    @SerializedName("installments")
    var installmentsDescription: List<ProductInstallmentInfo>? = null,
    var oldPrice: String? = null,
    var discount: Int? = null,
    var productColors: List<ColorDTO>? = null
) : Parcelable {

    // Run only by the "custom" link type. Parcelize writes only constructor properties, so this
    // field and the other body fields below do not survive being parcelled.
    var customAction: (() -> Unit)? = null
    var isVisible = true
    // JvmName gives Java callers the getter isTracked() instead of getBannerTracked().
    @get:JvmName("isTracked")
    var bannerTracked = false

    // Both texts must contain non-whitespace characters. For example, link "a" with buttonTitle "
    // " gives false.
    fun linkButtonIsVisible() = link.isNullOrBlank().not() && buttonTitle.isNullOrBlank().not()

    @Parcelize
    data class Image(
        @SerializedName("image")
        var image: String?,
        @SerializedName("type")
        var type: String?
    ) : Parcelable

    // The image choice is left to the use case. A null imageList is passed as an empty list, and
    // the default context is the global one.
    fun getAdaptableResolutionImageUrl(context: Context = GlobalContext.context()): String? = GetAdaptableImageResolutionUrlUseCaseImpl()(context, imageList.orEmpty())

    var hasCeaPay = false

    // The context falls back to GlobalContext when none is passed. Click tracking at the end runs
    // after every branch, even one that opened nothing, except the blank externalLink case.
    fun navigate(navController: NavController, context: Context? = null) {
        val currentContext = context ?: GlobalContext.context()
        when (linkType) {
            "externalLink" -> {
                link?.let { externalLink ->
                    if (externalLink.isBlank()) return
                    // Links with this scheme skip deep-link handling and start the pay flow
                    // directly.
                    if (externalLink.startsWith("ceapay://")) {
                        IntentUtils.startCeaPayIntent(currentContext)
                    } else {
                        // The link is rewritten by convertExternalLinkToDeeplink and handed to
                        // DeepLinkUtil as the "deeplink" extra of an otherwise empty Intent.
                        val intent = Intent().putExtra("deeplink", convertExternalLinkToDeeplink(externalLink))
                        DeepLinkUtil.getInstance(currentContext).dealWithIfDeeplink(intent, null)
                    }
                }
            }
            "showcase" -> {
                // The pre-sale check wins. After it, linkV2 is preferred over link. When both are
                // empty, nothing opens.
                if (isPreSale == true) {
                    IntentUtils.showPreSalesValidations(currentContext, "showcase", this)
                } else if (linkV2.isNullOrEmpty().not()) {
                    currentContext.startActivity(
                        ShowcaseActivityNew.newInstance(
                            context = currentContext,
                            query = linkV2.orEmpty(),
                            dataOrigin = DataOrigin.HOME,
                            title = title
                        )
                    )
                } else if (link.isNullOrEmpty().not()) {
                    // The isNullOrEmpty check just above guarantees link is non-null here.
                    IntentUtils.openShowcase(name, link!!, fromWhere = "banner")
                }
            }
            "pdp" -> {
                if (isPreSale == true) {
                    IntentUtils.showPreSalesValidations(currentContext, "pdp", this)
                } else {
                    // Unlike externalLink, the pdp link is passed on as is, without conversion.
                    val intent = Intent().putExtra("deeplink", link)
                    DeepLinkUtil.getInstance(currentContext).dealWithIfDeeplink(intent, null)
                }
            }
            "landingPage" -> {
                // A null or empty link becomes "home", and "lpbj" starts the pay flow instead of a
                // landing page.
                val linkParam = link.takeIf { it.isNullOrEmpty().not() } ?: "home"
                if (linkParam == "lpbj") {
                    IntentUtils.startCeaPayIntent(currentContext)
                } else {
                    // The screen name falls back to "home" when title is null.
                    IntentUtils.startLandingPageNavigation(
                        landingPageName = linkParam,
                        landingPageTitleTop = String.EMPTY,
                        landingScreenName = title ?: "home",
                        navController = navController
                    )
                }
            }
            "webview" -> {
                if (link.isNullOrEmpty().not()) {
                    IntentUtils.startWebView(currentContext, link.orEmpty(), null, false, true)
                }
            }
            "webviewLive" -> {
                // This may open the web view later, after an asynchronous cart creation. See
                // navigateToWebviewLive.
                currentContext?.let { navigateToWebviewLive(it) }
            }
            "ceaevc" -> {
                (currentContext as? Activity)?.let { activity ->
                    IntentUtils.checkLoyaltyAndStart(activity = activity)
                } ?: Log.e(TAG, "Context is not an activity.. halting")
            }
            "ceaevc_faq" -> {
                // Opens the fixed FAQ address, with an extra trailing false argument compared with
                // the other startWebView calls.
                IntentUtils.startWebView(
                    currentContext,
                    CEAEVC_FAQ_URL,
                    null,
                    false,
                    true,
                    false
                )
            }
            "ceaevc_rule" -> {
                (currentContext as? Activity)?.let { activity ->
                    activity.startActivity(
                        Intent(activity, RuleCeaEvcActivity::class.java)
                    )
                }
            }
            "ceaevc_optin" -> {
                // A logged-in user goes straight to the opt-in. Otherwise the login screen is
                // started with CEAVC_REQUEST_CODE and the isPDP flag.
                if (SessionManager.getInstance(currentContext).isLoggedIn) {
                    (currentContext as? Activity)?.let { activity ->
                        startLoyaltyProgram(currentContext, activity, isPDP)
                    } ?: Log.e(TAG, "Context is not an activity.. halting")
                } else {
                    (currentContext as? Activity)?.let { activity ->
                        CrossModuleNavigationHelper.navigateToLoginIntent(currentContext)?.apply {
                            // isPDP is forwarded to the login screen. If the helper returns null,
                            // no login screen is started.
                            putExtra("isPDP", isPDP)
                        }?.run {
                            // The login result comes back to this activity under
                            // CEAVC_REQUEST_CODE.
                            activity.startActivityForResult(
                                this,
                                MainActivityNew.CEAVC_REQUEST_CODE
                            )
                        }
                        // With isPDP true, the current activity is finished right after login is
                        // requested, whether or not an intent was started.
                        if (isPDP.orFalse()) activity.finish()
                    }
                }
            }
            "custom" -> customAction?.invoke()
            "noAction" -> {
                // Do nothing!
            }
            "card" -> {
                if (currentContext != null) {
                    // The native card graph opens only when the feature toggle is on and the user
                    // is logged in. Otherwise the card web view gets link, which may be null.
                    if (IntentUtils.isFeatureToggleCardEnabled(currentContext) &&
                        SessionManager.getInstance(currentContext).isLoggedIn
                    ) {
                        navController.navigate(R.id.card_navigation)
                    } else {
                        IntentUtils.openCEACardWebView(currentContext, link)
                    }
                }
            }
            else -> {
                // Any other linkType, including null, falls back to supportUrl and does nothing
                // when it is empty.
                if (supportUrl.isNullOrEmpty().not()) {
                    IntentUtils.startWebView(currentContext, supportUrl!!, null, false, true)
                }
            }
        }

        if (name.isNullOrEmpty().not()) {
            // Tracking always uses the global context, not the one used for navigation.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(GlobalContext.context())
            val tracking = TrackingUtils.newInstance(GlobalContext.context(), firebaseAnalytics)
            tracking.bannerClick(name!!)
        }
    }

    private fun convertExternalLinkToDeeplink(link: String): String {
        var finalLink = link
        finalLink = if (finalLink.startsWith(DeepLinkUtil.DEEPLINK_BROWSER + ":")) {
            "${DeepLinkUtil.DEEPLINK_BROWSER}/${finalLink.substringAfter(DeepLinkUtil.DEEPLINK_BROWSER + ":")}"
        } else {
            if (finalLink.startsWith("http")) {
                "${DeepLinkUtil.DEEPLINK_BROWSER}/$finalLink"
            } else {
                finalLink
            }
        }
        return "appcea://" + finalLink
    }

    // Only a CAActivity shows and hides the loading indicator. Other context types get no progress
    // or error UI.
    private fun createCart(context: Context) {
        (context as? CAActivity)?.showLoading()
        CartController().createCart(
            context,
            object : ServerCallback.BackCart {
                override fun onFailure(error: AppError) {
                    (context as? CAActivity)?.apply {
                        // The indicator is hidden before the error is shown, so the two do not
                        // overlap.
                        hideLoading()
                        showErrorMessage(error)
                    }
                }

                override fun onSuccess(cart: CartModel?, message: String?) {
                    (context as? CAActivity)?.hideLoading()
                    // The web view opens only if the new cart carries an orderFormId. A null cart
                    // or id ends the flow silently.
                    cart?.orderFormId?.let {
                        openWebviewLive(context = context, cartId = it)
                    }
                }
            }
        )
    }

    private fun navigateToWebviewLive(context: Context) {
        // An existing session cart is reused. A blank order form id triggers a server call before
        // the page can open.
        val cart = SessionManager.getInstance(context).cart
        val cartId = cart.orderFormId

        if (cartId.isNullOrBlank()) {
            createCart(context)
        } else {
            openWebviewLive(context = context, cartId = cartId)
        }
    }

    private fun openWebviewLive(context: Context, cartId: String) {
        // A blank link stops here even after a cart was created just for this page.
        if (link.isNullOrBlank()) return
        // Existing query parameters are kept and cart is appended. For example, "?x=1" with cartId
        // "abc" becomes "?x=1&cart=abc", with the value URL-encoded.
        val uriBuilder =
            Uri.parse(link)
                .buildUpon()
                .appendQueryParameter("cart", cartId)
                .build()
        val url = uriBuilder.toString()
        IntentUtils.startWebViewLive(context = context, url = url, title = title, hideNavigation = false)
    }

    // Opens the opt-in screen with IS_OPTIN set to true and the isPDP flag, then always finishes
    // the calling activity.
    private fun startLoyaltyProgram(context: Context, activity: Activity, isPDP: Boolean?) {
        Intent(context, CeaevcOptinActivity::class.java).let {
            it.putExtra("IS_OPTIN", true)
            it.putExtra("isPDP", isPDP)
            activity.startActivity(it)
        }
        activity.finish()
    }

    companion object {
        private const val TAG = "BannerMapper"
        private const val DEFAULT_HOURS_TO_REOPEN_CLOSED_WIDE_BANNER = 24
        private const val CEAEVC_FAQ_URL = "https://www.store.example/programa-de-relacionamento#perguntas-frequentes"
        /**
         * Null input gives null. Only the fields set below are copied, so id, name and linkV2 stay
         * null, and navigate never tracks a banner built here.
         */
        fun map(data: Item?): BannerMapper? {
            if (data == null) return null
            return BannerMapper().apply {
                title = data.title.capitalize()
                subtitle = data.subtitle
                text = data.text
                icon = data.icon
                linkType = data.linkType
                link = data.link
                supportUrl = data.supportUrl
                // This always makes a one-element list with a null type, even when data.image is
                // null, so imageList is never null here.
                imageList = listOf(BannerMapper.Image(data.image, null))
                counter = data.counter
            }
        }
    }
}
