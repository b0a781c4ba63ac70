/*
 * Posts a JSON body to get the coupon totalizer and sends the controller's common headers
 * unchanged. Every network response and error is given to the controller for tracking before
 * Volley's default handling. After that, the parsed JSON or the error reaches the supplied
 * listeners.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

internal class GetDiscountCouponTotalizerRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, jsonBody, listener, errorListener) {

    /**
     * Nothing is added here, so the common headers are returned without being copied.
     */
    override fun getHeaders(): Map<String, String> =
        controller.getCommonHeadersController(context)

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
