/*
 * POST request for the checkout transaction that sends an optional JSON body as a string, null
 * when absent, and expects a JSON object back. Headers start from CartController's common set.
 * When useSensedia is true they also carry the given token as Authorization and set
 * ignoreAccessTokenV2Interceptor to "true". Every network error and raw response goes to the
 * controller's tracking before the parent parses it.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import org.json.JSONObject

class PostCheckoutTransactionRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    val useSensedia: Boolean,
    val accessToken: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : CeaJsonObjectRequest(Request.Method.POST, url, jsonBody?.toString(), listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        // Copied into a new mutable map, so adding entries leaves the controller's map untouched.
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        if (useSensedia) {
            headers["Authorization"] = accessToken
            headers["ignoreAccessTokenV2Interceptor"] = "true"
        }
        return headers
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
