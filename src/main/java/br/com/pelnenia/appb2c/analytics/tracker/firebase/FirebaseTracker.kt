/*
 * Translates the app's analytics event objects into Firebase Analytics calls. Each Tracker
 * override builds a Bundle of string keys from its event and passes it to
 * firebaseAnalytics.logEvent under a fixed event name. Most overrides wrap their work in
 * runCatchingError with a label naming the event. addToCart and purchase have no wrapper at their
 * top level, but purchase delegates to two senders that each wrap themselves. Product lists go
 * through toBundleArrayList and toBundle, and money goes through rounded, so every item bundle has
 * one shape and two-decimal amounts. Wishlist additions and purchases are each logged under two
 * event names, and purchases pass validatePurchase before each send.
 */
package br.com.pelnenia.appb2c.analytics.tracker.firebase

import android.os.Bundle
import androidx.core.os.bundleOf
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.AddToCart
import br.com.pelnenia.appb2c.analytics.event.AddToWishlist
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.event.Click
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.event.FindSize
import br.com.pelnenia.appb2c.analytics.event.OrderList
import br.com.pelnenia.appb2c.analytics.event.Purchase
import br.com.pelnenia.appb2c.analytics.event.RetireNaLoja
import br.com.pelnenia.appb2c.analytics.event.ScreenOpenType
import br.com.pelnenia.appb2c.analytics.event.ScreenView
import br.com.pelnenia.appb2c.analytics.event.Search
import br.com.pelnenia.appb2c.analytics.event.SelectContent
import br.com.pelnenia.appb2c.analytics.event.SelectItem
import br.com.pelnenia.appb2c.analytics.event.Share
import br.com.pelnenia.appb2c.analytics.event.ShippingCalculated
import br.com.pelnenia.appb2c.analytics.event.SkuSelected
import br.com.pelnenia.appb2c.analytics.event.ViewItem
import br.com.pelnenia.appb2c.analytics.event.ViewItemList
import br.com.pelnenia.appb2c.analytics.extension.normalizeForEvent
import br.com.pelnenia.appb2c.analytics.extension.put
import br.com.pelnenia.appb2c.analytics.model.ProductItem
import br.com.pelnenia.appb2c.analytics.util.EventValidationException
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The FirebaseAnalytics instance is supplied by the caller, and every event in this class is
 * logged through it.
 */
class FirebaseTracker constructor(val firebaseAnalytics: FirebaseAnalytics) : Tracker {

    /**
     * Reports which backend this Tracker feeds, so callers holding several trackers can tell them
     * apart.
     */
    override val type: Tracker.Type = Tracker.Type.FIREBASE

    override fun addToCart(addToCart: AddToCart) {
        // Unlike most overrides here, this body is not wrapped in runCatchingError, so anything
        // thrown while building or logging the bundle reaches the caller.
        val params = Bundle().apply {
            val bundleArrayList = addToCart.items.toBundleArrayList()
            putString("currency", addToCart.currency)
            putParcelableArrayList("items", bundleArrayList)
            // A null value omits the key entirely rather than sending 0. A value of 19.999 is sent
            // as 20.0.
            addToCart.value?.let { putDouble("value", it.rounded()) }
            putString("screenName", addToCart.screenName)
        }

        firebaseAnalytics.logEvent("add_to_cart", params)
    }

    override fun addToWishlist(wishlist: AddToWishlist) {
        // Both sends share one runCatchingError block and run in order, so anything thrown by the
        // first send stops the second.
        runCatchingError("AddToWishlist") {
            sendFirebaseAddToWishlist(wishlist)
            sendCeaAddToWishlist(wishlist)
        }
    }

    override fun appError(e: AppError) {
        runCatchingError("AppError") {
            val params = bundleOf(
                "description" to e.description,
                "screenName" to e.screenName
            ).apply {
                // A blank status code is left out of the bundle instead of being sent as an empty
                // string.
                if (e.statusCode.isNotBlank()) {
                    putString("statusCode", e.statusCode)
                }
                // The endpoint is sent only when it is both non-null and non-blank.
                e.endpoint?.let {
                    if (it.isNotBlank()) {
                        putString("endpoint", it)
                    }
                }
            }
            firebaseAnalytics.logEvent("app_error", params)
        }
    }

    override fun click(click: Click) {
        runCatchingError("Click") {
            firebaseAnalytics.logEvent(
                "click",
                bundleOf(
                    "screenName" to click.screenName,
                    "element_value" to click.elementValue.normalizeForEvent()
                ).apply {
                    val couponName = click.couponName
                    if (couponName != null) {
                        putString("coupon_name", couponName)
                    }
                }
            )
        }
    }

