/*
 * Gets a bot-protection token from the Protection SDK and turns its callback API into a suspend
 * call that blocks an IO thread for up to one second. init must run first to build the client.
 * Without a client, getToken reports an error and returns an empty string. SDK failures, timeouts
 * and interruptions are sent to TrackingError and also yield an empty string instead of a thrown
 * exception.
 */
package com.cysario.appcea.util.abp

import android.content.Context
import android.os.AsyncTask
import com.distil.protection.android.Protection
import com.distil.protection.model.NetworkFailureException
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.EMPTY
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AbpImpl(
    private val applicationContext: Context,
) : Abp {
    private var protectionEcommerce: Protection? = null

    @Throws(MalformedURLException::class)
    override fun init() {
        protectionEcommerce =
            Protection.protection(applicationContext, URL(DISTIL_PROTECTION_ENDPOINT + DISTIL_PROTECTION_CHALLENGE))
    }

    override suspend fun getToken(): String? {
        return withContext(Dispatchers.IO) {
            // We'll receive the token if it's retrieved successfully
            val result = Ref.ObjectRef<String>()
            // Or an error message if there's an error getting the token
            val errorResult = Ref.ObjectRef<String>()
            // Each completion path counts this down once, which releases the await below.
            val latch = CountDownLatch(1)

            // We need to check for null in case the SDK isn't initialized successfully for any reason
            protectionEcommerce?.getToken(
                { abpToken: String ->
                    result.element = abpToken
                    latch.countDown()
                },
                { exception: NetworkFailureException ->
                    errorResult.element = exception.localizedMessage
                    latch.countDown()
                },
                AsyncTask.THREAD_POOL_EXECUTOR
            ) ?: let {
                errorResult.element = "Unable to instantiate protection."
                latch.countDown()
            }

            try {
                if (latch.await(ABP_INTERNAL_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    // A released latch with no token means an error path ran, so its message is
                    // reported.
                    result.element ?: let {
                        TrackingError.send("ABP Error - ${errorResult.element}")
                        String.EMPTY
                    }
                } else {
                    TrackingError.send("ABP Error - Token retrieval timed out")
                    String.EMPTY
                }
            } catch (e: InterruptedException) {
                TrackingError.send("ABP Error - Token retrieval interrupted")
                String.EMPTY
            }
        }
    }

    companion object {
        /**
         * Upper bound on how long getToken blocks waiting for an SDK callback.
         */
        private const val ABP_INTERNAL_TIMEOUT_SECONDS = 1L

        private const val DISTIL_PROTECTION_ENDPOINT = "https://api-ecom.shop.example"
        private const val DISTIL_PROTECTION_CHALLENGE = "/rSa9Vzy3KajA9f9m/v1/challenge"
    }
}
