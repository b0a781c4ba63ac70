/*
 * Deletes a stored account once a string result arrives, and that string is used as the
 * Authorization value. onSuccess builds a DELETE request for the account id, tags it and queues it
 * through the controller, while onFailure passes the error straight to the boolean callback. The
 * callback gets true for any JSON body or for a status equal to ErrorRequestType.UNPROCESSABLE's
 * code, false for a null body, and the controller's error reporting otherwise. Responses and
 * errors are tracked before Volley's default parsing.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.domain.entity.error.ErrorRequestType
import org.json.JSONObject

internal class DeleteAccountCallback(
    private val accountId: String,
    private val controller: CartController,
    private val context: Context,
    private val callback: ServerCallback.BackBoolean,
    private val sessionManager: SessionManager) : ServerCallback.BackString {

    companion object {
        /**
         * A null body still leads to onSuccess, but with false instead of true.
         */
        private fun handleDeleteResponse(callback: ServerCallback.BackBoolean, jsonObject: JSONObject?) {
            if (jsonObject != null) {
                callback.onSuccess(true)
            } else {
                callback.onSuccess(false)
            }
        }

        private fun handleDeleteError(callback: ServerCallback.BackBoolean, controller: CartController, url: String, volleyError: VolleyError?) {
            // The safe-call chain makes a null error or a missing network response compare
            // unequal, so those cases fall to the error branch.
            val isUnprocessableEntity = volleyError?.networkResponse?.statusCode == ErrorRequestType.UNPROCESSABLE.code
            if (isUnprocessableEntity) {
                callback.onSuccess(true)
            } else {
                // Failures that do not match are reported with an empty message and the request
                // URL.
                controller.sendAppError("", url, callback)
            }
        }
    }

    override fun onSuccess(result: String) {
        val url = "https://api-ecom.shop.example/digital-shop/v1/cards/remove/$accountId"

        val listener = Response.Listener<JSONObject> { jsonObject ->
            handleDeleteResponse(callback, jsonObject)
        }

        val errorListener = Response.ErrorListener { volleyError ->
            handleDeleteError(callback, controller, url, volleyError)
        }

        val request = object : JsonObjectRequest(
            Request.Method.DELETE,
            url,
            null,
            listener,
            errorListener
        ) {
            override fun getHeaders(): Map<String, String> {
                val headers = controller.getCommonHeadersController(context)
                    .toMutableMap()
                // userId carries the session token and Authorization carries the string this
                // callback received, so the request can only be built after that string arrives.
                headers["userId"] = sessionManager.token
                headers["Authorization"] = result
                headers["ignoreAccessTokenV2Interceptor"] = "true"
                return headers
            }

            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                controller.trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject?> {
                controller.trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }
        }
        // The tag lets delete requests be cancelled as a group through the queue's cancel-by-tag.
        request.tag = controller.tagDeleteAccount
        controller.addToQueue(context, request)
    }

    override fun onFailure(appError: AppError) {
        callback.onFailure(appError)
    }
}
