/*
 * Runs the notification centre path end to end. With notifications disabled, tapping the centre's
 * icon in the main screen's menu header opens the grant screen instead of the centre. The grant
 * button sends the user to the app's system notification settings. Once notifications are enabled
 * there and the grant screen goes through pause and resume, it starts the centre's web page and
 * finishes itself. Remote config is seeded for the whole class before any test and cleared after
 * all of them.
 */
package com.cysario.appcea.ui.activity.grant

import android.app.NotificationManager
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest
import com.cysario.appcea.ui.activity.GrantNotificationActivity
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.util.remoteConfig.RemoteConfigSyncTest
import com.google.android.material.navigation.NavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** With notifications off, the menu's notification centre asks for them; once allowed, the centre's page opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class GrantNotificationTest {

    /**
     * These run once per class, so the remote config value is in place before the app's start
     * reads it and is removed before later classes run.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun served() = RemoteConfigSyncTest.servedAtStart("notificationCenter" to "true")

        @AfterClass @JvmStatic
        fun noneServed() = RemoteConfigSyncTest.noneServed()
    }

    @Test
    fun notificationCentreAsksForNotificationsThenOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        ShadowLooper.idleMainLooper() // the start's remote config sync (notification centre on)
        val main = MainActivityNewTest.mainAfterFirstRun()
        main.findViewById<NavigationView>(R.id.nav_view_new).getHeaderView(0).findViewById<View>(R.id.iv_notification_center).performClick()
        // Drains the main activity's started intents until the grant screen's one, skipping any
        // earlier ones; first throws if none matches.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == GrantNotificationActivity::class.java.name }

        val controller = Robolectric.buildActivity(GrantNotificationActivity::class.java, intent).setup()
        val grant = controller.get()
        grant.findViewById<View>(R.id.btGrantNotification).performClick()
        val settings = shadowOf(grant).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))

        notifications.setNotificationsEnabled(true) // allowed in the system's settings
        // Pause then resume makes the grant screen check the permission again, which is now
        // allowed.
        controller.pause().resume()
        val page = shadowOf(grant).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.shop.example/aplicativo/notificacoes?webview=true", page.getStringExtra("extra_url"))
        assertTrue(grant.isFinishing)
    }
}
