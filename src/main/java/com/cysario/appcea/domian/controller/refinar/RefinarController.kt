/*
 * Fetches search-refinement filters from three catalog filter endpoints. Categories and
 * departments each return one JSON object, and specs return an array. Gson maps each response into
 * GenericFilter values, and callers always receive them as a List through
 * ServerCallback.BackGenericFilter. Each request is tagged by kind. Before queuing any of them,
 * pending requests under all three tags are cancelled, so a new refinement fetch drops older ones
 * of any kind. Parse failures are sent to TrackingError, logged and reported as the generic
 * unknown-error string. Transport errors go to makeErrorListener.
 */
package com.cysario.appcea.domian.controller.refinar

import android.content.Context
import android.net.Uri
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CAController
import com.cysario.appcea.domian.controller.CustomJsonArrayRequest
import com.cysario.appcea.domian.controller.CustomJsonObjectRequest
import com.cysario.appcea.domian.model.genericFilter.GenericFilter
import com.cysario.appcea.domian.network.VolleySingleton
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.TrackingError
import org.json.JSONArray
import org.json.JSONObject

class RefinarController : CAController() {

    /**
     * These tags let cancellAllRequests find and cancel queued refinement requests by kind.
     */
    private val tagGetFilterDepartaments = "tagGetFilterDepartaments"
    private val tagGetFilterCategories = "tagGetFilterCategories"
    private val tagGetFilters = "tagGetFilters"

    override fun cancelAllRequests() {
    }

    /**
     * Each fetch calls this before queuing its own request, so every request still pending under
     * these three tags is superseded.
     */
    fun cancellAllRequests(context: Context) {
        VolleySingleton.getInstance(context).cancelPendingRequests(tagGetFilterDepartaments)
        VolleySingleton.getInstance(context).cancelPendingRequests(tagGetFilterCategories)
        VolleySingleton.getInstance(context).cancelPendingRequests(tagGetFilters)
    }

    /**
     * Requests category filters inside departmentId for the search query. The single object is
     * wrapped in a one-element list so the result has the same shape as getRefinarFilter.
     */
    fun getRefinarCategoria(
        context: Context,
        query: String,
        departmentId: String,
        text: String? = null,
        callback: ServerCallback.BackGenericFilter
    ) {
        // Uri.encode percent-escapes the terms, so "red shoes" becomes "red%20shoes". A null text
        // yields an empty text= parameter.
        val encodedQuery = Uri.encode(query)
        val encodedText = Uri.encode(text.orEmpty())
        val url = "https://mobile.store.example/b2c-ecommerce/api/v3/_catalog/_filters/_categories?query=$encodedQuery&categories=$departmentId&text=$encodedText"

        val response = Response.Listener<JSONObject> { jsonObject ->
            try {
                // The object is turned back into a string so Gson can map it. Any mapping
                // exception falls into the catch below.
                val item = Gson().fromJson(jsonObject.toString(), GenericFilter::class.java)
                callback.onSuccess(listOf(item))
            } catch (e: Exception) {
                TrackingError.send(e)
                Log.e(javaClass.simpleName, "response", e)
                callback.onFailure(context.getString(R.string.error_unknown))
            }
        }

        val request = object : CustomJsonObjectRequest(
            Method.GET,
            url,
            null,
            response,
            makeErrorListener(context, url, callback)
        ) {

            // Headers are built from getCommonHeadersController each time Volley asks for them.
            override fun getHeaders(): MutableMap<String, String> = getCommonHeadersController(context)
        }

        request.tag = tagGetFilterCategories

        // Cancelling happens before adding, so the new request is not cancelled by its own call.
        cancellAllRequests(context)
        addToQueue(context, request)
    }

    /**
     * Works like getRefinarCategoria but asks for department filters, with no category
     * restriction.
     */
    fun getRefinarDepartamento(
        context: Context,
        query: String,
        text: String? = null,
        callback: ServerCallback.BackGenericFilter
    ) {
        val url = "https://mobile.store.example/b2c-ecommerce/api/v3/_catalog/_filters/_departments?query=${Uri.encode(query)}&text=${Uri.encode(text.orEmpty())}"

        val response = Response.Listener<JSONObject> { jsonObject ->
            if (jsonObject != null) {
                try {
                    val item = Gson().fromJson(jsonObject.toString(), GenericFilter::class.java)
                    callback.onSuccess(listOf(item))
                } catch (e: Exception) {
                    TrackingError.send(e)
                    Log.e(javaClass.simpleName, "response", e)
                    callback.onFailure(context.getString(R.string.error_unknown))
                }
            } else {
                callback.onFailure(context.getString(R.string.error_unknown))
            }
        }

        val request = object : CustomJsonObjectRequest(
            Method.GET,
            url,
            null,
            response,
            makeErrorListener(context, url, callback)
        ) {

            override fun getHeaders(): MutableMap<String, String> = getCommonHeadersController(context)
        }

        request.tag = tagGetFilterDepartaments

        cancellAllRequests(context)
        addToQueue(context, request)
    }

    /**
     * Requests spec filters for the query, limited to categoriesIds. A null categoriesIds gives an
     * empty categories= parameter.
     */
    fun getRefinarFilter(
        context: Context,
        query: String,
        categoriesIds: String?,
        text: String? = null,
        callback: ServerCallback.BackGenericFilter
    ) {
        val url = "https://mobile.store.example/b2c-ecommerce/api/v3/_catalog/_filters/_specs?query=${Uri.encode(query)}&categories=${categoriesIds.orEmpty()}&text=${Uri.encode(text.orEmpty())}"

        val response = Response.Listener<JSONArray> { jsonArray ->
            try {
                // The TypeToken keeps the generic List type, so Gson builds GenericFilter elements
                // rather than untyped maps.
                val type = object : TypeToken<List<GenericFilter?>?>() {}.type
                val item = Gson().fromJson<List<GenericFilter>>(jsonArray.toString(), type)
                callback.onSuccess(item)
            } catch (e: Exception) {
                TrackingError.send(e)
                Log.e(javaClass.simpleName, "response", e)
                callback.onFailure(context.getString(R.string.error_unknown))
            }
        }

        // Casting null to String? selects the constructor overload with a String body, and no body
        // is sent.
        val request = object : CustomJsonArrayRequest(
            Method.GET,
            url,
            null as String?,
            response,
            makeErrorListener(context, url, callback)
        ) {

            override fun getHeaders(): MutableMap<String, String> = getCommonHeadersController(context)
        }

        // This tag lets a later fetch cancel the request while it is still pending.
        request.tag = tagGetFilters

        cancellAllRequests(context)
        addToQueue(context, request)
    }
}
