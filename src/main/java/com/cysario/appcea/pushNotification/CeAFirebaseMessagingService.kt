/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message goes straight to the injected
 * push use case. A refreshed token goes to two places: the backend, together with the email held
 * by the session, and the marketing-cloud SDK.
 */
package com.cysario.appcea.pushNotification

import com.cysario.appcea.pushNotification.marketingCloud.MarketingCloudUtil
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.firebasetoken.domain.usecase.FirebaseTokenUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Receives the app's pushes: each message goes to HandlePushNotificationUseCase, and a new token
 * goes to the app's backend and to the marketing-cloud SDK.
 */
class CeAFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Koin resolves these lazily, on first use inside a callback, so the service needs no
     * constructor arguments.
     */
    private val handlePushNotificationUseCase: HandlePushNotificationUseCase by inject()
    private val firebaseTokenUseCase: FirebaseTokenUseCase by inject()
    private val marketingCloudUtil: MarketingCloudUtil by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handlePushNotificationUseCase(remoteMessage)
    }

    override fun onNewToken(token: String) {
        // The email is read before the launch, so the coroutine only captures a plain string.
        val email = SessionManager.getInstance(applicationContext).getEmailOrEmpty()
        // The upload runs off the main thread in a scope nothing cancels. catch swallows any
        // failure, so a failed upload is not retried here, while the SDK still gets the token on
        // the next line.
        CoroutineScope(Dispatchers.IO).launch {
            firebaseTokenUseCase.sendFirebaseToken(email, token).catch { }.collect()
        }
        marketingCloudUtil.setPushToken(token)
    }
}
