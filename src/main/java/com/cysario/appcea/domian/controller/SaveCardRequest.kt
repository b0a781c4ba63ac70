/*
 * POST request that sends a JSON object and parses a JSON object reply through
 * CeaJsonObjectRequest. It uses CartController's common headers unchanged. The controller's
 * tracking sees each network error and raw response before the parent does its usual conversion.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import org.json.JSONObject

class SaveCardRequest(
    url: String,
    jsonBody: JSONObject,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : CeaJsonObjectRequest(Request.Method.POST,
    url,
    jsonBody,
    listener,
    errorListener) {
    override fun getHeaders(): Map<String, String> {
        // No extra headers are added, so the controller's map is returned directly.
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
