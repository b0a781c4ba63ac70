/*
 * Fetches the SalesForce ID for the session. It uses the user's documentCrypto, or else the email,
 * when either is non-empty, and otherwise the device GUID. The call runs on the injected
 * dispatcher through flowOn. A failure reruns the whole block once, unless its text contains 404.
 * A remaining failure is logged and swallowed, so the flow completes without emitting.
 */
package com.cysario.appcea.refactoring.feature.salesforce.repository

import com.cysario.appcea.refactoring.feature.salesforce.network.SalesForceApi
import com.cysario.appcea.refactoring.feature.salesforce.network.model.SalesForceIdResponse
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

private const val TAG = "SalesForceRepositoryImpl"

class SalesForceRepositoryImpl(
    private val api: SalesForceApi,
    private val sessionManager: SessionManager,
    private val coroutineDispatcher: CoroutineDispatcher
) : SalesForceRepository {
    companion object {
        /**
         * retryWhen counts attempts from 0, so 1 allows exactly one retry: attempt 0 passes the
         * check and attempt 1 fails it.
         */
        const val RETRY_ATTEMPTS_RULE = 1
        const val NOT_FOUND = "404"
    }

    /**
     * Tests the throwable's toString text, so any exception whose text includes 404 counts as not
     * found.
     */
    private fun userNotFound(throwable: Throwable) = throwable.toString().contains(NOT_FOUND)

    override fun getSalesForceID(): Flow<SalesForceIdResponse> {
        return flow {
            val userData = sessionManager.userData
            // documentCrypto wins when non-empty, and email is tried otherwise. Null user data
            // leaves the key null, which selects the device GUID branch below.
            val documentCryptoOrEmail = userData?.documentCrypto?.takeIf {
                it.isNotEmpty()
            } ?: userData?.email

            val response = if (!documentCryptoOrEmail.isNullOrEmpty()) {
                Log.i(
                    TAG,
                    "getSalesForceIdForUser with key $documentCryptoOrEmail was called."
                )
                api.getSalesForceIdForUser(documentCryptoOrEmail)
            } else {
                val deviceGUID = sessionManager.getDeviceGUID()
                Log.i(
                    TAG,
                    "getSalesForceIdForDevice with GUID $deviceGUID was called."
                )
                api.getSalesForceIdForDevice(deviceGUID)
            }
            Log.i(TAG, "SalesForceID message: ${response.message}")
            emit(response)
        }
            .flowOn(coroutineDispatcher)
            // Retry once, unless the user was not found
            .retryWhen { cause, attempt -> attempt < RETRY_ATTEMPTS_RULE && !userNotFound(cause) }
            .catch { Log.i(TAG, "Calling getSalesForceId failed, already retried.") }
    }
}
