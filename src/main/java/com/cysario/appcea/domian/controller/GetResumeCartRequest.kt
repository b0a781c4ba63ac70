/*
 * Loads the cart summary with a GET that has no body. Headers start from the controller's common
 * set. When the session has cart caching turned off, they gain a no-cache strategy header, and
 * with caching on they go out unchanged. Responses and errors are tracked by the controller before
 * Volley's default parsing.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.cysario.appcea.util.SessionManager
import org.json.JSONObject

internal class GetResumeCartRequest(
    url: String,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        val headerWithoutCache = controller.getCommonHeadersController(context)
        val headers = headerWithoutCache.toMutableMap()
        val sessionManager = SessionManager.getInstance(context)
        // The session flag is read on every header build, so toggling it affects the next request
        // sent, not only new instances.
        if (!sessionManager.isCartCacheEnabled) {
            headers["x-cache-strategy"] = "no-cache"
        }

        return headers
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
