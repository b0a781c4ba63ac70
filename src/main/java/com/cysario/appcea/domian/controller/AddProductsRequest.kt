/*
 * Builds the POST that adds products to the cart and passes both listeners straight to Volley.
 * Headers are the controller's common set plus the session email. Each response or error is handed
 * to the controller's tracking before Volley's own JSON or error handling.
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

internal class AddProductsRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Request.Method.POST, url, jsonBody, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        // toMutableMap makes a copy, so adding the email header leaves the controller's map
        // untouched.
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
