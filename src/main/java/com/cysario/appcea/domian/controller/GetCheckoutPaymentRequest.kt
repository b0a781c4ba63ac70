/*
 * Fetches checkout payment data with a GET that has no body, built on CeaJsonObjectRequest and
 * sent with the controller's common headers. Each response and error passes through the
 * controller's tracking before the parent class parses it.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import org.json.JSONObject

internal class GetCheckoutPaymentRequest(
    url: String,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener?
) : CeaJsonObjectRequest(Request.Method.GET,
    url,
    null as String?,
    listener,
    errorListener) {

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
