/*
 * Represents the app close event, with type 0 and the track_event endpoint. Its payload holds only
 * the shared fields written by a(json). Both field checking and the writing of shared fields are
 * delegated to m_2.
 */
package com.salesforce.marketingcloud.analytics.piwama

import java.util.Date
import org.json.JSONException
import org.json.JSONObject

internal class b_2(private val timestamp: Date) : c_2 {
    override fun a(): String = "app_close"

    override fun a(value: String, fieldName: String, required: Boolean): String {
        return m_2.a(this, value, fieldName, required)
    }

    @Throws(JSONException::class)
    override fun a(json: JSONObject) {
        m_2.b(this, json)
    }

    override fun b(): Int = 0

    @Throws(JSONException::class)
    override fun c(): JSONObject {
        val json = JSONObject()
        a(json)
        return json
    }

    override fun d(): String = "track_event"

    override fun e(): Date = timestamp

}
