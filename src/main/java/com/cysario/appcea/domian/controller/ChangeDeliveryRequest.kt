/*
 * Posts a delivery change for the cart with the given JSON body, and the caller's listener and
 * error listener receive Volley's parsed result. Headers extend the controller's common set with
 * the session email. Tracking of responses and errors runs before the default parsing.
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

internal class ChangeDeliveryRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, jsonBody, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        // Copying into a new mutable map keeps the email addition local to this request.
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        headers["email"] = SessionManager.getInstance(context).emailOrEmpty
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
