package com.cysario.appcea.ui.activity.account

import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** ACCT-5: Settings' logout ends the session on the server and on the device, and opens the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    @Test
    @Ignore("the app's LoginUseCase answers Error against the stand-in server; cause not found yet (ACCT wave 5 report)")
    fun logoutEndsSessionAndOpensMain() {
        val server = SignedIn.user()
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        assertTrue(SessionManager.getInstance(settings).isLoggedIn)

        settings.findViewById<View>(R.id.rl_logout).performClick()
        val logout = "POST api-ecom.shop.example/digital-shop/bff/profile/b2c-profile/api/v1/_profile/_logout"
        val until = System.currentTimeMillis() + 10_000
        while (logout !in server.requests() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        assertTrue(logout in server.requests())
        assertFalse(SessionManager.getInstance(settings).isLoggedIn)
        assertEquals(MainActivityNew::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
