/*
 * Posts the given JSON through CeaJsonObjectRequest as a string body, with only the controller's
 * common headers. Responses and errors are tracked by the controller before the parent's default
 * parsing.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import org.json.JSONObject

internal class PaymentTwoCardRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener?
) : CeaJsonObjectRequest(Request.Method.POST, url, jsonBody?.toString(), listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        return controller.getCommonHeadersController(context)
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
