/*
 * Adapts Volley's HTTP stack to OkHttp. executeRequest copies a Volley request's URL, headers,
 * method and body into an OkHttp request, runs it, and turns the OkHttp response back into
 * Volley's HttpResponse. setConnectionParametersForRequest maps the Volley method code to an
 * OkHttp method, and createOkHttpRequestBody builds the body for methods that carry one. Each call
 * derives a fresh client with fixed timeouts and leaves the injected client unchanged.
 */
package com.cysario.appcea.domian.network

import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import com.dynatrace.android.callback.OkCallback

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_BYTE_ARRAY

class OkHttpStack(private val okHttpClient: OkHttpClient) : BaseHttpStack() {

    override fun executeRequest(
        request: Request<*>,
        additionalHeaders: MutableMap<String, String>
    ): HttpResponse {
        // newBuilder keeps the injected client's configuration but applies the 20000 ms (20 s)
        // connect, read and write timeouts only to this derived copy.
        val okHttpClient = okHttpClient
            .newBuilder()
            .connectTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            .build()

        val okHttpRequestBuilder = okhttp3.Request.Builder().apply {
            url(request.url)
        }

        val headers = request.headers
        // Request headers are added first and additionalHeaders second. addHeader appends rather
        // than replaces, so a name present in both maps is sent twice. Null values are skipped.
        for (name in headers.keys) {
            headers[name]?.apply {
                okHttpRequestBuilder.addHeader(name, this)
            }
        }
        for (name in additionalHeaders.keys) {
            additionalHeaders[name]?.apply {
                okHttpRequestBuilder.addHeader(name, this)
            }
        }

        setConnectionParametersForRequest(okHttpRequestBuilder, request)
        val okHttpRequest = okHttpRequestBuilder.build()
        val okHttpCall = okHttpClient.newCall(okHttpRequest)
        // Runs the call synchronously through OkCallback, so this method blocks until a response
        // arrives.
        val okHttpResponse: Response = OkCallback.execute(okHttpCall)

        val responseHeaders = arrayListOf<Header>().apply {
            for ((name, value) in okHttpResponse.headers) {
                add(Header(name, value))
            }
        }

        return HttpResponse(
            okHttpResponse.code,
            responseHeaders,
            okHttpResponse.body?.bytes()
        )
    }

    private fun setConnectionParametersForRequest(
        builder: okhttp3.Request.Builder,
        request: Request<*>
    ) {
        when (request.method) {
            Request.Method.GET -> builder.get()
            Request.Method.DELETE -> builder.delete(createOkHttpRequestBody(request))
            Request.Method.POST -> builder.post(createOkHttpRequestBody(request))
            Request.Method.PUT -> builder.put(createOkHttpRequestBody(request))
            Request.Method.HEAD -> builder.head()
            Request.Method.OPTIONS -> builder.method("OPTIONS", null)
            Request.Method.TRACE -> builder.method("TRACE", null)
            Request.Method.PATCH -> builder.patch(createOkHttpRequestBody(request))
            // With a null body no method is set, so the OkHttp builder keeps its default GET.
            Request.Method.DEPRECATED_GET_OR_POST -> {
                // Ensure backwards compatibility.  Volley assumes a request with a null body is a GET.
                val body = request.body
                if (body != null) {
                    builder.post(
                        body
                            .toRequestBody(request.bodyContentType.toMediaTypeOrNull(), 0, body.size)
                    )
                }
            }
            else -> throw IllegalStateException("Unknown method type.")
        }
    }

    private fun createOkHttpRequestBody(request: Request<*>): RequestBody {
        // A null body becomes an empty array, so POST, PUT, PATCH and DELETE still get a
        // RequestBody. A content type that cannot be parsed gives a null media type.
        val body = request.body ?: EMPTY_BYTE_ARRAY
        val contentType = request.bodyContentType.toMediaTypeOrNull()
        return body.toRequestBody(contentType, 0, body.size)
    }

    companion object {
        private const val TIME_OUT_MILLIS = 20000L
    }
}
