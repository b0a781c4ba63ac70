/*
 * Requests a shipping simulation for the posted JSON body and sends only the controller's common
 * headers. Both listeners may be null, and in that case Volley delivers nothing to the caller for
 * that outcome. The controller still tracks each response and error before the default parsing.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

internal class GetSimulateShippingRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Request.Method.POST, url, jsonBody, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        return controller.getCommonHeadersController(context)
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    /**
     * The nullable type argument matches the parent's signature, and the method still returns the
     * superclass's parsed result.
     */
    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject?> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
