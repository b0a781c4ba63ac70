package com.cysario.appcea.ui.activity.coupons

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** CART-4: the coupons screen lists the coupons in force from the coupon service; the expired chip lists the others. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CouponsJobTest {

    @Test
    fun listsAvailableThenExpiredCoupons() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            CouponsActivity::class.java, CouponsActivity.newIntent(app, CouponsOrigin.HOME_MENU)
        ).setup().get()

        waitUntil { texts(activity).contains("10% off em Feminino") }
        val list = activity.findViewById<RecyclerView>(R.id.rvCoupons)
        assertEquals(2, list.adapter!!.itemCount)
        list.scrollToPosition(1) // a coupon row fills the screen
        waitUntil { texts(activity).contains("20% off em Infantil") }
        assertFalse(texts(activity).contains("15% off em Masculino"))

        activity.findViewById<View>(R.id.expiredCoupons).performClick()
        waitUntil { texts(activity).contains("15% off em Masculino") }
        assertFalse(texts(activity).contains("10% off em Feminino"))
    }
}
