/*
 * POST request that sends a JSON object and expects a JSON array, built on CustomJsonArrayRequest.
 * Headers are exactly CartController's common set. Every network error and raw response goes
 * through the controller's tracking before the parent converts it.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONArray
import org.json.JSONObject

class SaveAddressRequest(
    url: String,
    jsonBody: JSONObject,
    private val controller: CartController, val context: Context,
    listener: Response.Listener<JSONArray>,
    errorListener: Response.ErrorListener
) : CustomJsonArrayRequest(Request.Method.POST,
    url,
    jsonBody,
    listener,
    errorListener) {
    override fun getHeaders(): Map<String, String> {
        // Returned as is, since nothing is added.
        return controller.getCommonHeadersController(context)
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONArray> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