    override fun eventTracking(tracking: EventTracking) {
        runCatchingError("EventTracking") {
            firebaseAnalytics.logEvent(
                "eventTracking",
                bundleOf(
                    "eventCategory" to tracking.eventCategory,
                    "eventAction" to tracking.eventAction,
                    "eventLabel" to tracking.eventLabel,
                    "screenName" to tracking.screenName
                ).apply {
                    // CD49 is added only when present; otherwise the key is absent from the event.
                    tracking.cd49?.let { putString("CD49", it) }
                }
            )
        }
    }

    override fun findSize(size: FindSize) {
        runCatchingError("FindSize") {
            firebaseAnalytics.logEvent(
                "findSize",
                bundleOf(
                    "item_id" to size.productId,
                    "screenName" to size.screenName
                )
            )
        }
    }

    override fun orderList(list: OrderList) {
        runCatchingError("OrderList") {
            firebaseAnalytics.logEvent(
                "eventTracking",
                bundleOf(
                    "eventCategory" to list.eventCategory,
                    "eventAction" to list.eventAction,
                    "eventLabel" to list.eventLabel,
                    "screenName" to list.screenName
                )
            )
        }
    }

    override fun purchase(purchase: Purchase) {
        // Each sender validates the purchase on its own. One Purchase can therefore yield both a
        // "purchase" and an "ecommerce_purchase" event.
        sendFirebasePurchase(purchase)
        sendGauPurchase(purchase)
    }

    override fun retireNaLoja(loja: RetireNaLoja) {
        runCatchingError("RetireNaLoja") {
            firebaseAnalytics.logEvent(
                "retireNaLoja",
                bundleOf(
                    "item_id" to loja.productId,
                    "screenName" to loja.screenName
                )
            )
        }
    }

    override fun screenOpenType(type: ScreenOpenType) {
        runCatchingError("ScreenOpenType") {
            firebaseAnalytics.logEvent(
                "screen_open_type",
                bundleOf("url" to type.url, "type" to type.type)
            )
        }
    }

    override fun screenView(view: ScreenView) {
        runCatchingError("ScreenView") {
            // The most recent screen is recorded before the OTHER check, so even screens that are
            // not logged become the current screen.
            ScreenName.mostRecentScreen = view.screenName
            // Screens whose name matches ScreenSelector.OTHER return early from the lambda, so no
            // screenView event is logged for them.
            if (view.screenName == ScreenSelector.OTHER.nameOfScreen) return@runCatchingError
            firebaseAnalytics.logEvent(
                "screenView",
                bundleOf("screenName" to view.screenName)
            )
        }
    }

    override fun search(search: Search) {
        runCatchingError("Search") {
            // The same searched string is sent under both the "search" and "keyword" keys.
            firebaseAnalytics.logEvent(
                "search",
                bundleOf(
                    "search" to search.searchedString,
                    "keyword" to search.searchedString
                )
            )
        }
    }

    /**
     * The expression body returns whatever runCatchingError returns. A SelectContent that is
     * neither Product nor Type logs nothing.
     */
    override fun selectContent(content: SelectContent) = runCatchingError("SelectContent") {
        if (content is SelectContent.Product) selectContentProduct(content)
        else if (content is SelectContent.Type) selectContentType(content)
    }

    override fun selectItem(item: SelectItem) {
        runCatchingError("SelectItem") {
            val bundleArrayList = item.items.toBundleArrayList()

            val params = Bundle().apply {
                putString("screenName", item.screenName)
                putParcelableArrayList("items", bundleArrayList)
                putString("item_list_name", item.itemListName)
                // item_list_id is optional, while item_list_name is always written, even when it
                // is null.
                item.itemListId?.let { putString("item_list_id", it) }
            }

            firebaseAnalytics.logEvent("select_item", params)
        }
    }

    override fun share(share: Share) {
        runCatchingError("Share") {
            firebaseAnalytics.logEvent(
                "share",
                bundleOf(
                    "item_id" to share.productId,
                    "screenName" to share.screenName
                )
            )
        }
    }

    override fun shippingCalculated(calculated: ShippingCalculated) {
        runCatchingError("ShippingCalculated") {
            firebaseAnalytics.logEvent(
                "shippingCalculated",
                bundleOf(
                    "item_id" to calculated.productId,
                    "value" to calculated.value,
                    "screenName" to calculated.screenName,
                    "seller_type" to calculated.sellerType,
                    "time" to calculated.time
                )
            )
        }
    }

    override fun skuSelected(selected: SkuSelected) {
        runCatchingError("SkuSelected") {
            firebaseAnalytics.logEvent(
                "skuSelected",
                bundleOf(
                    "item_id" to selected.productId,
                    "item_variant" to selected.itemVariant,
                    "screenName" to selected.screenName,
                    "item_sku" to selected.itemId
                )
            )
        }
    }

