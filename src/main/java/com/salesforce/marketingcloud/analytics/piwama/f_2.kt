/*
 * Represents a cart tracking event sent to track_cart, with type 888 and no event name. Its
 * payload starts with the shared fields from a(json), then adds either the cart's JSON or a clear
 * flag.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiCart
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

internal class f_2(private val cart: PiCart, private val timestamp: Date) :
    c_2 {
    override fun a(value: String, fieldName: String, required: Boolean): String {
        return m_2.a(this, value, fieldName, required)
    }

    @Throws(JSONException::class)
    override fun a(json: JSONObject) {
        m_2.b(this, json)
    }

    override fun b(): Int = 888

    @Throws(JSONException::class)
    override fun c(): JSONObject {
        val json = JSONObject()
        a(json)
        // With no cart items the payload gets clear_cart set to true and no cart key. With one or
        // more items it gets cart and no clear_cart.
        if (!cart.cartItems()
                .isEmpty()
        ) {
            json.put("cart", cart._toJson())
        } else {
            json.put("clear_cart", true)
        }
        return json
    }

    override fun d(): String = "track_cart"

    override fun a(): String = ""

    override fun e(): Date = timestamp
}
