package com.cysario.appcea.ui.activity.account

import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** ACCT-5: Settings of a signed-in user logs out: the session ends, the server is told, the home screen opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    @Test
    fun logoutEndsSessionAndOpensHome() {
        LoginTest.signIn()
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        val logout = settings.findViewById<View>(R.id.rl_logout)
        assertEquals(View.VISIBLE, logout.visibility)

        val logouts = { StandInServer.start().requests().count { it.endsWith("/_profile/_logout") } }
        val before = logouts()
        logout.performClick()
        waitUntil { logouts() > before }

        assertFalse(SessionManager.getInstance(settings).isLoggedIn)
        assertEquals(MainActivityNew::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
