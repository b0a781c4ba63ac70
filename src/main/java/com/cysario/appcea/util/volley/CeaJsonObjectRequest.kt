/*
 * Sends a Volley request with an optional string body and parses the response body as a JSON
 * object. An HTTP 440 error is routed to the onSessionExpired callback instead of the error
 * listener when a callback is set. The constructors serialize object and array bodies with
 * toString, or pass a null body, and all of them reach Volley's JsonRequest. The callback is read
 * only at delivery time, so it can be set after construction.
 */
package com.cysario.appcea.util.volley

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import java.io.UnsupportedEncodingException
import java.nio.charset.UnsupportedCharsetException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class CeaJsonObjectRequest : JsonRequest<JSONObject> {
    /**
     * This callback takes the place of the error listener for 440 responses only.
     */
    var onSessionExpired: OnSessionExpired? = null

    // Customize Methods
    override fun deliverError(error: VolleyError) {
        // The property is copied into a local val because Kotlin cannot smart-cast a mutable
        // property. This makes the null check and the invoke see the same value.
        val callback = onSessionExpired
        // On HTTP 440 only the callback runs and the error listener is skipped. With no callback
        // set, the error goes to the error listener.
        if (error.isSessionExpired && callback != null)  {
            callback.invoke()
        } else {
            super.deliverError(error)
        }
    }

    // DEFAULT VOLLEY METHODS
    constructor(method: Int, url: String, jsonRequest: JSONArray,
                listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?
    ) :
            this(method, url, jsonRequest.toString(), listener, errorListener)

    constructor(method: Int, url: String, jsonRequest: JSONObject,
                listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
    ) :
            this(method, url, jsonRequest.toString(), listener, errorListener)

    /**
     * A null body sends no request body. The error listener may also be null here.
     */
    constructor(method: Int, url: String, jsonRequest: String?,
                listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?
    ) :
            super(method, url, jsonRequest, listener, errorListener)

    /**
     * This is a GET with no body.
     */
    constructor(url: String,
                listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
    ) :
            super(Request.Method.GET, url, null, listener, errorListener)

    /**
     * This is for any method that needs no body, for example a DELETE request.
     */
    constructor(
        method: Int,
        url: String,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) :
        super(method, url, null, listener, errorListener)

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        try {
            // The charset comes from the Content-Type header and falls back to PROTOCOL_CHARSET. A
            // malformed charset name throws IllegalArgumentException, which is caught below.
            val jsonString = String(
                response.data, charset(HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET))
            )
            // A body like [1,2] is valid JSON but not an object, so JSONObject throws
            // JSONException. The listener then gets a ParseError through the catch below.
            return Response.success(JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(ParseError(e))
        } catch (je: JSONException) {
            return Response.error(ParseError(je))
        } catch (uce: UnsupportedCharsetException) {
            return Response.error(ParseError(uce))
        } catch (iae: IllegalArgumentException) {
            return Response.error(ParseError(iae))
        }

    }

}
