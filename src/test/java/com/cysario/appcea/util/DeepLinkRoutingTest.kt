package com.cysario.appcea.util

import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.selfcheckout.PreSelfCheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** INFRA-8: the app's links open their screens through DeepLinkUtil; a product link without an id or URL opens none. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {
    private val app = RuntimeEnvironment.getApplication()

    // The app routes links from a screen (MainActivityNew, StartActivity).
    private fun open(link: String): String? {
        val screen = Robolectric.buildActivity(Activity::class.java).create().get()
        DeepLinkUtil.getInstance(screen).dealWithIfDeeplink(deepLinkStr = link)
        return shadowOf(screen).nextStartedActivity?.component?.className
    }

    @Test
    fun linksOpenTheirScreens() {
        assertEquals(PdpActivity::class.java.name, open("appcea://product/123"))
        assertEquals(MyProfileActivity::class.java.name, open("appcea://myaccount"))
        assertNull(open("appcea://product/not-a-product"))
    }

    @Test
    fun selfCheckoutLinkKeepsThePaymentStatus() {
        assertEquals(PreSelfCheckoutActivity::class.java.name, open("appcea://selfcheckout/approved"))
        assertEquals("approved", SessionManager.getInstance(app).statusPayment)
    }
}
