/*
 * Sends the coupon-removal totalizer call as a POST with a JSON body and only the controller's
 * common headers. Responses and errors go to the controller's tracking first, then to Volley's
 * default parsing and the given non-null listeners.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

internal class DeleteDiscountCouponTotalizerRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, jsonBody, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        return controller.getCommonHeadersController(context)
    }

    /**
     * Tracking happens here, before Volley hands the error to the error listener.
     */
    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
