/*
 * Request with a JSON object body and reply. Its method code 1 is Volley's Request.Method.POST. It
 * sends CartController's common headers unchanged. Each network error and raw response is passed
 * to the controller's tracking before the parent converts it.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class SelectGiftCartRequest(
    url: String,
    jsonBody: JSONObject,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(1,
    url,
    jsonBody,
    listener,
    errorListener) {
    override fun getHeaders(): Map<String, String> {
        // Returned directly, since no header is added.
        return controller.getCommonHeadersController(context)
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
