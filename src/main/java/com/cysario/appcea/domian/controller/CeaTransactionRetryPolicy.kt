/*
 * Volley retry policy with a fixed 120-second timeout that allows one retry in total, and only
 * after a NetworkError or TimeoutError; any other error, or a second such failure, is rethrown so
 * the request fails.
 */
package com.cysario.appcea.domian.controller

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError

/*
 * Allows a single retry, and only on network or timeout errors.
 */
class CeaTransactionRetryPolicy : DefaultRetryPolicy(TIMEOUT_MS, 1, 1f) {
    @Throws(VolleyError::class)
    override fun retry(error: VolleyError) {
        when (error) {
            is NetworkError, is TimeoutError -> {
                // canRetry belongs to the instance, so one policy object gives a single retry
                // across every request it is attached to.
                if (canRetry) {
                    canRetry = false
                } else {
                    throw error
                }
            }
            else -> {
                throw error
            }
        }
    }

    /**
     * Always reports zero, whatever retry has happened.
     */
    override fun getCurrentRetryCount(): Int = 0

    private var canRetry = true

    companion object {
        /**
         * 30 * 4 * 1000 = 120000 ms; because retry never calls super, the timeout is not grown and
         * stays at this value.
         */
        private const val TIMEOUT_MS = 30 * 4 * 1000
    }
}
