/*
 * Represents a view tracking event sent to track_view, with type 8888 and no event name. The
 * constructor passes each text argument through m_2.a, marking url as required and title, item and
 * search terms as optional. Null optional values stay null. Unlike the other events, c() builds
 * its payload itself instead of calling a(json). It always writes the endpoint, the formatted
 * timestamp and the url, then adds title, item and search only when they are non-empty.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

internal class h(
    url: String,
    title: String?,
    item: String?,
    searchTerms: String?,
    private val timestamp: Date
) : c_2 {
    private val item: String?
    private val searchTerms: String?
    private val title: String?
    private val url: String

    fun f(): String? = item

    fun g(): String? = searchTerms

    fun h(): String? = title

    fun i(): String = url

    override fun a(value: String, fieldName: String, required: Boolean): String {
        return m_2.a(this, value, fieldName, required)
    }

    @Throws(JSONException::class)
    override fun a(json: JSONObject) {
        m_2.b(this, json)
    }

    override fun b(): Int = 8888

    @Throws(JSONException::class)
    override fun c(): JSONObject {
        val json = JSONObject()
        json.put("api_endpoint", d())
        json.put("timestamp", com.salesforce.marketingcloud.internal.m_2.a(e()))
        json.put("url", url)
        // TextUtils.isEmpty is true for both null and an empty string, so a title of "" leaves the
        // title key out.
        if (!TextUtils.isEmpty(title)) {
            json.put("title", title)
        }
        if (!TextUtils.isEmpty(item)) {
            json.put("item", item)
        }
        if (!TextUtils.isEmpty(searchTerms)) {
            json.put("search", searchTerms)
        }
        return json
    }

    override fun d(): String = "track_view"

    override fun a(): String = ""

    override fun e(): Date = timestamp

    init {
        this.url = m_2.a(this, url, "url", true)
        this.title =
            if (title != null) m_2.a(this, title, "title", false) else null
        this.item =
            if (item != null) m_2.a(this, item, "item", false) else null
        this.searchTerms =
            if (searchTerms != null) m_2.a(this, searchTerms, "search", false) else null
    }
}
