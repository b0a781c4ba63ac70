/*
 * Sends a Volley request with an optional string body and parses the response body as a JSON
 * array. An HTTP 440 error is sent to the onSessionExpired callback when one is set. The
 * constructors serialize JSONObject and JSONArray bodies with toString and pass them to the
 * string-body constructor, which hands everything to Volley's JsonRequest. Parsing and error
 * delivery run later, so the callback may be assigned at any point before an error is delivered.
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

open class CeaJsonArrayRequest : JsonRequest<JSONArray> {

    /**
     * This is read when an error is delivered, not when the request is built.
     */
    var onSessionExpired: OnSessionExpired? = null

    // Customize Methods
    override fun deliverError(error: VolleyError) {
        // On HTTP 440 only the session callback runs and the error listener is never called. With
        // no callback set, the error goes to the error listener.
        val callback = onSessionExpired
        // isSessionExpired is true only when a network response exists with status 440. Errors
        // with no response, such as timeouts, always fall through to super.
        if (error.isSessionExpired && callback != null) {
            callback.invoke()
        } else {
            super.deliverError(error)
        }
    }

    // DEFAULT VOLLEY METHODS
    constructor(
        method: Int,
        url: String,
        jsonRequest: JSONObject,
        listener: Response.Listener<JSONArray>,
        errorListener: Response.ErrorListener
    ) :
            this(method, url, jsonRequest.toString(), listener, errorListener)

    constructor(
        method: Int,
        url: String,
        jsonRequest: JSONArray,
        listener: Response.Listener<JSONArray>,
        errorListener: Response.ErrorListener
    ) :
            this(method, url, jsonRequest.toString(), listener, errorListener)

    /**
     * A null body sends no request body. Both the JSONObject and JSONArray constructors end up
     * here.
     */
    constructor(method: Int, url: String, jsonRequest: String?,
                listener: Response.Listener<JSONArray>,
                errorListener: Response.ErrorListener
    ) :
            super(method, url, jsonRequest, listener, errorListener)

    /**
     * This is a plain GET with no body.
     */
    constructor(url: String,
                listener: Response.Listener<JSONArray>,
                errorListener: Response.ErrorListener
    ) :
            super(Request.Method.GET, url, null, listener, errorListener)

    /**
     * Every decoding or parsing failure becomes a ParseError. That error then reaches the error
     * listener through deliverError, since it carries no 440 status.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        return try {
            // The charset comes from the response's Content-Type header and falls back to
            // PROTOCOL_CHARSET. An illegal charset name throws IllegalArgumentException, which is
            // caught below.
            val jsonString = String(
                response.data,
                charset(HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET))
            )
            // A body like {"a":1} is valid JSON but not an array, so JSONArray throws
            // JSONException and a ParseError is returned.
            Response.success(JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (je: JSONException) {
            Response.error(ParseError(je))
        } catch (uce: UnsupportedCharsetException) {
            Response.error(ParseError(uce))
        } catch (iae: IllegalArgumentException) {
            Response.error(ParseError(iae))
        }

    }

}
