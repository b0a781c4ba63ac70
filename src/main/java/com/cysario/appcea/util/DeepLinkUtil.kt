/*
 * Turns a deeplink string or a launch Intent into navigation inside the app. dealWithIfDeeplink
 * first settles on one deeplink string, taken from an explicit argument, the intent's extras, an
 * intent with the app scheme, or a product web path. It then hands that string, with any copied
 * extras, to trackDeeplink, which tests prefixes in a fixed order and starts an activity,
 * navigates with the stored NavController or calls helper routers. The companion keeps one shared
 * instance whose context is replaced by each getInstance caller, so a NavController stored once
 * carries over to later calls. Its static checks classify store web URLs without routing them.
 */
package com.cysario.appcea.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.ui.activity.BarcodeScannerActivity
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import com.cysario.appcea.ui.activity.RedirectActivity
import com.cysario.appcea.ui.activity.account.Settings
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.selfcheckout.PreSelfCheckoutActivity
import com.cysario.appcea.ui.activity.selfcheckout.SelfCheckoutWaitingPaymentActivity
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ela.cea.app.common.base.BaseActivity
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.orZero
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent.inject

/**
 * True only when the scheme begins with "appcea" and the URI has a non-empty host; a null scheme
 * makes the comparison false instead of throwing.
 */
fun Uri.isValidDeeplink(): Boolean {
    return scheme?.startsWith("appcea") == true && !host.isNullOrEmpty()
}

class DeepLinkUtil(var mContext: Context) {

    /**
     * Both collaborators are resolved from Koin lazily, on first access, not when the instance is
     * built.
     */
    private val ordersRouter: OrdersRouter by inject(OrdersRouter::class.java)
    private val migrationAssistant: MigrationAssistant by inject(MigrationAssistant::class.java)

    /**
     * Plain prefix test against the scheme plus type, so a longer word sharing the prefix also
     * matches; the branch order in trackDeeplink decides which type wins.
     */
    private fun isDeeplinkType(deeplink: String, type: String) =
        deeplink.startsWith(deeplinkScheme + type)

