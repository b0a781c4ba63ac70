/*
 * Turns the app's registration, purchase and search events into Adjust events and passes each one
 * to Adjust.trackEvent. Each method builds an AdjustEvent from a token in AdjustEvents and
 * attaches its data as both partner and callback parameters keyed by AdjustParams. Each method
 * also runs inside runCatchingError with a label. Purchase also sets revenue and order id, and
 * flattens the item list into quoted, list-formatted strings.
 */
package br.com.pelnenia.appb2c.analytics.tracker.adjust

import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.CompleteRegistration
import br.com.pelnenia.appb2c.analytics.event.Purchase
import br.com.pelnenia.appb2c.analytics.event.Search
import br.com.pelnenia.appb2c.analytics.util.CommissionGroupUtil
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

internal class AdjustTracker : Tracker {

    override val type = Tracker.Type.ADJUST

    override fun completeRegistration(registration: CompleteRegistration) = runCatchingError("CompleteRegistration") {
        val adjustEvent = AdjustEvent(AdjustEvents.COMPLETE_REGISTRATION).apply {
            // The registration method goes out under the same key as both a partner and a callback
            // parameter.
            addPartnerParameter(AdjustParams.REGISTRATION_METHOD, registration.method)
            addCallbackParameter(AdjustParams.REGISTRATION_METHOD, registration.method)
        }

        Adjust.trackEvent(adjustEvent)
    }

    override fun purchase(purchase: Purchase) = runCatchingError("purchase") {
        val adjustEvent = AdjustEvent(AdjustEvents.PURCHASE).apply {
            // requireNotNull throws when value is null, which leaves the block before
            // Adjust.trackEvent, so no purchase is tracked without revenue.
            setRevenue(
                requireNotNull(purchase.value).toDouble(),
                purchase.currency
            )
            orderId = purchase.transactionId

            // Each product id is wrapped in quotes before List.toString, so ids 12 and 34 become
            // the string ["12", "34"]. requireNotNull also lets the next lines read items without
            // null checks.
            val contentIdItems = requireNotNull(purchase.items).map { "\"${it.productId}\"" }
            // A null price appears as "null" inside this list.
            val priceItems = purchase.items.map { "\"${it.price}\"" }
            val quantityItems = purchase.items.map { "\"${it.quantity}\"" }

            // Sums unit prices only, counting null as 0.0 and ignoring quantity: prices 10.0 and
            // null, with quantity 3, give 10.0.
            var priceAmount = 0.0
            purchase.items.forEach {
                priceAmount += it.price ?: 0.0
            }

            addPartnerParameter(AdjustParams.CONTENT_ID, contentIdItems.toString())
            addPartnerParameter(AdjustParams.PRICE, purchase.value.toDouble().toString())
            addPartnerParameter(AdjustParams.PARTNER_TRANSACTION_ID, purchase.transactionId)
            addPartnerParameter(AdjustParams.PARTNER_QUANTITY, quantityItems.toString())
            addPartnerParameter(AdjustParams.CURRENCY, purchase.currency)
            addPartnerParameter(AdjustParams.PARTNER_PRICE, priceItems.toString())
            addPartnerParameter(AdjustParams.CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
            // Only the partner parameters get the commission group and the price amount; the
            // callback parameters carry the vtex token instead.
            addPartnerParameter(AdjustParams.PARTNER_COMMISSION_GROUP, CommissionGroupUtil.getCommissionGroup(purchase.items))
            addPartnerParameter(AdjustParams.PRODUCT_PRICE_AMOUNT, priceAmount.toString())

            addCallbackParameter(AdjustParams.VTEX_ID, purchase.vtexToken)
            addCallbackParameter(AdjustParams.CONTENT_ID, contentIdItems.toString())
            addCallbackParameter(AdjustParams.PRICE, purchase.value.toDouble().toString())
            addCallbackParameter(AdjustParams.PARTNER_TRANSACTION_ID, purchase.transactionId)
            addCallbackParameter(AdjustParams.PARTNER_QUANTITY, quantityItems.toString())
            // Both currency constants resolve to the key currency, so partner and callback
            // parameters use the same name here.
            addCallbackParameter(AdjustParams.PARTNER_CURRENCY, purchase.currency)
            addCallbackParameter(AdjustParams.PARTNER_PRICE, priceItems.toString())
            addCallbackParameter(AdjustParams.CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
        }

        Adjust.trackEvent(adjustEvent)
    }

    override fun search(search: Search) = runCatchingError("Search") {
        val adjustEvent = AdjustEvent(AdjustEvents.SEARCH).apply {
            // The string template turns success into its text form, and the same value is sent for
            // both parameter kinds.
            addPartnerParameter(AdjustParams.SUCCESS, "${search.success}")
            addCallbackParameter(AdjustParams.SUCCESS, "${search.success}")
            addPartnerParameter(AdjustParams.CONTENT_TYPE, search.contentType)
            addCallbackParameter(AdjustParams.CONTENT_TYPE, search.contentType)
            addPartnerParameter(AdjustParams.SEARCH_STRING, search.searchedString)
            addCallbackParameter(AdjustParams.SEARCH_STRING, search.searchedString)
        }

        Adjust.trackEvent(adjustEvent)
    }

    companion object {
        /**
         * Fixed content_type value sent with every purchase.
         */
        private const val CONTENT_TYPE_PRODUCT = "product"
    }
}
