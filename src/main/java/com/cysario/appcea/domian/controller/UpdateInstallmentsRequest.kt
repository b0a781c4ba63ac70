/*
 * POST request that sends a JSON object and expects one back. Headers are CartController's common
 * set plus the session email. Every network error and raw response reaches the controller's
 * tracking before the parent parses it.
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

class UpdateInstallmentsRequest(
    url: String,
    jsonBody: JSONObject,
    private val controller: CartController, val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST,
    url,
    jsonBody,
    listener,
    errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        // Copied so the email entry does not change the controller's map.
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        headers["email"] = SessionManager.getInstance(context).emailOrEmpty
        return headers
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        // Tracking runs first; the parent's result is returned unchanged.
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
