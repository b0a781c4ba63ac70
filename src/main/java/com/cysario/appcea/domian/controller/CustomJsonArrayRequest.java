/*
 * A Volley request that sends an optional JSON body and expects a JSON array back. Either
 * constructor sets the body string. parseNetworkResponse turns the raw bytes into a JSONArray, or
 * into a ParseError that Volley passes to the error listener.
 */
package com.cysario.appcea.domian.controller;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cysario.appcea.util.TrackingError;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomJsonArrayRequest extends JsonRequest<JSONArray> {

    public CustomJsonArrayRequest(
        int method,
        String url,
        JSONObject jsonRequest,
        Response.Listener<JSONArray> listener,
        Response.ErrorListener errorListener) {
        // A null JSONObject becomes a null body, so nothing is sent; otherwise the object's
        // toString form is the body.
        super(
            method,
            url,
            (jsonRequest == null) ? null : jsonRequest.toString(),
            listener,
            errorListener);
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when none is
            // declared.
            String jsonString = new String(
                response.data,
                HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Cache headers are parsed from the same response so Volley can cache the array like
            // any other result.
            return Response.success(
                new JSONArray(jsonString), // Parse the response string as an array
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException je) {
            TrackingError.INSTANCE.send(je);
            return Response.error(new ParseError(je));
        } catch (JSONException e) {
            TrackingError.INSTANCE.send(e);
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Takes a body that is already serialised, so callers can send a payload that is not a
     * JSONObject, such as an array string.
     */
    public CustomJsonArrayRequest(
        int method,
        String url,
        String requestBody,
        Response.Listener<JSONArray> listener,
        Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }
}
