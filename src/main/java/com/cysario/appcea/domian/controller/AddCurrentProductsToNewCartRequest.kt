/*
 * Sends a POST that merges the current products into a new cart, using the controller's common
 * headers. No error listener is passed to Volley, so failures reach the caller only through
 * parseNetworkError, which reports them to the merged-cart callback through the controller.
 * Successes go to the listener. Every response and error is also passed to the controller's
 * tracking before Volley's default parsing runs.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.cysario.appcea.R
import com.cysario.appcea.util.ServerCallback
import org.json.JSONObject
import java.net.HttpURLConnection

internal class AddCurrentProductsToNewCartRequest(
    url: String,
    jsonBody: JSONObject?,
    val controller: CartController,
    val context: Context,
    val callback: ServerCallback.BackMergedCart,
    listener: Response.Listener<JSONObject>?
) : JsonObjectRequest(Request.Method.POST, url, jsonBody, listener, null) {

    override fun getHeaders(): Map<String, String> {
        return controller.getCommonHeadersController(context)
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        volleyError?.let {
            // A 412 status gets the localized products-not-available message instead of the raw
            // error text.
            if (it.networkResponse?.statusCode == HttpURLConnection.HTTP_PRECON_FAILED) {
                controller.sendAppError(
                    context.getString(R.string.products_not_available_on_merge),
                    url,
                    callback
                )
            } else {
                // Other errors send the Volley message, or an empty string when it has none. A
                // null error skips reporting entirely but is still tracked below.
                controller.sendAppError(
                    volleyError.message.orEmpty(),
                    url,
                    callback
                )
            }
        }
        controller.trackVolleyError(volleyError)
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        controller.trackNetworkResponse(response)
        return super.parseNetworkResponse(response)
    }
}
