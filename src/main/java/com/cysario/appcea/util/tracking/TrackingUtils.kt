/*
 * Sends the app's analytics events to Firebase Analytics, the Adjust SDK and the Criteo tracker,
 * and sends purchases to the injected Analytics module. Most public methods fill a Bundle with raw
 * keys and pass it to trackEvent, which renames the event and each key through TrackingEvents and
 * TrackingParams before logging. The checkout helpers instead map their keys up front with
 * checkNullabelParamTag and log straight to Firebase. Cart and list products become item bundles
 * through createProductBundle, with categories looked up in the session's stored bag data.
 * ScreenName.mostRecentScreen is shared state: screenView writes it and many events read it, so
 * the last screenView decides their screen name.
 */
package com.cysario.appcea.util.tracking

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.analytics.event.Purchase
import br.com.pelnenia.appb2c.analytics.model.ProductItem

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.deliveries.ShippingUtils
import com.cysario.appcea.domian.model.detail.Dimension
import com.cysario.appcea.domian.model.detail.Item
import com.cysario.appcea.domian.model.detail.ProductDetail
import com.cysario.appcea.domian.model.loyalty.Loyalty
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.platform.extension.orZero
import com.cysario.appcea.ui.activity.availability.PickUpInPointFromWhere
import com.cysario.appcea.ui.activity.pdp.util.SellerUtil
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.tracking.adjust.AdjustEventTokens
import com.cysario.appcea.util.tracking.criteo.CriteoTracking
import com.cysario.appcea.util.tracking.extension.normalizeScreenName
import com.cysario.appcea.util.tracking.model.AddPaymentInfoStatusEnum
import com.cysario.appcea.util.tracking.model.ContentEventModel

import ela.cea.app.common.util.extension.convertToString
import ela.cea.app.common.util.extension.excludeIf
import ela.cea.app.common.util.extension.putAny
import ela.cea.app.common.util.extension.toDoubleFormat

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Instances are built only through newInstance, which keeps one per process. firebaseAnalytics and
 * criteoTracking are always called through safe calls, so an instance built without them skips
 * those calls instead of failing.
 */
