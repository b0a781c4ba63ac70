/*
 * Points the marketing cloud contact key at the SalesForce ID from the repository, then sends the
 * app version. At start-up the fetch is skipped once the session marks a key as set. Otherwise it
 * runs in a new coroutine on the injected dispatcher, so the call returns before the fetch ends.
 */
package com.cysario.appcea.refactoring.feature.salesforce.domain

import com.cysario.appcea.pushNotification.marketingCloud.MarketingCloudUtil
import com.cysario.appcea.refactoring.feature.salesforce.repository.SalesForceRepository
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "ContactKeyUseCaseImpl"

class ContactKeyUseCaseImpl(
    private val marketingCloudUtil: MarketingCloudUtil,
    private val repository: SalesForceRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val sessionManager: SessionManager
) : ContactKeyUseCase {

    override fun updateContactKey(isLogin: Boolean) {
            if (!isLogin && sessionManager.isContactKeySetForUser) {
                Log.i(TAG, "Contact Key has already been set for user.")
            } else CoroutineScope(coroutineDispatcher).launch {
                // The flow emits at most one response, or none if the fetch failed, so these calls
                // run at most once.
                repository.getSalesForceID().collect {
                    marketingCloudUtil.setContactKey(it.salesForceID)
                    marketingCloudUtil.sendAppVersion("App_Version")
                }
            }
    }
}
