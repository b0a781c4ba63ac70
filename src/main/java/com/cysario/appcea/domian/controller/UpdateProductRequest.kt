/*
 * PUT request with an optional JSON object body that expects a JSON object reply. Headers copy
 * CartController's common set and add the session email. Each network error and raw response is
 * handed to the controller's tracking before the parent does its usual parsing.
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

class UpdateProductRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.PUT,
    url,
    jsonBody,
    listener,
    errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        // A mutable copy, so adding the email leaves the controller's map unchanged.
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        headers["email"] = SessionManager.getInstance(context).emailOrEmpty

        return headers
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        // The response may be null, as the signature allows; it is passed along as received.
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
