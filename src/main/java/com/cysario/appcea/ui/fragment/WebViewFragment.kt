/*
 * Hosts a WebView that loads the url argument with the webview query and the session's promoter
 * code added. For each link the user follows, it decides whether to keep the page in the WebView
 * or hand it to a native screen or an external app. onViewCreated runs initWebView after
 * onCreateView has bound the views; initWebView installs webViewClient and loads the first page.
 * The client toggles loading, records promoter codes through setPromoter on each page start, and
 * routes followed links through the String predicates in a fixed order, ending in
 * dealWithRedirect. onBackPressed lets the host consume back presses while the WebView has
 * history, and onActivityResult restarts the main screen after a login started here succeeds.
 */
package com.cysario.appcea.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import com.cysario.appcea.R
import com.cysario.appcea.domian.usecase.minhacea.SavePromoterCodeUseCase
import com.cysario.appcea.ui.activity.Orders.MyOrders
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import com.cysario.appcea.ui.activity.WebViewUtils
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.appcea.ui.activity.findStore.FindStoreActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.findPromoterCode
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.show
import org.koin.android.ext.android.inject

class WebViewFragment : CAFragment() {

    /**
     * Argument keys are read lazily or in onCreate. newInstance sets only ARG_URL, so hasTitle and
     * hideNavigation come out false and allowWebViewQuery true unless a caller adds more keys.
     */
    companion object {
        /**
         * setPromoter ignores a promoter code equal to this value, so it is never saved.
         */
        const val MINHA_CEA_UTM_MEDIUM = "minhacea"
        val ALLOW_WEBVIEW_QUERY = "allow_webview_query"
        val ARG_URL = "url"
        val ARG_HAS_TITLE = "arg_has_title"
        val ARG_HIDE_NAVIGATION = "arg_hide_navigation"

        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException on first access when the argument is missing.
     * The first read is in initWebView, so a fragment built without ARG_URL fails when its view is
     * created.
     */
    private val url: String by lazy {
        requireNotNull(
            requireArguments().getString(ARG_URL)
        ) { "$ARG_URL cannot be null." }
    }
    private lateinit var webView: WebView
    /**
     * onCreate always replaces this initial true: the result is false when the key or the whole
     * arguments bundle is missing.
     */
    private var hideNavigation = true
    internal val hasTitle: Boolean by lazy { requireArguments().getBoolean(ARG_HAS_TITLE) }
    internal val allowWebViewQuery: Boolean by lazy { requireArguments().getBoolean(ALLOW_WEBVIEW_QUERY, true) }
    private val sessionManager: SessionManager by inject()
    private val ordersRouter: OrdersRouter by inject()
    private val savePromoterCodeUseCase: SavePromoterCodeUseCase by inject()

    private lateinit var containerWebView: RelativeLayout

    /**
     * Returns true when the press was used to go back one page, and false to let the caller handle
     * it. Call it only after onCreateView, because webView is lateinit.
     */
    fun onBackPressed(): Boolean {
        if (webView.canGoBack()) {
            back()
            return true
        }

        return false
    }

    private fun back() {
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }

    private fun forward() {
        if (webView.canGoForward()) {
            webView.goForward()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideNavigation = arguments?.getBoolean(ARG_HIDE_NAVIGATION) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        containerWebView = view.findViewById(R.id.container_webview)
        webView = view.findViewById(R.id.webView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.isHorizontalScrollBarEnabled = false
        // The client is set before loadUrl so that the first page already runs onPageStarted,
        // which shows loading and calls setPromoter.
        webView.webViewClient = webViewClient
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
        }

        // The webview query is added first (only if allowWebViewQuery), then the stored promoter
        // code, both through WebViewUtils.
        webView.loadUrl(
            with(WebViewUtils) { url.addWebViewQueryToUrl(allowWebViewQuery) }
                .setPromoterCodeInUrl()
        )
        showLoading()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for NEW_LOGIN_REQUEST_CODE, sent by the login that
        // overrideWithCeaEVc launches, restarts the main screen through IntentUtils.startMain and
        // finishes the host activity.
        if (requestCode == NEW_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requireActivity().apply {
                IntentUtils.startMain(this, true)
                finish()
            }
        }
    }

    /**
     * The host must assign this before any page finishes. Otherwise onPageFinished throws
     * UninitializedPropertyAccessException, which its catch sends to TrackingError.
     */
    internal lateinit var menu: Menu

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
            setPromoter(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The cast throws if the fragment is detached or the host is not an AppCompatActivity;
            // the catch reports it, and the menu is then not refreshed.
            try {
                hideLoading()
                val title = hasTitle
                // When no fixed title was passed in the arguments, the action bar shows the page's
                // document title.
                if (!title) {
                    (activity as AppCompatActivity).supportActionBar?.title = view?.title
                }
                onPrepareOptionsMenu(menu)
            } catch (e: Exception) {
                TrackingError.send(e)
            }
        }

        // Loading is hidden and the WebView shown first. The default WebViewClient handling then
        // cancels the load, so the page is not shown over the failed certificate.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            hideLoading()
            webView.show()

            try {
                super.onReceivedSslError(view, handler, error)
            } catch (e: Exception) {
                TrackingError.send(e)
            }
        }

        // Returns true when the app handled the URL itself and false to let the WebView load it.
        // Without a context (fragment detached) or with a null url, the WebView loads normally.
        // Branch order matters: the first matching predicate wins, so a URL with both "orders" and
        // "/loja-e-vc" goes to overrideWithCeaEVc.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            context?.let { context ->
                if (url != null) {
                    when {
                        url.isProduct() -> {
                            url.substringBefore("?").split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().last()
                                .let { productId ->
                                    startActivity(
                                        PdpActivity.newIntent(
                                            requireContext(),
                                            productId = productId
                                        )
                                    )
                                }
                        }
                        // Unlike the branch above, this passes the whole URL as productId.
                        url.isProductDetail() -> startActivity(
                            PdpActivity.newIntent(
                                requireContext(),
                                productId = url
                            )
                        )
                        url.isCeAeVc() -> return overrideWithCeaEVc(context)
                        url.isOrders() -> return overrideWithOrders(context)
                        url.isStore() -> return overrideWithFindStore(context)
                        url.isBradescardOnline() -> return overrideWithBradescardOnline(context)
                        url.isMailTo() -> url.sendEmail()
                        url.isWhatsapp() -> url.handleWhats()
                        else -> return with(WebViewUtils) { url.addWebViewQueryToUrl(allowWebViewQuery) }
                            .dealWithRedirect()
                    }

                    // The product, product-detail, mailto and WhatsApp branches end here and
                    // consume the URL even when no app handled it. The other branches return their
                    // own result.
                    return true
                }
            }
            return false
        }
    }

    /**
     * Runs on every page start, and only the first matching case saves. A URL that passes both
     * WebViewUtils checks saves findPromoterCode's value unless it is blank, the medium marker or
     * "webview". Otherwise, "?utm_medium=minhacea&utm_campaign=abc" saves "abc". Null URLs and
     * other URLs save nothing.
     */
    internal fun setPromoter(url: String?) {
        url?.let {
            when {
                with(WebViewUtils) { it.isMinhaCeaUrl() && it.isWebViewFormat() } -> {
                    it.findPromoterCode().let { promoterCode ->
                        if (
                            promoterCode != MINHA_CEA_UTM_MEDIUM &&
                            promoterCode != "webview" &&
                            promoterCode.isNotBlank()
                        ) {
                            savePromoterCodeUseCase.fromCode(promoterCode)
                        }
                    }
                }
                it.contains(UTM_CAMPAIGN) && it.contains(UTM_MEDIUM_MINHA_CEA) -> {
                    Uri.parse(it).getQueryParameter(UTM_CAMPAIGN)?.let { promoterCode ->
                        savePromoterCodeUseCase.fromCode(promoterCode)
                    }
                }
            }
        }
    }

    /**
     * Needs both the site host and the "/loja-e-vc" path. contains matches anywhere in the string,
     * including the query.
     */
    internal fun String.isCeAeVc() = contains(CEA_URL) && contains(CEA_EVC_URL)

    /**
     * Always consumes the URL. A logged-out user gets the login intent, started for
     * NEW_LOGIN_REQUEST_CODE so onActivityResult can react. If the helper returns null, nothing
     * starts, but true is still returned.
     */
    fun overrideWithCeaEVc(context: Context): Boolean {
        if (sessionManager.isLoggedIn) {
            startActivity(Intent(context, NewLoyaltyActivity::class.java))
        } else {
            CrossModuleNavigationHelper.navigateToLoginIntent(context)?.let { loginIntent ->
                startActivityForResult(loginIntent, NEW_LOGIN_REQUEST_CODE)
            }
        }
        return true
    }

    internal fun String.isOrders() = contains(CEA_URL) && contains(ORDERS_URL)

    internal fun overrideWithOrders(context: Context): Boolean {
        // When redirectToWebView is enabled, this returns false so the WebView loads the orders
        // page itself. Otherwise it opens MyOrders and returns true.
        ordersRouter.redirectToWebView?.enable.orFalse().not().let {
            if (it) startActivity(Intent(context, MyOrders::class.java))
            return it
        }
    }

    private fun String.isProduct() = contains(PRODUCT_URL)

    /**
     * True when the last path segment, cut at any "?", is exactly "p". For example,
     * ".../item-x/p?sku=1" gives "p?sku=1", which gives "p".
     */
    private fun String.isProductDetail() = this.split("/").last().split("?").firstOrNull() == "p"

    private fun String.isStore() = contains(STORE_URL)

    private fun overrideWithFindStore(context: Context): Boolean {
        startActivity(Intent(context, FindStoreActivity::class.java).apply {
            // Tells FindStoreActivity that it was opened from this WebView.
            putExtra("from_webview", true)
        })
        return true
    }

    fun String.isMailTo() = contains(MAIL_TO)

    /**
     * The whole URL, including its mailto scheme, becomes the intent data. If no email app is
     * present, a snackbar-style message is shown on containerWebView and the error is tracked, so
     * the app does not crash.
     */
    internal fun String.sendEmail() {
        Intent(Intent.ACTION_SENDTO).run {
            data = Uri.parse(this@sendEmail)
            putExtra(Intent.EXTRA_SUBJECT, requireActivity().getString(R.string.subject_email))
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                showErrorMessage(containerWebView, requireActivity().getString(R.string.missing_email_app))
                TrackingError.send(e)
            }
        }
    }

    internal fun String.isWhatsapp() = contains(WHATSAPP)

    internal fun String?.handleWhats() {
        // The package lookup only tests whether the app is installed. NameNotFoundException means
        // it is not installed, and that case is tracked as well.
        val whatsInstalled: Boolean = try {
            requireActivity().packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            TrackingError.send(e)
            false
        }

        // A blank URL shows the generic error even when the app is installed. Otherwise the URL
        // opens through ACTION_VIEW only when the app is installed.
        if (this.isNullOrBlank()) {
            showErrorMessage(containerWebView, getString(R.string.error_whatsapp))
        } else if (whatsInstalled) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(this@handleWhats)
                startActivity(this)
            }
        } else {
            showErrorMessage(containerWebView, requireActivity().getString(R.string.missing_whatsapp))
        }
    }

    private fun String.isBradescardOnline() = contains(BRADES_CARD_ONLINE)

    /**
     * Always consumes the URL and leaves the launch entirely to IntentUtils.
     */
    private fun overrideWithBradescardOnline(context: Context): Boolean {
        IntentUtils.startBradescoCardIntent(context)
        return true
    }

    /**
     * Fallback for unmatched URLs, which already carry the webview query. "appcea" links go to
     * DeepLinkUtil. "browser:" is stripped and the rest is opened externally. "tel" links lose
     * everything from "?", so "tel:123?x=1" dials "tel:123". These cases return true. http(s) URLs
     * only clear hideNavigation; they, other schemes and any exception return false, so the
     * WebView loads the URL.
     */
    internal fun String.dealWithRedirect(): Boolean {
        try {
            when {
                startsWith("appcea") -> {
                    DeepLinkUtil.getInstance(requireActivity())
                        .dealWithIfDeeplink(deepLinkStr = this)
                    return true
                }
                startsWith("http") -> hideNavigation = false
                startsWith("browser") -> {
                    val intentBrowser = Intent(Intent.ACTION_VIEW).also {
                        it.data = Uri.parse(this.substringAfter("browser:"))
                    }
                    startActivity(intentBrowser)
                    return true
                }
                startsWith("tel") -> {
                    val intentTelephone = Intent(Intent.ACTION_VIEW).also {
                        it.data = Uri.parse(this.substringBefore("?"))
                    }
                    startActivity(intentTelephone)
                    return true
                }
            }
        } catch (e: Exception) {
            TrackingError.send(e)
        }
        return false
    }

    /**
     * Adds the session's stored promoter code through WebViewUtils. It is used only for the first
     * load, not for later navigations.
     */
    private fun String.setPromoterCodeInUrl(): String {
        val promoterCode = sessionManager.getPromoter()
        return with(WebViewUtils) { this@setPromoterCodeInUrl.addPromoterCodeQueryToUrl(promoterCode) }
    }
}

/**
 * Links the login launched in overrideWithCeaEVc to the check in onActivityResult.
 */
private const val NEW_LOGIN_REQUEST_CODE = 14001
private const val PRODUCT_URL = "store.example/produto"
private const val STORE_URL = "store.example/lojas"
/**
 * The predicates match these markers with plain contains, so any one of them can match anywhere in
 * a URL, including its query.
 */
private const val CEA_URL = "store.example"
private const val ORDERS_URL = "orders"
private const val CEA_EVC_URL = "/loja-e-vc"
internal const val MAIL_TO = "mailto"
internal const val WHATSAPP = "whatsapp"
private const val UTM_CAMPAIGN = "utm_campaign"
/**
 * Matched as a plain substring, so the URL text must hold this exact key=value pair.
 */
private const val UTM_MEDIUM_MINHA_CEA = "utm_medium=minhacea"
private const val BRADES_CARD_ONLINE = "bradescardonline"
