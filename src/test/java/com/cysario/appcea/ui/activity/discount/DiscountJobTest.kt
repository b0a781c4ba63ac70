package com.cysario.appcea.ui.activity.discount

import android.app.Activity
import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.account.LoginTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The home's discount banner opens the discount screen, which asks a signed-out buyer to sign in, then
 * finds no voucher for the user's CPF, has one made, and shows it on the banners.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class DiscountJobTest {

    @Test
    fun makesTheVoucherWhenNoneAndShowsIt() {
        val server = StandInServer.start()
        // the home's discount banner (the voucher feature on): the menu's banner opens the discount screen
        RemoteValues.set("voucher" to """{"enable":true}""")
        val home = mainAfterFirstRun()
        val banner = home.findViewById<View>(R.id.menu_discount_banner)
        waitUntil { banner.hasOnClickListeners() }
        banner.performClick()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList() // the home asks for location too
        val discount = started.first { it.component?.className == DiscountActivity::class.java.name }
        val activity = Robolectric.buildActivity(DiscountActivity::class.java, discount).setup().get()
        val login = shadowOf(activity).nextStartedActivityForResult // signed out: the login first
        LoginTest.signIn()
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)

        waitUntil { texts(activity).any { it.startsWith("10052998224725") } }
        assertTrue(texts(activity).contains("10% off na loja"))
        val asked = server.requests().filter { it.contains("_benefit") }
        assertEquals(listOf("GET", "POST"), asked.map { it.substringBefore(' ') }) // none before the sign-in
    }

    @After
    fun noRemoteValues() = RemoteValues.clear()
}