@Deprecated(message = "Should use Analytics and Trackers in new analytics module.")
class TrackingUtils private constructor(
    private val mContext: Context? = null,
    private val firebaseAnalytics: FirebaseAnalytics? = null,
    private val criteoTracking: CriteoTracking? = null
) : TrackingContract, KoinComponent {
    companion object {

        const val CONTENT_TYPE_PRODUCT = "product"
        const val CONTENT_TYPE_PRODUCT_GROUP = "product_group"
        /**
         * ORDERED and PRODUCT_LIST are the eventAction and eventCategory values sent by
         * trackShowcaseOrder.
         */
        const val ORDERED = "ordenou"
        const val PRODUCT_LIST = "lista-de-produto"

        /**
         * Set by the first newInstance call and never replaced or cleared afterwards.
         */
        private var instance: TrackingUtils? = null

        /**
         * Only the first call's context and FirebaseAnalytics are used. Later calls return the
         * existing instance and ignore their arguments. The application context is stored so the
         * singleton does not hold an Activity, while the Criteo tracker is built from the context
         * as passed.
         */
        fun newInstance(context: Context, firebaseAnalytics: FirebaseAnalytics): TrackingUtils {
            if (instance == null)
                instance = TrackingUtils(
                    context.applicationContext,
                    firebaseAnalytics, CriteoTracking(context)
                )
            return instance!!
        }

    }

    /**
     * Resolved lazily from Koin on first access, so Koin must be started before purchase runs. The
     * other methods read session data through SessionManager.getInstance instead.
     */
    private val sessionManager: SessionManager by inject()
    /**
     * Used only by purchase. Every other event goes to Firebase or Adjust directly.
     */
    private val analytics: Analytics by inject()

    /**
     * Nothing is sent when AdjustEventTokens has no token for this event. The request status is
     * written as its string form into both the callback and the partner parameters.
     */
    private fun adjustAddPaymentInfo(status: AddPaymentInfoStatusEnum) {
        AdjustEventTokens.getTokenForEvent("addPaymentInfo")?.let {
            AdjustEvent(it).apply {
                addCallbackParameter("success", status.requestStatus.toString())
                addPartnerParameter("success", status.requestStatus.toString())
                Log.d("ADJUST_ADD_PAYMENT_INFO", callbackParameters.toString())
            }.also { adjustEvent ->
                Adjust.trackEvent(adjustEvent)
            }
        }
    }

    /**
     * Product id, price and category are sent as strings, and a null category becomes an empty
     * string. The session user's token is added only as a callback parameter, and only when a user
     * with a token exists. Partner parameters never carry it.
     */
    private fun adjustAddToCart(item: CartItemModel) {
        AdjustEventTokens.getTokenForEvent("add_to_cart")?.let {
            AdjustEvent(it).apply {
                addCallbackParameter("productid", item.productId.toString())
                addCallbackParameter("price", item.price.toString())
                addCallbackParameter("categoryid", item.category ?: "")
                SessionManager.getInstance(mContext).user?.userToken?.also {userToken ->
                    addCallbackParameter("vtexid", userToken)
                }
                addPartnerParameter("productid", item.productId.toString())
                addPartnerParameter("price", item.price.toString())
                addPartnerParameter("categoryid", item.category ?: "")
            }.also { adjustEvent ->
                Adjust.trackEvent(adjustEvent)
            }
        }
    }

    /**
     * Currency and content type are fixed. contentId is written as the list's toString, so ids
     * already quoted by beginCheckout arrive as ["12", "34"].
     */
    private fun adjustBeginCheckout(price: String, contentId: List<String>) {
        AdjustEventTokens.getTokenForEvent("begin_checkout")?.let {
            AdjustEvent(it).apply {
                addCallbackParameter("currency", "BRL")
                addCallbackParameter("price", price)
                addCallbackParameter("content_id", contentId.toString())
                addCallbackParameter("content_type", "product")
                addPartnerParameter("currency", "BRL")
                addPartnerParameter("price", price)
                addPartnerParameter("content_id", contentId.toString())
                addPartnerParameter("content_type", "product")
            }.also { adjustEvent ->
                Adjust.trackEvent(adjustEvent)
            }
        }
    }

    /**
     * Returns the localized available or unavailable text, or an empty string when no context is
     * held.
     */
    private fun checkAvailability(available: Boolean): String {
        return if (available) {
            mContext?.getString(R.string.text_item_available) ?: ""
        } else {
            mContext?.getString(R.string.text_item_unavailable) ?: ""
        }
    }

    /**
     * Only the payment-method and revision steps report the checkout info as the option. Every
     * other step sends an empty string.
     */
    private fun checkCheckoutOption(checkoutInfo: String, step: CheckoutScreenStep): String {
        return when (step) {
            CheckoutScreenStep.PAYMENT_METHOD -> checkoutInfo
            CheckoutScreenStep.REVISION -> checkoutInfo
            else -> ""
        }
    }

    /**
     * Scans the session's stored bag entries for one whose item id equals productId and returns
     * its categories value as text. When several entries match, the last one wins. A miss or a
     * null list gives an empty string.
     */
    private fun getItemCategoriesUri(productId: String): String {
        var stringCategories = ""
        SessionManager.getInstance(mContext).bagProductsMasterCategories?.forEach {
            if (productId == it[TrackingParams.ITEM_ID]) {
                stringCategories = it[TrackingParams.ITEM_CATEGORIES].toString()
            }
        }
        return stringCategories
    }

    /**
     * Puts a slash after every entry, so ["women", "shoes"] becomes "women/shoes/". A null or
     * empty list gives an empty string, which the bundle builders treat as having no category.
     */
    private fun getItemCategory(categories: List<String>?): String {
        var stringCategories = ""

        if (categories?.isNotEmpty() == true) {
            categories.forEach {
                stringCategories += "$it/"
            }
        }

        return stringCategories
    }

    /**
     * Same scan as getItemCategoriesUri but reads the master category value. The last match wins,
     * and a miss yields an empty string.
     */
    private fun getItemMasterCategory(productId: String): String {
        var masterCategory = ""

        SessionManager.getInstance(mContext).bagProductsMasterCategories?.forEach {
            if (productId == it[TrackingParams.ITEM_ID]) {
                masterCategory = it[TrackingParams.ITEM_MASTER_CATEGORY].toString()
            }
        }

        return masterCategory
    }

    private fun getProductBundle(position: Long, prod: BannerMapper): Bundle {
        val bundle = Bundle()
        bundle.putString(TrackingParams.ITEM_ID, prod.id)
        bundle.putString("item_name", prod.title)
        bundle.putLong("index", position + 1)

        bundle.putDouble(
            "price",
            prod.subtitle?.toDoubleFormat().orZero()
        )
        return bundle
    }

    /**
     * Turns every cart item into an item bundle with that item's own quantity. The same categories
     * list goes to each item, so every bundle gets one item_category string built from the whole
     * list.
     */
    private fun makeArrayOfBundleFromProducts(
        cart: CartModel,
        useLegacy: Boolean = false,
        categories: List<String>? = null
    ): ArrayList<Bundle> {
        val products = ArrayList<Bundle>()

        cart.items.forEach { item ->
            products.add(createProductBundle(item, item.quantity, categories, useLegacy))
        }
        return products
    }

    /**
     * Splits the banner name on underscores and reads fixed positions. Position 0 becomes the
     * promotion id, 1 the device, 2 the location, 3 the creative slot, 4 the gender, 6 the date
     * and 7 the creative name. Any missing position is sent as "-", so "a_b" fills only the id and
     * device fields.
     */
    private fun trackBanner(bannerName: String, isImpression: Boolean) {
        val bundleArray = bannerName.split("_")
        val promotion = bundleOf(
            "item_name" to bannerName,
            TrackingParams.ITEM_ID to (bundleArray.getOrNull(0) ?: "-"),
            "creativeName" to (bundleArray.getOrNull(7) ?: "-"),
            "creativeSlot" to (bundleArray.getOrNull(3) ?: "-")
        )

        val bundle = Bundle()
        // A "-" stands in when no screen has been recorded yet.
        bundle.putString("screenName", ScreenName.mostRecentScreen.ifEmpty { "-" })
        bundle.putString("PROMOTION_ID", bundleArray.getOrNull(0) ?: "-")
        bundle.putString("PROMOTION_NAME", bannerName)
        bundle.putString("creativeName", bundleArray.getOrNull(7) ?: "-")
        bundle.putString("creativeSlot", bundleArray.getOrNull(3) ?: "-")
        bundle.putString("LOCATION_ID", bundleArray.getOrNull(2) ?: "-")
        bundle.putString("PROMOTION_GENDER", bundleArray.getOrNull(4) ?: "-")
        bundle.putString("PROMOTION_DATE", bundleArray.getOrNull(6) ?: "-")
        bundle.putString("PROMOTION_DEVICE", bundleArray.getOrNull(1) ?: "-")

        // An impression sends viewItem with the promotion attached. A click first sends
        // select_promotion without the promotions list, then adds the list to the same bundle and
        // sends SELECT_CONTENT, so the two events differ only in that key.
        if (isImpression) {
            bundle.putParcelableArrayList("promotions", arrayListOf(promotion))
            trackEvent("viewItem", bundle)
        } else {
            trackEvent("select_promotion", bundle)
            bundle.putParcelableArrayList("promotions", arrayListOf(promotion))
            trackEvent("SELECT_CONTENT", bundle)
        }


    }

    /**
     * Shared by add-to-cart, remove-from-cart and view-cart. Keys are mapped with
     * checkNullabelParamTag here and then mapped again inside trackEvent.
     */
    private fun trackCart(
        event: String,
        currency: String = "BRL",
        totalItem: Double,
        items: ArrayList<Bundle>,
        isWebLive: Boolean = false
    ) {
        val bundle = Bundle()
        if (items.isNotEmpty()) {
            // Only the first item loses its currency key, and later items keep theirs. The
            // currency still reaches the event at bundle level below.
            val key = checkNullabelParamTag("items")
            items.first().remove("currency")
            items.first().putString(
                checkNullabelParamTag("seller_type"),
                items.first().getString(checkNullabelParamTag("seller_type"))
            )
            bundle.putParcelableArrayList(key, items)
        }

        // Web-live items are attributed to the web-live screen. Everything else is attributed to
        // the cart step's screen.
        bundle.putString(
            checkNullabelParamTag("screenName"),
            if (isWebLive) ScreenSelector.MIMO_WEB_LIVE.nameOfScreen
            else TrackingParams.getScreen(CheckoutScreenStep.CART)
        )
        bundle.putDouble(checkNullabelParamTag("value"), totalItem)
        bundle.putString(checkNullabelParamTag("currency"), currency)
        trackEvent(event, bundle)
    }

    private fun trackCheckout(
        screenName: String,
        totalValue: Double,
        items: ArrayList<Bundle>,
        coupon: String = "",
        checkoutOption: String,
        screenStep: CheckoutScreenStep
    ) {
        // Logs straight to Firebase and skips trackEvent, so keys must already be mapped here.
        // Nothing is sent when TrackingEvents has no key for checkout_progress. The coupon key is
        // omitted when the coupon is empty, and the step number comes from the CheckoutScreenStep
        // value.
        TrackingEvents().getKeyEvent("checkout_progress")?.let { event ->
            val bundle = Bundle().apply {
                putString(checkNullabelParamTag("screenName"), screenName)
                putString(checkNullabelParamTag("currency"), "BRL")
                if (coupon.isNotEmpty()) {
                    putString(checkNullabelParamTag("coupon"), coupon)
                }
                putLong(checkNullabelParamTag("checkout_step"), screenStep.value.toLong())
                putParcelableArrayList(checkNullabelParamTag("items"), items)
                putString(checkNullabelParamTag("checkout_option"), checkoutOption)
            }

            firebaseAnalytics?.logEvent(event, bundle)
        }
    }

    /**
     * Fires the Adjust payment event before the Firebase one, and logs add_payment_info directly
     * with keys mapped up front. The shippingTier argument carries the payment info and is stored
     * under paymentType only when it is non-null. The coupon is always written, possibly empty.
     */
    private fun trackPaymentInfo(
        currency: String = "BRL",
        totalValue: Double,
        items: ArrayList<Bundle>,
        coupon: String = "",
        shippingTier: String? = null,
        status: AddPaymentInfoStatusEnum
    ) {
        val bundle = Bundle().apply {
            putString(
                checkNullabelParamTag("screenName"),
                TrackingParams.getScreen(CheckoutScreenStep.PAYMENT_METHOD)
            )
            putString(checkNullabelParamTag("currency"), currency)
            putDouble(checkNullabelParamTag("price"), totalValue)
            putParcelableArrayList(checkNullabelParamTag("items"), items)
            putString(checkNullabelParamTag("coupon"), coupon)
            shippingTier?.let { putString(checkNullabelParamTag("paymentType"), it) }
        }

        adjustAddPaymentInfo(status)
        firebaseAnalytics?.logEvent("add_payment_info", bundle)
    }

    /**
     * Logs add_shipping_info directly to Firebase with keys mapped up front. The coupon key is
     * always present, empty when the cart has no coupon.
     */
    private fun trackShippingInfo(
        currency: String = "BRL",
        screenName: String,
        totalValue: Double,
        items: ArrayList<Bundle>,
        coupon: String = "",
        shippingTier: String
    ) {
        val bundle = Bundle().apply {
            putString(checkNullabelParamTag("screenName"), screenName)
            putString(checkNullabelParamTag("currency"), currency)
            putDouble(checkNullabelParamTag("price"), totalValue)
            putParcelableArrayList(checkNullabelParamTag("items"), items)
            putString(checkNullabelParamTag("coupon"), coupon)
            putString(checkNullabelParamTag("shippingTier"), shippingTier)
        }

        firebaseAnalytics?.logEvent("add_shipping_info", bundle)
    }

    /**
     * Items use the current key names and carry no categories. A cart without totalizers reports
     * its total through orZero.
     */
    override fun addPaymentInfo(cart: CartModel, paymentInfo: String?, status: AddPaymentInfoStatusEnum) {
        val products = makeArrayOfBundleFromProducts(cart)
        trackPaymentInfo(
            totalValue = cart.totalizers?.totalValue.orZero(),
            items = products,
            coupon = cart.discountCoupon ?: "",
            status = status,
            shippingTier = paymentInfo
        )
    }

    /**
     * Same flow as addPaymentInfo, except that the screen name comes from the caller and the event
     * goes only to Firebase.
     */
    override fun addShippinginfo(cart: CartModel, shippingTier: String, screenName: String) {
        val products = makeArrayOfBundleFromProducts(cart)
        trackShippingInfo(
            totalValue = cart.totalizers?.totalValue.orZero(),
            items = products,
            coupon = cart.discountCoupon ?: "",
            shippingTier = shippingTier,
            screenName = screenName
        )
    }

    /**
     * Sends the Adjust event first and then the Firebase add_to_cart. When the item has no
     * category, the master category stored in the session is used instead. A null item sends
     * nothing. Both calls share one try block, so an exception from the Adjust step is reported
     * and also prevents the Firebase event.
     */
    @Deprecated(message = "Should use AddToCart event in new analytics module.")
    override fun addToCart(item: CartItemModel?, isWebLive: Boolean) {
        try {
            item?.let {
                adjustAddToCart(it)
                val categories =
                    if (item.category.isNullOrEmpty())
                        arrayListOf(getItemMasterCategory(item.productId.toString()))
                    else
                        arrayListOf(item.category)

                this.trackCart(
                    "add_to_cart",
                    totalItem = item.price,
                    items = arrayListOf(createProductBundle(item, categories = categories)),
                    isWebLive = isWebLive
                )
            }
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * Sends a single-item wishlist event with quantity 1. The event and every key are renamed by
     * trackEvent, and a key without a mapping is dropped there.
     */
    @Deprecated(message = "Should use AddToWishlist event in new analytics module.")
    override fun addToWishList(
        productId: String,
        productName: String,
        productPrice: Double,
        categoryName: String?
    ) {
        try {
            val bundle = Bundle().apply {
                putString(TrackingParams.ITEM_ID, productId)
                putString("item_name", productName)
                putDouble("price", productPrice)
                putString("item_category", categoryName)
                putString("currency", "BRL")
                putInt("quantity", 1)
            }

            trackEvent("addToWishlist", bundle)

        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * Sends addToWishlist twice. The first event goes through full event and key mapping and
     * carries an items list and a value. The second keeps the raw event name through
     * ignoreReplaceKeyParam and carries only the screen name and product id, whose keys are still
     * mapped.
     */
    @Deprecated(message = "Should use AddToWishlist event in new analytics module.")
    override fun addToWishlist(product: ProductsViewModel) {
        val screenNameCompleted = (ScreenSelector.PRODUCT_DETAILS.nameOfScreen + product.productName)
            .normalizeScreenName()
        try {
            val bundle = Bundle().apply {
                putString("screenName", screenNameCompleted)
                putString("currency", "BRL")
                putDouble("value", product.price)
                putParcelableArrayList(
                    "items",
                    arrayListOf(
                        createProductBundle(
                            product,
                            categories = listOf(product.categoryName)
                        )
                    )
                )
            }

            trackEvent("addToWishlist", bundle)

            val bundleLegacy = bundleOf(
                "screenName" to screenNameCompleted,
                TrackingParams.ITEM_ID to product.productId.toString()
            )
            trackEvent("addToWishlist", bundleLegacy, true)

        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * Also records a home view in the Criteo tracker. That call sits outside any try block, so its
     * exceptions reach the caller.
     */
    override fun appOpen(isLoggedIn: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("is_logged_in", isLoggedIn)
        }
        trackEvent("appOpen", bundle)
        criteoTracking?.viewHome()
    }

    override fun bannerClick(bannerName: String) {
        try {
            this.trackBanner(bannerName, false)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * Sends one viewItem event per banner, each carrying a promotions list with only the banner
     * name. No splitting of the name happens here, unlike bannerImpressionsLandingPage.
     */
    override fun bannerImpressions(vararg bannersName: String) {
        try {
            for (name in bannersName) {
                val bundle = Bundle()
                val promotions = Bundle().apply {
                    putString("item_name", name)
                }
                bundle.putParcelableArrayList("promotions", arrayListOf(promotions))
                trackEvent("viewItem", bundle)
            }
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun bannerImpressionsLandingPage(bannerName: String) {
        try {
            this.trackBanner(bannerName, true)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * The Criteo basket call has its own try block, so a failure there does not stop the Firebase
     * and Adjust events below.
     */
    override fun beginCheckout(cart: CartModel) {
        try {
            this.criteoTracking?.basket(cart)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }

        try {
            // Categories come from the session bag lookup. A product without a match adds an empty
            // string to the list.
            val productsCategories = cart.items.map {
                getItemCategoriesUri(it.productId.toString())
            } as ArrayList
            val products = makeArrayOfBundleFromProducts(cart, categories = productsCategories)
            val bundle = Bundle()
            bundle.putString(checkNullabelParamTag("screenName"), Selector.update(ScreenSelector.CART))
            bundle.putString(checkNullabelParamTag("currency"), "BRL")

            if (cart.discountCoupon?.isNotEmpty() == true) {
                bundle.putString(checkNullabelParamTag("coupon"), cart.discountCoupon ?: "")
            }
            bundle.putParcelableArrayList(checkNullabelParamTag("items"), products)

            // Logged directly to Firebase, and only when TrackingEvents maps begin_checkout.
            TrackingEvents().getKeyEvent("begin_checkout")?.let { key ->
                firebaseAnalytics?.logEvent(key, bundle)
            }

            // The price uses the subtotal, not the total, formatted with two decimals in the
            // default locale. For example, 199.9 becomes "199.90" or "199,90". Each product id is
            // wrapped in double quotes before the list is turned into text.
            adjustBeginCheckout(
                price = String.format("%.2f", cart.totalizers?.subtotalValue),
                contentId = cart.items.map { "\"${it.productId}\"" }
            )
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * Any UTM value may be null. trackEvent drops null values after mapping the keys.
     */
    override fun campaign(utmSource: String?, utmCampaign: String?, utmMedium: String?) {
        try {
            val bundle = Bundle().apply {
                putString("utm_source", utmSource)
                putString("utm_campaign", utmCampaign)
                putString("utm_medium", utmMedium)
            }

            trackEvent("campaign_details", bundle)

        } catch (ex: Exception) {
            TrackingError.send(ex)
        }

    }

    /**
     * These view helpers go through screenView with no keyword or sku, so they also update
     * ScreenName.mostRecentScreen.
     */
    override fun ceaevcActivationView() {
        screenView("coe_app_activate", null, null)
    }

    override fun ceaevcOptinView() {
        screenView("coe_app_optin", null, null)
    }

    override fun ceaevcRegisterView() {
        screenView("coe_app_register", null, null)
    }

    /**
     * Returns the key mapped by TrackingParams, or the tag itself when there is no mapping. Unlike
     * trackEvent, an unmapped key is kept here, so "seller_type" stays "seller_type" if
     * TrackingParams has no entry for it.
     */
    fun checkNullabelParamTag(tag: String): String {
        val params = TrackingParams()
        var keyParam = tag
        params.getKeyParam(tag)?.let {
            keyParam = it
        }

        return keyParam
    }

    /**
     * Items use the legacy DIMENSION keys, and the screen name is derived from the step.
     */
    override fun checkoutProgress(cart: CartModel, step: CheckoutScreenStep, checkoutInfo: String) {
        val itens = makeArrayOfBundleFromProducts(cart, true)
        val checkoutOption = checkCheckoutOption(checkoutInfo, step)
        val screen = TrackingParams.getScreen(step)
        trackCheckout(
            screenName = screen,
            totalValue = cart.totalizers?.totalValue.orZero(),
            items = itens,
            coupon = cart.discountCoupon ?: "",
            checkoutOption = checkoutOption,
            screenStep = step
        )
    }

    /**
     * Sends only to Adjust, and only when a token exists for CONTENT_VIEW. No Firebase event is
     * logged. The model values fill the callback and partner parameters alike.
     */
    override fun contentView(model: ContentEventModel) {
        AdjustEventTokens.getTokenForEvent("CONTENT_VIEW")?.let {
            AdjustEvent(it).apply {
                addCallbackParameter("currency", "BRL")
                addCallbackParameter("price", model.value)
                addCallbackParameter("content_type", model.contentType)
                addCallbackParameter("content_id", model.contentId)
                addPartnerParameter("currency", "BRL")
                addPartnerParameter("price", model.value)
                addPartnerParameter("content_type", model.contentType)
                addPartnerParameter("content_id", model.contentId)
            }.also { adjustEvent ->
                Adjust.trackEvent(adjustEvent)
            }
        }
    }

    /**
     * Builds one cart item bundle. With isLegacyItems, the seller id, seller name, SKU and
     * availability go under DIMENSION_1, _5, _8 and _25 instead of the named keys. Seller fields
     * are written only when non-empty. Name, SKU id and variant are written only when non-null and
     * non-empty. Every key passes through checkNullabelParamTag.
     */
    override fun createProductBundle(
        item: CartItemModel,
        quantity: Int,
        categories: List<String>?,
        isLegacyItems: Boolean
    ): Bundle {
        val bundle = Bundle()

        item.seller?.let { seller ->
            if (seller.sellerId.isNotEmpty()) {
                // A "P" is appended to the seller id, so seller "1" is sent as "1P". The
                // ProductsViewModel overload sends the id unchanged.
                bundle.putString(
                    checkNullabelParamTag(if (isLegacyItems) "DIMENSION_1" else "seller_type"),
                    seller.sellerId + "P"
                )
            }

            if (seller.sellerName.isNotEmpty()) {
                bundle.putString(
                    checkNullabelParamTag(if (isLegacyItems) "DIMENSION_5" else "seller"),
                    seller.sellerName
                )
                // The seller name also fills the brand key.
                bundle.putString(checkNullabelParamTag("item_brand"), seller.sellerName)
            }
        }

        if (!item.itemId.isNullOrEmpty())
            bundle.putString(
                checkNullabelParamTag(if (isLegacyItems) "DIMENSION_8" else "item_sku"),
                item.itemId
            )

        bundle.putString(
            checkNullabelParamTag(if (isLegacyItems) "DIMENSION_25" else "availability"),
            checkAvailability(item.available)
        )
        bundle.putString(checkNullabelParamTag(TrackingParams.ITEM_ID), item.productId.toString())

        if (!item.name.isNullOrEmpty())
            bundle.putString(checkNullabelParamTag("item_name"), item.name)

        // An empty category string, produced by a null or empty list, leaves the key out.
        getItemCategory(categories).let { category ->
            if (category.isNotEmpty())
                bundle.putString(checkNullabelParamTag("item_category"), category)
        }

        bundle.putDouble(checkNullabelParamTag("price"), item.price)
        bundle.putString(checkNullabelParamTag("currency"), "BRL")

        if (!item.skuName.isNullOrEmpty())
            bundle.putString(checkNullabelParamTag("item_variant"), item.skuName)
        bundle.putLong(checkNullabelParamTag("quantity"), quantity.toLong())

        return bundle
    }

    @Deprecated(message = "Should use EventTracking event in new analytics module.")
    override fun eventTracking(isEnabled: Boolean) {
        // The category is fixed, and the action reflects whether push notifications were turned
        // on.
        val bundle = bundleOf(
            "eventCategory" to "Push notifications",
            "eventAction" to if (isEnabled) "Enabled" else "Disabled"
        )
        trackEvent("eventTracking", bundle)
    }

    @Deprecated(message = "Should use FindSize event in new analytics module.")
    override fun findSizeDimensions(product: ProductDetail) {
        // The screen name joins the product-details prefix with the product name and is then
        // normalized.
        val bundle = bundleOf(
            "screenName" to (ScreenSelector.PRODUCT_DETAILS.nameOfScreen + product.name)
                .normalizeScreenName(),
            TrackingParams.ITEM_ID to product.id
        )
        trackEvent("findSize", bundle)
    }

    override fun firstOpen() {
        try {
            // Carries no parameters, but the event name is still mapped by trackEvent.
            trackEvent("appInstall")
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    override fun itemMenuClickQrCode() {
        screenView("Qrcode_app_menu_coe", null, null)
    }

    override fun login() {
        try {
            val bundle = Bundle().apply {
                putString("signup_method", "form")
            }
            trackEvent("login", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    override fun loyaltyInfo(loyalty: Loyalty) {
        try {
            val bundle = Bundle()

            // Nothing is sent when the loyalty object has no info. Exceptions while reading it are
            // reported, not thrown.
            loyalty.info?.let { info ->
                bundle.putString("item_category", info.category)
                bundle.putString("startDate", info.startDate)
                bundle.putString("endDate", info.endDate)
                bundle.putInt("points", info.points)
                bundle.putInt("pointsToNextCategory", info.pointsToNextCategory)
                bundle.putString("nextCategory", info.nextCategory)

                trackEvent("fidelityInfo", bundle)
            }
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    override fun notificationEnabled(enabled: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("notificationEnabled", enabled)
        }
        trackEvent("notificationEnabled", bundle)
    }

    fun productClick(item: ProductsViewModel, position: Long) {
        try {
            val bundle = Bundle()

            val items = Bundle()
            items.putString(TrackingParams.ITEM_ID, item.productId.toString())
            items.putString("item_name", item.productName)
            // The index is sent as given, unlike the landing-page helpers, which add one. The
            // category name is sent as the list name.
            items.putLong("index", position)
            items.putDouble("price", item.price)

            bundle.putParcelableArrayList("items", arrayListOf(items))
            bundle.putString("items_list", item.categoryName)
            trackEvent("SELECT_CONTENT", bundle)

        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun productImpressions(
        productsList: List<ProductsViewModel>,
        category: String?,
        isSearch: Boolean = false
    ) {
        try {
            val bundle = Bundle()
            val itemsList = ArrayList<Bundle>()

            // Indices start at 0. Search results and plain lists differ only in the event name.
            productsList.forEachIndexed { index, product ->
                val items = Bundle()
                items.putString(TrackingParams.ITEM_ID, product.productId.toString())
                items.putString("item_name", product.productName)
                items.putLong("index", index.toLong())
                items.putDouble("price", product.price)

                itemsList.add(items)
            }

            // The list sits under items_list, which trackEvent keeps only if TrackingParams maps
            // that key.
            bundle.putParcelableArrayList("items_list", itemsList)
            trackEvent(if (isSearch) "view_search_results" else "viewItemList", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    @Throws(IOException::class)
    override fun purchase(cart: CartModel?) {
        // Unlike the other events, this goes through the injected Analytics module, not Firebase,
        // and is not wrapped in a try block. Categories come from the same session bag lookup used
        // by beginCheckout. The seller name fills two of the positional ProductItem arguments.
        val itemsAnalytics = cart?.items?.map {
            ProductItem(
                it.name,
                it.productId.toString(),
                getItemCategoriesUri(it.productId.toString()),
                it.additionalInfo?.categoriesIds,
                it.seller?.sellerName,
                it.price,
                it.itemId,
                it.skuName,
                it.quantity,
                it.seller?.sellerName,
                it.seller?.sellerId,
                SellerUtil.getSellerType(it.seller?.sellerId),
                it.available,
                null,
                it.index
            )
        }

        // A null cart still produces a Purchase, with null fields. Shipping date and type are
        // taken from the first item only. The zip code keeps its first five characters only when
        // it has six or more, so "01310100" becomes "01310", while a null or shorter code gives
        // "".
        val purchase = Purchase(
            screenName = ScreenName.mostRecentScreen,
            transactionId = cart?.orderId,
            value = cart?.totalizers?.totalValue,
            items = itemsAnalytics,
            affiliation = cart?.promoter?.name,
            coupon = cart?.discountCoupon,
            clickoutId = sessionManager.clickoutId,
            shipping = cart?.totalizers?.shippingValue,
            shippingDate = cart?.items?.firstOrNull()?.let { item ->
                ShippingUtils.getShippingDate(item).convertToString("yyyyMMdd")
            },
            shippingType = cart?.items?.firstOrNull()?.let { item ->
                ShippingUtils.getTransactionShippingMethods(item)
            },
            shippingZipCode = cart?.postalCode?.takeIf { it.length >= 6 }?.substring(0, 5) ?: "",
            vtexToken = sessionManager.user?.userToken
        )
        analytics.trackEvent(purchase)
    }

    fun region(event: String, location: String?, status: String) {
        try {
            val bundle = Bundle()

            if (!location.isNullOrEmpty())
                // The last four characters are removed, so "ABCDEFGH" is sent as "ABCD". A null or
                // empty location leaves the key out.
                bundle.putString("regionLocation", location.dropLast(4))
            bundle.putString("regionStatus", status)
            trackEvent(event, bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    override fun removeAllFromCart(item: CartItemModel?) {
        // Reports removal of the item's whole quantity by delegating to removeUnitFromCart.
        item?.let { this.removeUnitFromCart(it, it.quantity) }
    }

    override fun removeFromCart(item: CartItemModel?) {
        try {
            item?.let {
                // Unlike removeUnitFromCart, passes no categories and relies on the contract's
                // defaults for the other createProductBundle arguments.
                this.trackCart(
                    "removeFromCart",
                    totalItem = it.price,
                    items = arrayListOf(createProductBundle(item))
                )
            }
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    override fun removeUnitFromCart(item: CartItemModel?, quantity: Int) {
        // Uses the same category fallback as addToCart, with the given quantity. There is no try
        // block here, so exceptions raised outside trackEvent reach the caller.
        item?.let {
            val categories =
                if (item.category.isNullOrEmpty())
                    arrayListOf(getItemMasterCategory(item.productId.toString()))
                else
                    arrayListOf(item.category)

            this.trackCart(
                "removeFromCart",
                totalItem = it.price,
                items = arrayListOf(createProductBundle(it, quantity, categories))
            )
        }
    }

    @Deprecated(message = "Should use ScreenView event in new analytics module.")
    override fun screenView(
        screenName: String,
        keyword: String?,
        sku: String?,
        normalizeScreenName: Boolean,
        variant: String?
    ) {
        try {
            // An empty name changes nothing.
            if (screenName.isNotEmpty()) {
                // The recorded screen is updated for every non-empty name, normalized when asked,
                // even when it is the OTHER screen.
                ScreenName.mostRecentScreen =
                    if (normalizeScreenName) screenName.normalizeScreenName() else screenName

                // Only the event itself is skipped for the OTHER screen.
                if (ScreenName.mostRecentScreen != ScreenSelector.OTHER.nameOfScreen) {
                    val bundle = Bundle()
                    bundle.putString("screenName", ScreenName.mostRecentScreen)
                    // The keyword is added only when non-empty. The sku is always put, and a null
                    // value is later dropped by trackEvent. The variant is added only when
                    // non-null.
                    if (keyword.isNullOrEmpty().not()) bundle.putString("keyword", keyword)
                    bundle.putString("sku", sku)
                    variant?.let { bundle.putString("variant", variant) }
                    trackEvent("screen_view", bundle)
                }
            }
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }

    }

    override fun searchResults(term: String?) {
        // A null term sends nothing. Otherwise the same term goes under both search and keyword.
        if (term == null)
            return
        try {
            val bundle = Bundle().apply {
                putString("search", term)
                putString("keyword", term)
            }

            trackEvent("searchResult", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    @Deprecated(message = "Should use Share event in new analytics module.")
    override fun shareProduct(product: ProductDetail) {
        val bundle = bundleOf(
            "screenName" to (ScreenSelector.PRODUCT_DETAILS.nameOfScreen + product.name)
                .normalizeScreenName(),
            TrackingParams.ITEM_ID to product.id
        )
        trackEvent("share", bundle)
    }

    override fun signUp() {
        trackEvent("signUP")
    }

    @Deprecated(message = "Should use SkuSelected event in new analytics module.")
    override fun skuSelected(item: Item) {
        // The SKU key is mapped here with checkNullabelParamTag and then mapped again by
        // trackEvent.
        val bundle = bundleOf(
            "screenName" to (ScreenSelector.PRODUCT_DETAILS.nameOfScreen + item.productName)
                .normalizeScreenName(),
            TrackingParams.ITEM_ID to item.productId,
            checkNullabelParamTag("item_sku") to item.id,
            "item_variant" to item.name
        )
        trackEvent("skuSelected", bundle)
    }

    fun trackAccessSettings() {
        val bundle = Bundle()
        bundle.putString("screenName", "/minha-conta/configuracoes/notificacoes/ativar")
        bundle.putString("eventCategory", "minha-conta")
        bundle.putString("eventAction", "clicou")
        bundle.putString("eventLabel", "acessar-configuracoes")

        trackEvent("eventTracking", bundle)
    }

    fun trackCancelActionNotificationsSettings(isEnabled: Boolean) {
        val bundle = Bundle()
        // Enabled notifications use the deactivate path, and disabled ones use the activate path.
        val screenName = if (isEnabled)
            "/minha-conta/configuracoes/notificacoes/desativar" else
            "/minha-conta/configuracoes/notificacoes/ativar"
        bundle.putString("screenName", screenName)
        bundle.putString("eventCategory", "minha-conta")
        bundle.putString("eventAction", "clicou")
        bundle.putString("eventLabel", "cancelar")

        trackEvent("eventTracking", bundle)
    }

    fun trackCeaPayAutoImportEvent(label: String, action: String = "clicou") {
        val bundle = Bundle()
        // The screen name comes from mostRecentScreen, so it reflects the last screenView call.
        bundle.putString("screenName", ScreenName.mostRecentScreen)
        bundle.putString("eventCategory", "cea-pay")
        bundle.putString("eventAction", action)
        bundle.putString("eventLabel", label)

        trackEvent("eventTracking", bundle)
    }

    fun trackCeaPayBannerEvent(label: String) {
        val bundle = Bundle()
        bundle.putString("screenName", ScreenName.mostRecentScreen)
        bundle.putString("eventCategory", "cea-pay")
        bundle.putString("eventAction", "clicou")
        bundle.putString("eventLabel", label)

        trackEvent("eventTracking", bundle)
    }

    fun trackCeaPayDialogEvent(label: String) {
        val bundle = Bundle()
        bundle.putString("screenName", ScreenName.mostRecentScreen)
        bundle.putString("eventCategory", "modal-cea-pay")
        bundle.putString("eventAction", "clicou")
        bundle.putString("eventLabel", label)

        trackEvent("eventTracking", bundle)
    }

    fun trackClick(elementValue: String) {
        try {
            val bundle = Bundle().apply {
                // The screen name is the last one recorded by screenView.
                putString("screenName", ScreenName.mostRecentScreen)
                putString("element_value", elementValue)
            }
            trackEvent("click", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun trackContinueUpdateNotifications() {
        val bundle = Bundle()
        bundle.putString("screenName", "/minha-conta/configuracoes/notificacoes/desativar")
        bundle.putString("eventCategory", "minha-conta")
        bundle.putString("eventAction", "clicou")
        bundle.putString("eventLabel", "continuar")

        trackEvent("eventTracking", bundle)
    }

    fun trackDeleteUser(label: String) {
        try {
            val bundle = Bundle()
            bundle.putString("screenName", "/minha-conta/configuracoes/solicitacao-de-exclusao")
            bundle.putString("eventCategory", "minha-conta")
            bundle.putString("eventAction", "clicou")
            bundle.putString("eventLabel", label)

            trackEvent("eventTracking", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    // Maps the event name and parameter keys through TrackingEvents/TrackingParams; keys without a mapping are dropped.
    fun trackEvent(event: String, bundle: Bundle? = null, ignoreReplaceKeyParam: Boolean = false) {
        try {
            var keyEvent: String? = event
            if (!ignoreReplaceKeyParam) {
                // When TrackingEvents has no key for the event, keyEvent becomes null and nothing
                // is logged.
                keyEvent = TrackingEvents().getKeyEvent(event)
            }
            keyEvent?.let { key ->
                val mappedBundle = bundle?.let { bundleOriginal ->
                    Bundle().apply {
                        // Each top-level key is mapped. Unmapped keys and null values are dropped.
                        bundleOriginal.keySet()?.forEach { keyParam ->
                            val value = bundleOriginal.get(keyParam)
                            TrackingParams().getKeyParam(keyParam)?.let { key ->
                                if (value != null) {
                                    // For lists, only Bundle elements survive, each rebuilt with
                                    // mapped inner keys, and other element types are dropped. An
                                    // items list of two bundles therefore keeps both, minus any
                                    // unmapped or null fields.
                                    if (value is ArrayList<*>) {
                                        val listBundle = arrayListOf<Any>()
                                        value.forEach {
                                            if (it is Bundle) {
                                                val bundleItem = Bundle()
                                                it.keySet().forEach { keyItem ->
                                                    val valueItem = it.get(keyItem)
                                                    TrackingParams().getKeyParam(keyItem)
                                                        ?.let { key ->
                                                            if (valueItem != null) {
                                                                bundleItem.putAny(
                                                                    key,
                                                                    valueItem
                                                                )
                                                            }
                                                        }
                                                }
                                                listBundle.add(bundleItem)
                                            }
                                        }
                                        this.putAny(key, listBundle)
                                    } else if (value is Bundle) {
                                        value.keySet()?.forEach { keyItem ->
                                            val item = value.get(keyItem)
                                            TrackingParams().getKeyParam(keyItem)?.let { key ->
                                                if (item != null)
                                                    this.putAny(key, item)
                                            }
                                        }
                                    } else {
                                        this.putAny(key, value)
                                    }
                                }
                            }
                        }
                    }
                }
                // mappedBundle is null when no bundle was given, so the event is logged without
                // parameters.
                firebaseAnalytics?.logEvent(key, mappedBundle)
            }
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun trackFillCheckoutField(field: FillCheckoutItemField) {
        // The field's trackValue identifies which checkout field was filled.
        val bundle = bundleOf("screenName" to ScreenName.mostRecentScreen)
        bundle.putString("field", field.trackValue)
        trackEvent("fill_checkout_fields", bundle)
    }

    fun trackItemsWebLive(itensLive: List<CartItemModel>?, itensApp: List<CartItemModel>) {
        // excludeIf is given an itemId comparison between live items and app items. Each remaining
        // live item is reported as add_to_cart, attributed to the web-live screen. A null live
        // list sends nothing.
        val products = itensLive?.excludeIf(itensApp) { itemLive, itemApp ->
            itemLive.itemId == itemApp.itemId
        }
        products?.forEach { item ->
            addToCart(item, isWebLive = true)
        }
    }

    fun trackLandingPageProductsSelectContent(
        position: Long,
        title: String?,
        bannerMapper: BannerMapper
    ) {
        val bundle = Bundle().apply {
            putString("screenName", ScreenName.mostRecentScreen)
        }
        val bundlesList = arrayListOf<Bundle>()
        // The single item comes from getProductBundle, so its index is position plus one. The
        // title is written under both list keys.
        bundlesList.add(getProductBundle(position, bannerMapper))
        bundle.putParcelableArrayList("items", bundlesList)
        bundle.putString("items_list", title)
        bundle.putString("items_list_name", title)
        trackEvent("SELECT_CONTENT", bundle)
    }

    fun trackLandingPageProductsSelectItem(
        position: Long, title: String?, bannerMapper: BannerMapper
    ) {
        val bundle = Bundle().apply {
            putString("screenName", ScreenName.mostRecentScreen)
        }
        val bundlesList = arrayListOf<Bundle>()
        // Same bundle as the SELECT_CONTENT helper, sent as SELECT_ITEM.
        bundlesList.add(getProductBundle(position, bannerMapper))
        bundle.putParcelableArrayList("items", bundlesList)
        bundle.putString("items_list_name", title)
        bundle.putString("items_list", title)
        trackEvent("SELECT_ITEM", bundle)
    }

    fun trackLandingPageProductsViewItemListEvent(title: String?, banners: List<BannerMapper>) {
        val bundle = Bundle().apply {
            putString("screenName", ScreenName.mostRecentScreen)
        }
        val bundlesList = arrayListOf<Bundle>()
        // Each banner's index is its list position plus one.
        banners.forEachIndexed { index, bannerMapper ->
            bundlesList.add(getProductBundle(index.toLong(), bannerMapper))
        }
        bundle.putParcelableArrayList("items", bundlesList)
        bundle.putString("items_list_name", title)
        bundle.putString("items_list", title)
        trackEvent("viewItemList", bundle)
    }

    fun trackMenuBar(category: String, action: String, label: String, addScreenName: Boolean = false) {
        try {
            val bundle = Bundle()
            // The screen name is included only when addScreenName is true.
            if (addScreenName)
                bundle.putString("screenName", ScreenName.mostRecentScreen)
            bundle.putString("eventCategory", category)
            bundle.putString("eventAction", action)
            bundle.putString("eventLabel", label)
            trackEvent("eventTracking", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun trackMenuTitleBuyClick() {
        try {
            trackEvent("MENU_BUY_CLICK")
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * The default screen name is read from mostRecentScreen at call time.
     */
    fun trackNavBar(category: String, action: String, label: String, screenName: String? = ScreenName.mostRecentScreen) {
        try {
            val bundle = Bundle().apply {
                putString("eventCategory", category)
                putString("eventAction", action)
                putString("eventLabel", label)
                putString("screenName", screenName)
            }
            trackEvent("eventTracking", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun trackNotificationsSettingsToggle(isEnabled: Boolean) {
        val bundle = Bundle()
        bundle.putString("screenName", "/minha-conta/configuracoes/notificacoes")
        bundle.putString("eventCategory", "minha-conta")
        bundle.putString("eventAction", "clicou")
        bundle.putString(
            "eventLabel",
            if (isEnabled) "ativar-notificacoes" else "desativar-notificacoes"
        )

        trackEvent("eventTracking", bundle)
    }

    fun trackPaymentMethodsEvent(action: String, category: String, label: String) {
        val bundle = Bundle()
        bundle.putString("screenName", ScreenName.mostRecentScreen)
        bundle.putString("eventCategory", category)
        bundle.putString("eventAction", action)
        bundle.putString("eventLabel", label)

        trackEvent("eventTracking", bundle)
    }

    fun trackPickUpInPointScreenView(fromWhere: PickUpInPointFromWhere, productName: String, nomeOfScreen: String) {
        val bundle = Bundle()
        // The screen path depends on whether the flow started from the cart or the product page,
        // and it is normalized afterwards.
        val screenName = when (fromWhere) {
            is PickUpInPointFromWhere.FromCart -> "/sacola/checkout/$nomeOfScreen"
            is PickUpInPointFromWhere.FromPdp -> "/produto/$productName/$nomeOfScreen"
        }.normalizeScreenName()
        bundle.putString("screenName", screenName)

        trackEvent("screen_view", bundle)
    }

    fun trackPixButtton(textButton: String) {
        try {
            val bundle = Bundle()
            bundle.putString("screenName", ScreenSelector.CHECKOUT_PIX.nameOfScreen)
            bundle.putString("text", textButton)
            trackEvent("PIX_BUTTON", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun trackPixExpired() {
        try {
            val bundle = Bundle()
            bundle.putString("screenName", ScreenSelector.CHECKOUT_PIX.nameOfScreen)
            trackEvent("PIX_EXPIRED", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun trackPixNotProcessed() {
        try {
            val bundle = Bundle()
            bundle.putString("screenName", ScreenSelector.CHECKOUT_PIX.nameOfScreen)
            trackEvent("PIX_NOT_PROCESSED", bundle)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    fun trackPixUnablePaymentUnableToComplete(error: String) {
        // Sends the error text to TrackingError only. No analytics event is logged.
        TrackingError.send(error)
    }

    /**
     * A campaign event is sent only when the intent has extras and at least one of the three UTM
     * values is present. The campaign value falls back to a second extras key when the first is
     * absent.
     */
    fun trackPossibleCampaign(intent: Intent) {
        val extras = intent.extras
        extras?.let { extraBundle ->
            val utmSource = extraBundle.getString("utm_source")
            val utmCampaign =
                if (extraBundle.getString("utm_campaign") != null)
                    extraBundle.getString("utm_campaign")
                else
                    extraBundle.getString("utm_campaing")
            val utmMedium = extraBundle.getString("utm_medium")
            if (utmSource != null || utmCampaign != null || utmMedium != null)
                this@TrackingUtils.campaign(utmSource, utmCampaign, utmMedium)
        }
    }

    fun trackScreenViewNotificationsDialog(areNotificationsEnabled: Boolean) {
        // Goes through screenView, so it also updates mostRecentScreen.
        screenView(
            if (areNotificationsEnabled)
                "/minha-conta/configuracoes/notificacoes/desativar"
            else
                "/minha-conta/configuracoes/notificacoes/ativar"
        )
    }

    @Deprecated(message = "Should use ShowcaseAnalytics.orderList instead.")
    fun trackShowcaseOrder(name: String) {
        val bundle = Bundle()
        bundle.putString("screenName", ScreenName.mostRecentScreen)
        // Uses the companion constants for the category and action.
        bundle.putString("eventCategory", PRODUCT_LIST)
        bundle.putString("eventAction", ORDERED)
        bundle.putString("eventLabel", name)

        trackEvent("SHOWCASE_ORDER_LIST", bundle)
    }

    override fun tutorialBegin() {
        trackEvent("tutorialBegin")
    }

    override fun tutorialComplete() {
        trackEvent("tutorialComplete")
    }

    override fun viewCart(result: CartModel) {

        // Items use the current key names without categories. The total comes through orZero.
        val products = makeArrayOfBundleFromProducts(result)

        this.trackCart(
            "VIEW_CART",
            totalItem = result.totalizers?.totalValue.orZero(),
            items = products
        )
    }

    @Deprecated(message = "Should use ViewItem event in new analytics module.")
    override fun viewItem(productDetail: ProductDetail, item: Item?, dimensions: Dimension?) {
        try {
            // The Criteo call has its own try block, so its failure does not stop the Firebase
            // events.
            try {
                this.criteoTracking?.viewProduct(productDetail, item)
            } catch (ex: Exception) {
                TrackingError.send(ex)
            }

            val screenName =
                ScreenSelector.PRODUCT_DETAILS.nameOfScreen + (productDetail.name ?: "-")

            val bundle = Bundle()
            // The price falls back from the selected item to the first available item, then to
            // 0.0.
            bundle.putDouble(
                "price",
                item?.priceItem ?: productDetail.firstAvailableItem()?.priceItem ?: 0.0
            )
            bundle.putString("DIMENSION_5", productDetail.seller.sellerName)

            if (dimensions != null) {
                // Joins the names of variations that are neither unavailable nor invalid with "-",
                // for example "S-M".
                bundle.putString(
                    "DIMENSION_26",
                    dimensions.variations.filter { !it.isUnavailable && !it.isInvalid }
                        .joinToString(separator = "-") { it.name }
                )
            }
            productDetail.availability?.tax?.let { bundle.putString("DIMENSION_27", it) }

            if (!productDetail.name.isNullOrEmpty())
                bundle.putString("item_name", productDetail.name)
            bundle.putString(TrackingParams.ITEM_ID, productDetail.id)

            // The product bundle becomes the single element of the items list, and trackEvent maps
            // its inner keys.
            val viewItemBundle = Bundle().apply {
                putString(checkNullabelParamTag("currency"), "BRL")
                putParcelableArrayList(
                    checkNullabelParamTag("items"),
                    arrayListOf<Bundle>(bundle)
                )
            }
            trackEvent("viewItem", viewItemBundle)

            // Runs after viewItem, so the viewItem event is logged before mostRecentScreen changes
            // to this product's screen.
            screenView(screenName, null, productDetail.id)
        } catch (ex: Exception) {
            TrackingError.send(ex)
        }
    }

    /**
     * Overload for list products. Availability is always the available text, the seller id is sent
     * without a suffix, and no SKU, variant or currency is written.
     */
    override fun createProductBundle(
        item: ProductsViewModel,
        quantity: Int,
        categories: List<String>?,
        isLegacyItems: Boolean
    ): Bundle {
        val bundle = Bundle()

        item.seller?.let { seller ->
            if (seller.sellerId.isNotEmpty()) {
                bundle.putString(
                    checkNullabelParamTag(if (isLegacyItems) "DIMENSION_1" else "seller_type"),
                    seller.sellerId
                )
            }

            if (seller.sellerName.isNotEmpty()) {
                bundle.putString(
                    checkNullabelParamTag(if (isLegacyItems) "DIMENSION_5" else "seller"),
                    seller.sellerName
                )
                bundle.putString(checkNullabelParamTag("item_brand"), seller.sellerName)
            }
        }

        bundle.putString(
            checkNullabelParamTag(if (isLegacyItems) "DIMENSION_25" else "availability"),
            checkAvailability(true)
        )
        bundle.putString(checkNullabelParamTag(TrackingParams.ITEM_ID), item.productId.toString())

        if (!item.productName.isNullOrEmpty())
            bundle.putString(checkNullabelParamTag("item_name"), item.productName)

        getItemCategory(categories).let { category ->
            if (category.isNotEmpty())
                bundle.putString(checkNullabelParamTag("item_category"), category)
        }

        bundle.putDouble(checkNullabelParamTag("price"), item.price)
        bundle.putLong(checkNullabelParamTag("quantity"), quantity.toLong())
        return bundle
    }
}
