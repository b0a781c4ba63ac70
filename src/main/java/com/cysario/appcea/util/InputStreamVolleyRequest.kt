/*
 * Volley request that delivers the raw response body bytes to a listener instead of parsing them.
 * The caller's header map is sent as given, the first constructor argument is passed to Request as
 * the HTTP method, and cache metadata comes from the response headers.
 */
package com.cysario.appcea.util

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

class InputStreamVolleyRequest(
    post: Int,
    url: String,
    private val rHeaders: MutableMap<String, String>,
    private val listener: Response.Listener<ByteArray>,
    errorListener: Response.ErrorListener?,
) : Request<ByteArray>(post, url, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        return rHeaders
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<ByteArray> {
        return Response.success(response?.data, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: ByteArray?) {
        listener.onResponse(response)
    }
}
