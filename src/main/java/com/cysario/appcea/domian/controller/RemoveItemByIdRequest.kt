/*
 * DELETE request with no body that expects a JSON object back. Headers are CartController's common
 * set plus the session email. Each network error and raw response is passed to the controller's
 * tracking before the parent handles it.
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

class RemoveItemByIdRequest(
    url: String,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.DELETE,
    url,
    null,
    listener,
    errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        // The map holds non-null strings, so the header is always present, even when no email is
        // stored.
        headers["email"] = SessionManager.getInstance(context).emailOrEmpty
        return headers
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        // The response may be null here, as the signature allows; it is handed to tracking and the
        // parent unchanged.
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
