/*
 * Keeps one process-wide Volley request queue that sends its traffic through an OkHttpStack built
 * on the Koin-provided authenticated client. getInstance creates the single instance from the
 * application context. The init block then builds the queue at once, and callers add or cancel
 * requests through that queue.
 */
package com.cysario.appcea.domian.network

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

import okhttp3.OkHttpClient

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject

class VolleySingleton private constructor(val context: Context) {

    /**
     * Resolved lazily from Koin under the name authOkHttpClient, the first time the queue is
     * built.
     */
    private val authOkHttpClient: OkHttpClient by inject(OkHttpClient::class.java, named("authOkHttpClient"))

    private var requestQueue: RequestQueue? = null

    init {
        requestQueue = getRequestQueue()
    }

    // Lazily creates the queue backed by the authenticated OkHttp client
    private fun getRequestQueue(): RequestQueue? {
        if (requestQueue == null) {
            val stack = OkHttpStack(authOkHttpClient)
            requestQueue = Volley.newRequestQueue(context.applicationContext, stack)
        }
        return requestQueue
    }

    fun <T> addToRequestQueue(req: Request<T>?) {
        getRequestQueue()?.add(req)
    }

    fun cancelPendingRequests(tag: String?) {
        // Does nothing when the tag is null or the queue is missing.
        if (requestQueue != null && tag != null) {
            requestQueue!!.cancelAll(tag)
        }
    }

    companion object {
        private var volleyInstance: VolleySingleton? = null

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): VolleySingleton {
            if (volleyInstance == null) {
                volleyInstance = VolleySingleton(context.applicationContext)
            }
            return volleyInstance as VolleySingleton
        }
    }
}
