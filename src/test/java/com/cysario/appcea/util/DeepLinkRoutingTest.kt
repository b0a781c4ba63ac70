package com.cysario.appcea.util

import com.cysario.appcea.feature.profile.MyProfileActivity
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.selfcheckout.PreSelfCheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app's links, handed to its main screen, open their screens through DeepLinkUtil; a product link without an id or URL opens none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkRoutingTest {
    private val app = RuntimeEnvironment.getApplication()

    // The app hands a link (push, ads, menu) to its main screen, which routes it (IntentUtils.startDeeplink).
    private fun open(link: String): String? {
        IntentUtils.startDeeplink(app, link)
        SessionManager.getInstance(app).setFirstAccess()
        val main = Robolectric.buildActivity(MainActivityNew::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }.firstOrNull()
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
