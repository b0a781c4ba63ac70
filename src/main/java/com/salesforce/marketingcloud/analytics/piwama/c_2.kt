package com.salesforce.marketingcloud.analytics.piwama

import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Each event pairs a numeric type from b() with an endpoint from d(); c() builds the JSON payload
 * for it.
 */
interface c_2 {
    /** Event name; empty for events that have none. */
    fun a(): String

    /** Checks a field value and returns the value to store. */
    fun a(value: String, fieldName: String, required: Boolean): String

    /** Writes the fields shared by all events into [json]. */
    @Throws(JSONException::class)
    fun a(json: JSONObject)

    /** Numeric event type. */
    fun b(): Int

    /** Time of the event. */
    fun e(): Date

    /** API endpoint the event is sent to. */
    fun d(): String

    /** Event payload. */
    @Throws(JSONException::class)
    fun c(): JSONObject
}