    override fun viewItem(item: ViewItem) {
        runCatchingError("ViewItem") {
            val bundle = Bundle().apply {
                putString("currency", item.currency)
                // Here "items" holds a single nested Bundle, whereas addToCart and selectItem put
                // an ArrayList of bundles under the same key.
                putBundle("items", item.item.toBundle())
                item.value?.let { putDouble("value", it.rounded()) }
                putString("screenName", item.screenName)
            }

            firebaseAnalytics.logEvent("view_item", bundle)
        }
    }

    override fun viewItemList(list: ViewItemList) {
        runCatchingError("ViewItemList") {
            val itemListNameBundle = list.itemListName

            val params = Bundle().apply {
                putString("screenName", list.screenName)
                putParcelableArrayList("items", list.items.toBundleArrayList())
                putString("item_list_name", itemListNameBundle)
                // The list name is written twice under two keys, so the event carries it both as
                // item_list_name and as item_list.
                putString("item_list", itemListNameBundle)//same information as item_list_name
                // The position is written only when known; a null leaves the key out rather than
                // sending 0.
                list.itemListPosition?.let { putInt("item_list_position", it) }
            }

            firebaseAnalytics.logEvent("view_item_list", params)
        }
    }

    private fun selectContentProduct(product: SelectContent.Product) {
        val bundleArrayList = product.items.toBundleArrayList()
        val params = bundleOf(
            "items" to bundleArrayList,
            "screenName" to product.screenName,
            "item_list" to product.itemListName
        )
        firebaseAnalytics.logEvent("select_content", params)
    }

    private fun selectContentType(type: SelectContent.Type) {
        val params = Bundle().apply {
            // Uses the project's Bundle put extension instead of the typed putString calls used
            // elsewhere in this class.
            put("content_type", type.contentType)
            type.contentId?.let { put("content_id", it) }
        }
        firebaseAnalytics.logEvent("select_content", params)
    }

    private fun sendCeaAddToWishlist(wishlist: AddToWishlist) {
        // Logs under the name "AddToWishlist" with only the product id and screen, alongside the
        // richer add_to_wishlist event sent just before it.
        firebaseAnalytics.logEvent(
            "AddToWishlist",
            bundleOf(
                "item_id" to wishlist.productId,
                "screenName" to wishlist.screenName
            )
        )
    }

    private fun sendFirebaseAddToWishlist(wishlist: AddToWishlist) {
        val params = Bundle().apply {
            putString("currency", wishlist.currency)
            // A wishlist entry carries one item, so it is sent as a single nested Bundle.
            putBundle("items", wishlist.item.toBundle())
            wishlist.value?.let { putDouble("value", it.rounded()) }
            putString("screenName", wishlist.screenName)
        }
        firebaseAnalytics.logEvent("add_to_wishlist", params)
    }

    private fun sendFirebasePurchase(purchase: Purchase) {
        runCatchingError("purchase") {
            // Validation runs first, so an invalid purchase stops here and nothing is logged under
            // "purchase".
            validatePurchase(purchase)

            // After validatePurchase passes, items, transactionId and value are known to be
            // non-null and non-empty, so these requireNotNull calls mainly narrow the types.
            val bundleArrayList = requireNotNull(purchase.items?.toBundleArrayList())
            val params = bundleOf(
                "transaction_id" to requireNotNull(purchase.transactionId),
                "currency" to purchase.currency,
                "value" to requireNotNull(purchase.value).rounded(),
                "items" to bundleArrayList,
                "screenName" to purchase.screenName
            ).apply {
                purchase.affiliation?.let { putString("affiliation", it) }
                // Shipping is rounded like the other amounts, but only when present; a null
                // shipping sends no key.
                purchase.shipping?.let { putDouble("shipping", it.rounded()) }
                purchase.coupon?.let { putString("coupon", it) }
                purchase.clickoutId?.let { putString("clickoutID", it) }
                purchase.shippingDate?.let { putString("shipping_date", it) }
                purchase.shippingType?.let { putString("shipping_type", it) }
                purchase.shippingZipCode?.let { putString("shipping_zip_code", it) }
            }
            firebaseAnalytics.logEvent("purchase", params)
        }
    }

