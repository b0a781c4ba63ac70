/*
 * Deletes an account with a DELETE that has no body, built on CeaJsonObjectRequest and sent with
 * the common headers plus the session email. The response body is never parsed. After the
 * controller tracks it, any successful response reaches the listener as null together with cache
 * data from its headers. Errors are tracked and then handled by the parent class.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import org.json.JSONObject

internal class LegacyDeleteAccountRequest(
    url: String,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener?
) : CeaJsonObjectRequest(Request.Method.DELETE, url, null as String?, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        headers["email"] = SessionManager.getInstance(context).emailOrEmpty
        return headers
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        controller.trackNetworkResponse(response)
        // Skipping super means an empty or non-JSON DELETE body cannot cause a parse error, and
        // the listener must accept null.
        return Response.success(null, HttpHeaderParser.parseCacheHeaders(response))
    }
}
