/*
 * Creates a cart with a POST that has no body, since null is passed as the JSON body. Headers add
 * the session email to the controller's common ones. The response or error is tracked by the
 * controller before Volley parses it and calls the matching listener.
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

internal class CreateCartRequest(
    url: String,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        // The email is read from the session singleton each time headers are built, so it reflects
        // the session at send time rather than at construction.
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