    /**
     * Same purchase data, with the shipping details sent as dimension parameters.
     * */
    private fun sendGauPurchase(purchase: Purchase) {
        // The validation here is separate from the one in sendFirebasePurchase, because each
        // sender runs in its own runCatchingError block with its own label.
        runCatchingError("ecommerce_purchase") {
            validatePurchase(purchase)

            val bundleArrayList = requireNotNull(purchase.items?.toBundleArrayList())
            val params = bundleOf(
                "transaction_id" to requireNotNull(purchase.transactionId),
                "currency" to purchase.currency,
                "value" to requireNotNull(purchase.value).rounded(),
                "items" to bundleArrayList,
                "screenName" to purchase.screenName
            ).apply {
                purchase.affiliation?.let { putString("affiliation", it) }
                purchase.shipping?.let { putDouble("shipping", it.rounded()) }
                purchase.coupon?.let { putString("coupon", it) }
                purchase.clickoutId?.let { putString("clickoutID", it) }
                // The shipping date, type and zip code go to dimension9, dimension10 and
                // dimension11 instead of the shipping_* keys used by the "purchase" event.
                purchase.shippingDate?.let { putString("dimension9", it) }
                purchase.shippingType?.let { putString("dimension10", it) }
                purchase.shippingZipCode?.let { putString("dimension11", it) }
            }
            firebaseAnalytics.logEvent("ecommerce_purchase", params)
        }
    }

    private fun ProductItem.toBundle() = Bundle().apply {
        // item_id and item_name are put even when null, while the optional attributes that follow
        // are added only when present.
        putString("item_id", productId)
        putString("item_name", productName)
        category?.let { putString("item_category", it) }
        brand?.let { putString("item_brand", it) }
        variant?.let { putString("item_variant", it) }
        price?.let { putDouble("price", it.rounded()) }
        quantity?.let { putInt("quantity", it) }
        index?.let { putInt("index", it) }
        // When a seller is present it is written twice, as "seller" and as "dimension5".
        seller?.let {
            putString("seller", it)
            putString("dimension5", it)
        }
        // A missing seller type falls back to NO_SELLER, so seller_type and dimension1 appear on
        // every item bundle.
        val sellerTypeValue = sellerType ?: NO_SELLER
        putString("seller_type", sellerTypeValue)
        putString("dimension1", sellerTypeValue)
        sku?.let {
            putString("item_sku", it)
            putString("dimension8", it)
        }
        // availability is a Boolean, so both availability keys are always written with one of the
        // two fixed strings.
        val availabilityValue = if (availability) AVAILABLE else UNAVAILABLE
        putString("availability", availabilityValue)
        putString("dimension25", availabilityValue)
        availabilityTax?.let {
            putDouble("dimension27", it.toDouble())
        }
    }

    /**
     * Keeps the order of the source list. An empty list yields an empty ArrayList, which is still
     * put into the event.
     */
    private fun List<ProductItem>.toBundleArrayList(): ArrayList<Bundle> {
        val bundleArrayList = arrayListOf<Bundle>()
        this.forEach {
            bundleArrayList.add(it.toBundle())
        }
        return bundleArrayList
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, and HALF_EVEN rounds
     * ties to the even digit. So 2.675 becomes 2.68, 2.665 becomes 2.66, and 10.125 becomes 10.12.
     */
    private fun Double.rounded() = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_EVEN).toDouble()

    /**
     * Purchase params can't be null, empty, negative or zero
     * */
    private fun validatePurchase(purchase: Purchase) {
        val invalidParams = mutableListOf<String>()
        // A null value is treated as 0.0 and so counts as invalid, just like zero or a negative
        // amount.
        if ((purchase.value ?: 0.0) <= 0.0) invalidParams.add("value")
        if (purchase.transactionId.isNullOrEmpty()) invalidParams.add("transaction_id")
        // Item checks run only when the list is non-empty; an empty or null list adds just
        // "items".
        if (purchase.items.isNullOrEmpty()) invalidParams.add("items")
        else {
            for (item in purchase.items) {
                // An empty sku is reported under the name "item_id". Each failing item appends its
                // own entry, so two items without a price add "price" twice.
                if (item.sku.isNullOrEmpty()) invalidParams.add("item_id")
                if (item.productName.isNullOrEmpty()) invalidParams.add("item_name")
                // Price and quantity follow the same rule as the total: null counts as zero, and
                // zero or negative is rejected.
                if ((item.price ?: 0.0) <= 0.0) invalidParams.add("price")
                if ((item.quantity ?: 0) <= 0) invalidParams.add("quantity")
            }
        }
        // Every failing field is collected before throwing, so one exception lists all problems at
        // once.
        if (invalidParams.isNotEmpty()) throw EventValidationException(invalidParams)
    }

    companion object {
        /**
         * These constants are the fixed strings written for availability and for a missing seller
         * type in each item bundle.
         */
        private const val AVAILABLE = "disponivel"
        private const val UNAVAILABLE = "indisponivel"
        private const val NO_SELLER = "sem_seller"
    }
}
