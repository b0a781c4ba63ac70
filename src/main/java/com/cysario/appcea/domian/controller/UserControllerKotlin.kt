/*
 * Sends a user's profile changes to the server as a PUT and reports the outcome through a
 * ServerCallback.BackUser. The body comes from the view model's JSON, with an optional base64
 * image added. The success listener tells a server-reported message apart from a returned profile.
 * The anonymous CeaJsonObjectRequest adds the common headers and routes errors and responses
 * through the tracking hooks. A login prompt is attached for expired sessions, and the request is
 * then queued on the application's Volley wrapper. When that wrapper is null the safe call skips
 * queuing, and no callback fires.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import org.json.JSONException
import org.json.JSONObject

abstract class UserControllerKotlin : CAController() {
    @JvmField
    protected val tagSavePersonalData = "userSavePersonalData"

    fun userUpdatePersonalData(
        volleyTag: String,
        onDismissExpiredSession: AskLoginOnSessionExpired.DismissListener,
        context: Context,
        userModel: UserViewModel,
        bitmap: Bitmap?,
        callback: ServerCallback.BackUser
    ) {
        val flavorUrl = baseUrl + useSensedia("/profile") + "/b2c-profile/api/v2/_profile"

        val jsonRequest = userModel.toJson()
        // The image is optional; without a bitmap the body is only the model's own JSON.
        if (bitmap != null) {
            try {
                val base64Image = GeneralUtils.bitmapToBase64(bitmap)
                jsonRequest.put("imageBase64", base64Image)
            } catch (e: JSONException) {
                TrackingError.send(e)
                callback.onFailure(context.getString(R.string.error_unknown))
                // Returning here means no request is queued once the failure has been reported.
                return
            }
        }

        // isNull is true both when "message" is absent and when it is JSON null, so only a
        // non-null message is treated as a server error.
        val successListener = Response.Listener<JSONObject> { response ->
            if (response.isNull("message")) {
                // The model reports a parse failure through this callback instead of throwing
                var jsonException: JSONException? = null
                val userResponse = UserViewModel(response) { jsonException = it }
                if (jsonException == null) {
                    callback.onSuccess(userResponse)
                } else {
                    callback.onFailure(context.getString(R.string.error_unknown))
                }
            } else {
                try {
                    callback.onFailure(response.getString("message"))
                } catch (e: JSONException) {
                    TrackingError.send(e)
                }
            }
        }
        // jsonRequest is passed along with the URL so the shared error handling can see what was
        // sent.
        val errorListener = makeErrorListener(context, flavorUrl, jsonRequest, callback, false)

        val request: CeaJsonObjectRequest = object : CeaJsonObjectRequest(
            Request.Method.PUT, flavorUrl, jsonRequest,
            successListener, errorListener
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return getCommonHeadersController(context)
            }

            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
                trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }
        }

        // The cast requires the caller's context to be an AppCompatActivity; any other Context
        // throws ClassCastException before the request is queued.
        request.onSessionExpired = (
            AskLoginOnSessionExpired(
                context as AppCompatActivity, OnSessionExpired.Flow.MY_PROFILE_UPLOAD_IMAGE, onDismissExpiredSession
            )
        )

        // The tag lets the request be cancelled as a group through Volley's cancelAll(tag).
        request.setTag(volleyTag)
        CeAApplication.instance.volley?.addToRequestQueue(request)
    }

}
