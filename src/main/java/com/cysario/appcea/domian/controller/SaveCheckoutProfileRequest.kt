/*
 * POST request with no body that expects a JSON object. Casting null to String? selects the
 * string-body constructor of CeaJsonObjectRequest. Headers add the session email to
 * CartController's common set. Every network error and raw response is tracked by the controller
 * before the parent parses it.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import org.json.JSONObject

class SaveCheckoutProfileRequest(
    url: String,
    val controller: CartController,
    val context: Context,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : CeaJsonObjectRequest(Request.Method.POST,
    url,
    null as String?,
    listener,
    errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = controller.getCommonHeadersController(context).toMutableMap()
        // The value is a non-null string, so this header is sent on every call.
        headers["email"] = SessionManager.getInstance(context).emailOrEmpty

        return headers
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