    /**
     * Only checks that the java.net.URL constructor accepts the string; any exception it throws
     * gives false.
     */
    private fun isValidUrl(url: String): Boolean {
        return try {
            URL(url)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun toDeeplinkQuery(deeplink: String, type: String): String =
        deeplink.substringAfter("$type/")

    private var intentDeeplink: Intent? = null
    /**
     * Set only by the dealWithIfDeeplink overload that takes a NavController and never cleared, so
     * the landing, homeTab and findstores branches work on later calls once any caller has
     * supplied one.
     */
    private lateinit var navigationController: NavController

    /**
     * Returns true when some branch matched, even if that branch then did nothing, such as orders
     * while logged out or a product link with no usable id; only the final else returns false.
     * isFromDeeplink only picks the origin label for the showcase screens.
     */
    private fun trackDeeplink(params: MutableMap<String, String>, isFromDeeplink: Boolean): Boolean {
        var param: String? = params["deeplink"]

        // Extra values are appended to the deeplink as path segments
        if (params.size > 1) {
            params.values.filter {
                it != param
            }.forEach {
                param += "/".plus(it)
            }
        }

        param?.let {
            when {
                it.startsWith(deeplinkScheme + DEEPLINK_SHOWCASE) -> {
                    val query = params["query"]
                    var uri: Uri
                    if (query.isNullOrEmpty()) {
                        // Without a query string the last path segment is used as the query
                        uri = if (!it.contains("?")) {
                            Uri.parse("$deeplinkScheme$DEEPLINK_SHOWCASE?${it.substringAfterLast("/")}")
                        } else {
                            Uri.parse(it)
                        }
                    } else {
                        // With a query extra, the original deeplink, not the one extended above,
                        // gets it as its query string.
                        uri = Uri.parse("${params["deeplink"]}?$query")
                    }
                    val newShowcaseQueryString = uri.getQueryParameter(NEW_SHOWCASE_PARAM)

                    // When the filters parameter is absent, the older showcase screen opens and
                    // receives the whole raw query; otherwise the newer screen gets filters and
                    // the optional sort parameter.
                    if (newShowcaseQueryString.isNullOrEmpty()) {
                        val intent = ShowcaseActivity.createIntent(
                            mContext,
                            null,
                            uri.query,
                            if (isFromDeeplink) "deeplink" else "push"
                        )
                        mContext.startActivity(intent)
                    } else {
                        val sort = uri.getQueryParameter("sort")
                        mContext.startActivity(
                            ShowcaseActivityNew.newInstance(
                                context = mContext,
                                filters = newShowcaseQueryString,
                                sort = sort,
                                dataOrigin = if (isFromDeeplink) {
                                    DataOrigin.DEEPLINK
                                } else {
                                    DataOrigin.PUSH
                                }
                            )
                        )
                    }
                }
                it.startsWith(deeplinkScheme + DEEPLINK_CART) -> {
                    // The webview flag is a plain substring test anywhere in the link; otherwise
                    // orderFormId and cupom are read as query parameters, and either may be null.
                    if (it.contains("webview=true")) {
                        IntentUtils.openCartFromLive(mContext)
                    } else {
                        val uri = it.toUri()
                        val orderFormId = uri.getQueryParameter(QUERY_ORDERFORMID)
                        val coupon = uri.getQueryParameter(QUERY_COUPON)
                        val createIntent = RedirectActivity.newInstance(mContext, orderFormId, coupon)
                        mContext.startActivity(createIntent)
                    }
                }
                it.startsWith(deeplinkScheme + DEEPLINK_PRODUCT) -> {

                    val idRegex = Regex("appcea://${DEEPLINK_PRODUCT}/(\\d+)")
                    val urlRegex = Regex("appcea://${DEEPLINK_PRODUCT}/(https?://\\S+)")

                    val id = idRegex.find(it)?.groupValues?.getOrNull(1)
                    val url = urlRegex.find(it)?.groupValues?.getOrNull(1)

                    val intent = when {
                        // The id must also fit in an Int: a digit run too long for toIntOrNull
                        // falls through to the URL check and then to the error case.
                        id?.toIntOrNull() != null -> {
                            PdpActivity.newIntent(mContext, id)
                        }

                        url != null && isValidUrl(url) -> {
                            PdpActivity.newIntent(mContext, null, url, null)
                        }

                        else -> {
                            // On failure the raw link is sent as the error's status code, and a
                            // message is shown only when the context is one of the two activity
                            // types; any other context gets nothing, and no activity starts.
                            val error = AppError(
                                screenName = ScreenName.mostRecentScreen,
                                description = "Ops, ocorreu um erro. Tente novamente mais tarde.",
                                statusCode = it
                            )

                            when (mContext) {
                                is BaseActivity -> {
                                    (mContext as BaseActivity).showMessage(appError = error)
                                }

                                is CAActivity -> {
                                    (mContext as CAActivity).showMessage(null, error)
                                }
                            }
                            null
                        }
                    }

                    intent?.let { mContext.startActivity(it) }
                }

                it.startsWith(deeplinkScheme + DEEPLINK_ORDERS) -> {
                    // Logged-out users get no navigation here, yet trackDeeplink still reports the
                    // link as handled.
                    if (SessionManager.getInstance(mContext).isLoggedIn) {
                        migrationAssistant.startOrders(mContext)
                    }
                }

                it.startsWith(deeplinkScheme + DEEPLINK_SELFCHECKOUT) -> {
                    if (!it.endsWith(DEEPLINK_SELFCHECKOUT)) {
                        SessionManager.getInstance(mContext)
                            .statusPayment = it.substring(
                            it.indexOf(DEEPLINK_SELFCHECKOUT + "/") + DEEPLINK_SELFCHECKOUT.length + 1,
                            it.length
                        )
                        EventBus.getDefault()
                            .post(
                                SelfCheckoutWaitingPaymentActivity.StatusPaymentEvent(
                                    SessionManager.getInstance(mContext).statusPayment
                                )
                            )
                    }
                    mContext.startActivity(Intent(mContext, PreSelfCheckoutActivity::class.java))
                }

                it.startsWith(deeplinkScheme + DEEPLINK_WISHLIST) -> migrationAssistant.startWishList(
                    mContext
                )

                it.startsWith(deeplinkScheme + DEEPLINK_SCANNER) -> mContext.startActivity(
                    Intent(
                        mContext,
                        BarcodeScannerActivity::class.java
                    )
                )

                it.startsWith(deeplinkScheme + DEEPLINK_CONFIG) -> mContext.startActivity(
                    Intent(
                        mContext,
                        Settings::class.java
                    )
                )

                it.startsWith(deeplinkScheme + DEEPLINK_MY_ACCOUNT) -> mContext.startActivity(
                    Intent(
                        mContext,
                        MyProfileActivity::class.java
                    )
                )

                it.startsWith(deeplinkScheme + DEEPLINK_CEAEVC) -> {
                    // Requires mContext to be an Activity; the unchecked cast throws for any other
                    // context.
                    IntentUtils.checkLoyaltyAndStart(mContext as Activity)
                }

                // Without a stored NavController, this branch and the homeTab and findstores
                // branches are skipped, so such links fall through to else and return false.
                it.startsWith(deeplinkScheme + DEEPLINK_LANDING_PAGE) && ::navigationController.isInitialized -> {
                    val landingUrl = it.substringAfter("$DEEPLINK_LANDING_PAGE/")
                    IntentUtils.startLandingPageNavigation(
                        landingUrl,
                        "",
                        navController = navigationController
                    )
                }

                it.startsWith(deeplinkScheme + DEEPLINK_BROWSER) -> {
                    try {
                        // Below API 33, a main-selector intent for the browser app category
                        // carries the target URL as data. From API 33, a browsable VIEW intent
                        // gets a selector matching an http URI, so only activities that handle
                        // plain web links resolve it. In both cases the target is everything after
                        // "browser/".
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            val selectorIntent = Intent.makeMainSelectorActivity(
                                Intent.ACTION_MAIN,
                                Intent.CATEGORY_APP_BROWSER
                            )
                            selectorIntent.data =
                                it.substringAfter("$DEEPLINK_BROWSER/").toUri()
                            selectorIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            mContext.startActivity(selectorIntent)
                        } else {
                            val selectorIntent: Intent =
                                Intent().setAction(Intent.ACTION_VIEW)
                                    .addCategory(Intent.CATEGORY_BROWSABLE)
                                    .setData(Uri.fromParts("http", "", null))
                            val browserIntent =
                                Intent()
                            browserIntent.setAction(Intent.ACTION_VIEW)
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            browserIntent.setData(it.substringAfter("$DEEPLINK_BROWSER/").toUri())
                            browserIntent.setSelector(selectorIntent)
                            mContext.startActivity(browserIntent)
                        }
                    } catch (exception: ActivityNotFoundException) {
                        // A missing browser is recorded to Crashlytics and reported with a toast
                        // instead of propagating; the branch still counts as handled.
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        Toast.makeText(
                            mContext,
                            mContext.getString(R.string.text_fallback_enable_browser),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // The text after "liveshop/" becomes the web view's target, with a fixed title
                // from resources.
                isDeeplinkType(it, DEEPLINK_LIVE_SHOP) -> IntentUtils.startWebViewLive(
                    mContext,
                    toDeeplinkQuery(it, DEEPLINK_LIVE_SHOP),
                    mContext.getString(R.string.web_live_shop_title)
                )

                // Everything after "ceapay/" is forwarded unparsed; if that segment is missing,
                // the whole deeplink is passed.
                isDeeplinkType(it, DEEPLINK_CEAPAY) -> IntentUtils.startCeaPayIntent(
                    mContext,
                    it.substringAfter("$DEEPLINK_CEAPAY/")
                )

                isDeeplinkType(it, DEEPLINK_HOME_TAB) && ::navigationController.isInitialized -> {
                    val homeTab = it.substringAfter("$DEEPLINK_HOME_TAB/")
                    // The home destination receives the tab under the key given by the homeTab
                    // constant.
                    val bundle = bundleOf()
                    bundle.putString(DEEPLINK_HOME_TAB, homeTab)
                    navigationController.navigate(
                        R.id.nav_inicio, bundle
                    )
                }
                isDeeplinkType(it, DEEPLINK_FIND_STORES) && ::navigationController.isInitialized -> {
                    navigationController.navigate(
                        R.id.nav_findStores
                    )
                }

                else -> return false
            }
        }

        // Also reached when params has no deeplink entry, so that case reports true without
        // routing anything.
        return true
    }

    /**
     * Stores the controller on the shared instance before delegating, and it stays available to
     * every later call.
     */
    fun dealWithIfDeeplink(
        intent: Intent? = null,
        deepLinkStr: String? = null,
        navController: NavController
    ): Boolean {
        navigationController = navController
        return dealWithIfDeeplink(intent, deepLinkStr)
    }

    /**
     * Picks one deeplink in priority order: an explicit string wins and ignores the intent data,
     * then a "deeplink" extra, then data whose scheme is exactly "appcea", then a web path
     * containing a "p" segment. A plain http link routes nothing and only returns true; false
     * means nothing was recognized.
     */
    fun dealWithIfDeeplink(intent: Intent? = null, deepLinkStr: String? = null): Boolean {
        var isExternal = false
        intentDeeplink = intent
        val params = HashMap<String, String>()
        val extras = intent?.extras
        var deepLink = deepLinkStr
        if (deepLink == null) {
            if (extras?.getString("deeplink") != null) {
                deepLink = extras.getString("deeplink")
                // Only the keys listed in QUERIES are copied; a key whose value is not a string is
                // stored as an empty string.
                for (key in extras.keySet()) {
                    if (QUERIES.contains(key)) {
                        params[key] = extras.getString(key) ?: ""
                    }
                }
            } else if (intent?.scheme != null && intent.data != null && intent.scheme.equals("appcea")) {
                val query = intent.data?.query ?: ""
                // The URI is rebuilt from scheme, host, path and query only, so a port, user info
                // or fragment in the incoming data is dropped.
                val uri = Uri.parse(
                    (intent.data?.scheme + "://" + intent.data?.host +
                            intent.data?.path +
                            (if (query.isNotEmpty()) "?$query" else ""))
                )
                deepLink = uri.toString()
            } else if (intent?.dataString != null && intent.data?.pathSegments?.contains("p") == true) {
                // The path after its leading slash is placed under the product type; trackDeeplink
                // then needs a numeric id or an http URL there to open a product.
                deepLink =
                    "$deeplinkScheme$DEEPLINK_PRODUCT/${intent.data?.path?.substringAfter("/")}"
            } else if (intent?.dataString != null && intent.dataString!!.startsWith("http")) {
                isExternal = true
            }
        }

        deepLink?.let {
            params["deeplink"] = it
            // A link counts as coming from a deeplink only when the intent has a scheme, so an
            // explicit string with no intent, or an intent that carries only extras, gets the push
            // origin.
            return trackDeeplink(params, !intent?.scheme.isNullOrEmpty())
        }

        return isExternal
    }

    companion object {

        /**
         * Prefix for the type tests in trackDeeplink and for the deeplinks built in this class.
         */
        const val deeplinkScheme = "appcea://"

        private const val APP_LINK_BUSCA = "https://www.store.example/busca"
        private const val APP_LINK_SEARCH = "https://www.store.example/search"
        private const val BUSCA_QUERY_PARAM = "fq"
        const val NEW_SHOWCASE_PARAM = "filters"

        val DEEPLINK_AR = "ar"
        val DEEPLINK_HOME_TAB = "homeTab"
        val DEEPLINK_CEAEVC = "ceaevc"
        val DEEPLINK_SCANNER = "scan"
        val DEEPLINK_MY_ACCOUNT = "myaccount"
        val DEEPLINK_CONFIG = "config"
        val DEEPLINK_ORDERS = "orders"
        val DEEPLINK_SHOWCASE = "showcase"
        val DEEPLINK_PRODUCT = "product"
        val DEEPLINK_CART = "cart"
        val DEEPLINK_SELFCHECKOUT = "selfcheckout"
        val DEEPLINK_WISHLIST = "wishlist"
        val DEEPLINK_LANDING_PAGE = "landing"
        val DEEPLINK_BROWSER = "browser"
        val DEEPLINK_LIVE_SHOP = "liveshop"
        val DEEPLINK_CEAPAY = "ceapay"
        val DEEPLINK_CEAPAY_INVOICE = "invoice"
        val DEEPLINK_CEAPAY_REGISTER = "register"
        val DEEPLINK_CEAPAY_INSURANCES = "insurances"
        val DEEPLINK_CEAPAY_LOANS = "loans"
        val DEEPLINK_CEAPAY_ACCOUNT_EMAIL = "account/email"
        val DEEPLINK_FIND_STORES = "findstores"

        const val QUERY_ORDERFORMID = "orderFormId"
        /**
         * Extra keys copied from the intent along with the deeplink; their values are appended to
         * it or, for query, used as the showcase query.
         */
        val QUERIES = listOf("query", "status_payment")
        const val QUERY_COUPON = "cupom"

        var deepLinkUtil: DeepLinkUtil? = null

        /**
         * Creates the shared instance once and then points it at each caller's context, so it
         * holds whichever context was passed last, along with any stored NavController.
         */
        fun getInstance(context: Context): DeepLinkUtil {
            if (deepLinkUtil == null) {
                deepLinkUtil = DeepLinkUtil(context)
            }
            if (deepLinkUtil?.mContext != context) {
                deepLinkUtil?.mContext = context
            }
            return deepLinkUtil!!
        }

        /**
         * Requires the search prefix and exactly two path segments, the prefix's own segment plus
         * one more; a null URL gives depth 0 and fails.
         */
        fun isSearchUrl(url: String?): Boolean {
            val uri = url?.toUri()
            val pathSegments = uri?.pathSegments
            val pathDepth = pathSegments?.size.orZero()
            val hasNoExtraPath = pathDepth == 2
            return url?.startsWith(APP_LINK_SEARCH) == true && hasNoExtraPath
        }

        /**
         * Any fq parameter counts, even an empty one, since getQueryParameter returns an empty
         * string, not null, for "fq=".
         */
        fun isBuscaUrl(url: String?): Boolean {
            val uri = url?.toUri()
            val hasQueryParam = uri?.getQueryParameter(BUSCA_QUERY_PARAM) != null
            return url?.startsWith(APP_LINK_BUSCA) == true && hasQueryParam
        }

        /**
         * Tests the text after the last occurrence of the domain token: home means it is empty or
         * starts with "?" or "/?", while a trailing "/" alone is not home. If the token is absent,
         * the whole URL is tested.
         */
        fun isHomeUrl(url: String?): Boolean {
            return url?.split("store.example")?.last()?.startsWith("?")
                .orFalse() || url?.split("store.example")?.last()
                ?.startsWith("/?")
                .orFalse() || url?.split("store.example")?.last()?.length == 0
        }

        /**
         * The checkout path must follow the domain token directly, while "orderFormId=" may appear
         * anywhere in the URL.
         */
        fun isCartUrl(url: String?): Boolean {
            return url?.split("store.example")?.last()?.startsWith("/checkout").orFalse()
                    && url?.contains("orderFormId=") == true
        }

        /**
         * Takes the last path segment without its query, so a URL ending in "/p" or "/p?x=1"
         * matches, as does any URL containing the product path; a null URL gives an empty id and
         * false.
         */
        fun isProductDetailUrl(url: String?): Boolean {
            val productId = url?.split("/")?.last()?.split("?")?.first()?: ""
            return productId == "p" || url?.contains("store.example/produto") == true
        }

        /**
         * Exact comparison, so a selfcheckout link that carries a status segment does not match.
         */
        fun isSelfCheckout(deeplink: String?): Boolean {
            return deeplink == "$deeplinkScheme$DEEPLINK_SELFCHECKOUT"
        }

        fun isMinhaCeaShowcase(url: String?): Boolean {
            return url?.contains("store.example/minhaloja") == true
        }
    }
}
