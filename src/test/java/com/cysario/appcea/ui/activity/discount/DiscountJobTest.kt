package com.cysario.appcea.ui.activity.discount

import android.view.View
import com.cysario.appcea.R
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.signIn
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * START-9 / CART-7: the home's discount banner opens the discount screen, which finds no voucher for the user's CPF, has
 * one made, and shows it on the banners.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class DiscountJobTest {

    @Test
    fun makesTheVoucherWhenNoneAndShowsIt() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        signIn(app)
        // the home's discount banner (the voucher feature on): the menu's banner opens the discount screen
        RemoteValues.set("voucher" to """{"enable":true}""")
        val home = mainAfterFirstRun()
        val banner = home.findViewById<View>(R.id.menu_discount_banner)
        waitUntil { banner.hasOnClickListeners() }
        banner.performClick()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList() // the home asks for location too
        val discount = started.first { it.component?.className == DiscountActivity::class.java.name }
        val activity = Robolectric.buildActivity(DiscountActivity::class.java, discount).setup().get()

        waitUntil { texts(activity).any { it.startsWith("10052998224725") } }
        assertTrue(texts(activity).contains("10% off na loja"))
        val asked = server.requests().filter { it.contains("_benefit") }
        assertEquals(listOf("GET", "POST"), asked.map { it.substringBefore(' ') })
        assertEquals(null, shadowOf(activity).nextStartedActivity) // signed in: no login screen
    }

    @After
    fun noRemoteValues() = RemoteValues.clear()
}
