/*
 * Sends a string body and turns the response bytes into a JSONObject, decoding them with the
 * charset from the response headers (or the protocol default when none is given) and attaching
 * cache metadata parsed from those headers. A bad charset or invalid JSON is sent to error
 * tracking and returned as a ParseError, so Volley calls the error listener instead of the success
 * listener.
 */
package com.cysario.appcea.domian.controller;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cysario.appcea.util.TrackingError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomJsonObjectRequest extends JsonRequest<JSONObject> {

    public CustomJsonObjectRequest(
            int method,
            String url,
            String requestBody,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Tracking happens before wrapping, so every parse failure is recorded whatever the
            // error listener does with it.
            TrackingError.INSTANCE.send(e);
            return Response.error(new ParseError(e));
        }
    }

}
