/*
 * Defines the per-backend tracker contract: event methods that do nothing by default, an
 * identifying Type, and a helper that reports validation failures. An implementation overrides the
 * events it forwards. It can wrap its sending code in runCatchingError, which turns an
 * EventValidationException into an AppError passed to the same tracker's appError. The companion
 * holds the event names passed to defaultLog and used as labels in those error reports.
 */
package br.com.pelnenia.appb2c.analytics

import br.com.pelnenia.appb2c.analytics.event.AddToCart
import br.com.pelnenia.appb2c.analytics.event.AddToWishlist
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.event.Click
import br.com.pelnenia.appb2c.analytics.event.CompleteRegistration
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
import br.com.pelnenia.appb2c.analytics.util.EventValidationException

/**
 * Every event method falls back to defaultLog, which does nothing. An implementation overrides
 * only the events it forwards. type is the only member it must provide.
 */
interface Tracker {
    fun addToCart(addToCart: AddToCart) = defaultLog(ADD_TO_CART)
    fun addToWishlist(addToWishlist: AddToWishlist) = defaultLog(ADD_TO_WISHLIST)
    /**
     * runCatchingError also reports through this method, so a tracker that keeps the default drops
     * validation failures too.
     */
    fun appError(appError: AppError) = defaultLog(APP_ERROR)
    fun completeRegistration(completeRegistration: CompleteRegistration) =
        defaultLog(COMPLETE_REGISTRATION)

    fun click(click: Click) = defaultLog(CLICK)
    fun eventTracking(eventTracking: EventTracking) = defaultLog(EVENT_TRACKING)
    fun findSize(findSize: FindSize) = defaultLog(FIND_SIZE)
    fun orderList(orderList: OrderList) = defaultLog(ORDER_LIST)
    fun retireNaLoja(retireNaLoja: RetireNaLoja) = defaultLog(RETIRE_NA_LOJA)
    fun screenOpenType(screenOpenType: ScreenOpenType) = defaultLog(SCREEN_OPEN_TYPE)
    fun screenView(screenView: ScreenView) = defaultLog(SCREEN_VIEW)
    fun search(search: Search) = defaultLog(SEARCH)
    fun selectContent(selectContent: SelectContent) = defaultLog(SELECT_CONTENT)
    fun selectItem(selectItem: SelectItem) = defaultLog(SELECT_ITEM)
    fun share(share: Share) = defaultLog(SHARE)
    fun shippingCalculated(shippingCalculated: ShippingCalculated) =
        defaultLog(SHIPPING_CALCULATED)

    fun skuSelected(skuSelected: SkuSelected) = defaultLog(SKU_SELECTED)
    fun viewItem(viewItem: ViewItem) = defaultLog(VIEW_ITEM)
    fun viewItemList(viewItemList: ViewItemList) = defaultLog(VIEW_ITEM_LIST)
    /**
     * Passes a literal equal to PURCHASE, the lowercase name, instead of referencing the constant.
     */
    fun purchase(purchase: Purchase) = defaultLog("purchase")
    /**
     * Identifies the backend. CeaAnalytics keys its map by constructor position, not by this
     * property, so a tracker's type is never checked against the slot it fills.
     */
    val type: Type

    /**
     * Each constant carries a tag string naming its backend.
     */
    enum class Type(val tag: String) {
        FIREBASE("FirebaseTracker"),
        ADJUST("AdjustTracker"),
        CRITEO("CriteoTracker"),
        DYNATRACE("DynatraceTracker")
    }

    /**
     * Body shared by every event method that is not overridden; it returns Unit and has no effect.
     */
    fun defaultLog(eventClassName: String) {
        // Events a tracker does not support are ignored.
    }

    /**
     * Runs block inside runCatching, so a failure while sending does not propagate to the caller.
     * eventClassName labels the report.
     */
    fun runCatchingError(eventClassName: String, block: () -> Unit) {
        runCatching {
            block()
        }.onFailure {
            // Only EventValidationException is reported; any other exception is swallowed with no
            // report.
            if (it is EventValidationException) {

                // The description comes from a new EventValidationException built from the failure
                // and the event name. If its localizedMessage is null, the fallback text names the
                // event, for example "Erro ao enviar o evento AddToCart".
                val appError = AppError(
                    screenName = ScreenName.mostRecentScreen,
                    description = EventValidationException(it, eventClassName)
                        .localizedMessage
                        ?: "Erro ao enviar o evento $eventClassName",
                    statusCode = ""
                )
                // Calls this same tracker's appError, not CeaAnalytics. The call sits in onFailure
                // outside runCatching, so an exception thrown here reaches the caller.
                appError(appError)
            }
        }
    }

    companion object {
        /**
         * Names passed to defaultLog and runCatchingError; most are spelled like the event classes
         * they label.
         */
        const val ADD_TO_CART = "AddToCart"
        const val ADD_TO_WISHLIST = "AddToWishlist"
        const val APP_ERROR = "AppError"
        const val COMPLETE_REGISTRATION = "CompleteRegistration"
        const val CLICK = "Click"
        const val EVENT_TRACKING = "EventTracking"
        const val ORDER_LIST = "OrderList"
        const val RETIRE_NA_LOJA = "RetireNaLoja"
        const val SCREEN_OPEN_TYPE = "ScreenOpenType"
        const val SCREEN_VIEW = "ScreenView"
        const val SEARCH = "Search"
        const val SELECT_CONTENT = "SelectContent"
        const val SELECT_ITEM = "SelectItem"
        const val SHARE = "Share"
        const val SHIPPING_CALCULATED = "ShippingCalculated"
        const val SKU_SELECTED = "SkuSelected"
        const val VIEW_ITEM = "ViewItem"
        const val VIEW_ITEM_LIST = "ViewItemList"

        const val FIND_SIZE = "FindSize"
        const val PURCHASE = "purchase"
        const val ECOMMERCE_PURCHASE = "ecommerce_purchase"
    }
}
