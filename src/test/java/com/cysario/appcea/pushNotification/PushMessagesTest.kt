package com.cysario.appcea.pushNotification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.util.SessionManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The manifest's messaging service turns a push into a notification that opens the main screen with
 * the push data; a marketing-cloud push goes through the SDK, which the start configured, and the app's builder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class PushMessagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pushBecomesNotificationToMain() {
        receive(
            "gcm.n.e" to "1", "gcm.n.title" to "Liquida", "gcm.n.body" to "Até 50% off",
            PushParams.DEEPLINK to "appcea://product/123", PushParams.QUERY to "sc=3"
        )

        val posted = posted().single()
        assertEquals("Liquida", posted.extras.getString("android.title"))
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivityNew::class.java.name, open.component?.className)
        assertEquals("appcea://product/123", open.getStringExtra(PushParams.DEEPLINK))
        assertTrue(open.getBooleanExtra(HandlePushNotificationUseCaseImpl.KEY_IS_PUSH_CAMPAIGN, false))
        assertTrue(SessionManager.getInstance(app).isPreVenda)
    }

    @Test
    fun marketingCloudPushIsShownThroughTheSdk() {
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty().split("-").first()
        assertEquals(version, SessionManager.getInstance(app).appVersionForMC)

        receive("_sid" to "SFMC", "_m" to "m1", "title" to "Novidades", "alert" to "Chegou a coleção")

        val posted = posted().single()
        assertEquals("Novidades", posted.extras.getString("android.title"))
        assertEquals("Chegou a coleção", posted.extras.getCharSequence("android.text").toString())
    }

    // Firebase hands messages to the service off the main thread (the image load blocks).
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(CeAFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })
        val worker = Thread { service.onMessageReceived(message) }
        worker.start()
        worker.join(15_000)
        ShadowLooper.idleMainLooper()
    }

    private fun posted() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
}
