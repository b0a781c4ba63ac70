package com.cysario.appcea.ui.activity.sessionExpired

import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.account.Login
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.profile.ListAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * INFRA-11 / ACCT-8: a call answered 440 (the user's session ended on the server) opens SessionExpiredActivity,
 * which leads to Login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionExpiredTest {

    @Test
    fun endedSessionOpensSessionExpiredThenLogin() {
        LoginTest.signIn()
        StandInServer.start().expireSessions("cliente@store.example")

        val addresses = Robolectric.buildActivity(ListAddress::class.java).setup().get()
        waitUntil { shadowOf(addresses).peekNextStartedActivity() != null }
        val expired = Robolectric.buildActivity(SessionExpiredActivity::class.java, shadowOf(addresses).nextStartedActivity)
            .setup().get()
        expired.findViewById<View>(R.id.buttonLogin).performClick()

        assertEquals(Login::class.java.name, shadowOf(expired).nextStartedActivity.component!!.className)
    }
}
