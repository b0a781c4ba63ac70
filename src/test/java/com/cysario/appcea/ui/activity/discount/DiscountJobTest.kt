package com.cysario.appcea.ui.activity.discount

import android.content.Intent
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.signIn
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** START-9 / CART-7: the discount screen finds no voucher for the user's CPF, has one made, and shows it on the banners. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class DiscountJobTest {

    @Test
    fun makesTheVoucherWhenNoneAndShowsIt() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        signIn(app).setFistAccess()
        // the intent of the home's discount banner (MainActivityNew.setDiscountBanner)
        val activity = Robolectric.buildActivity(DiscountActivity::class.java, Intent(app, DiscountActivity::class.java)).setup().get()

        waitUntil { texts(activity).any { it.startsWith("10052998224725") } }
        assertTrue(texts(activity).contains("10% off na loja"))
        val asked = server.requests().filter { it.contains("_benefit") }
        assertEquals(listOf("GET", "POST"), asked.map { it.substringBefore(' ') })
        assertEquals(null, shadowOf(activity).nextStartedActivity) // signed in: no login screen
    }
}
