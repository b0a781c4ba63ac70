/*
 * Represents an order conversion event sent to track_conversion, with type 88888 and no event
 * name. Its payload holds the shared fields from a(json), followed by the order's shipping, order
 * number and discount and the nested cart JSON.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiOrder
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

internal class g(private val order: PiOrder, private val timestamp: Date) :
    c_2 {
    override fun a(value: String, fieldName: String, required: Boolean): String {
        return m_2.a(this, value, fieldName, required)
    }

    @Throws(JSONException::class)
    override fun a(json: JSONObject) {
        m_2.b(this, json)
    }

    override fun b(): Int = 88888

    @Throws(JSONException::class)
    override fun c(): JSONObject {
        val json = JSONObject()
        a(json)
        // The order's getters are called each time c() runs, so the payload shows the order's
        // values at that call.
        val order = this.order
        json.put("shipping", order.shipping())
        json.put("order_number", order.orderNumber())
        json.put("discount", order.discount())
        json.put("cart", order.cart()._toJson())
        return json
    }

    override fun d(): String = "track_conversion"

    override fun a(): String = ""

    override fun e(): Date = timestamp
}
