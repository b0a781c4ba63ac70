package br.com.pelnenia.blackjack.ceapay.help

import android.content.Intent
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.services.PayServicesJobsTest.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The HELP tab lists the server's help channels for the holder; a phone dials. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayHelpJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }

    @Test
    fun helpTabDialsTheCentralPhone() {
        val home = PayScreens.signIn()
        click(home, R.id.nav_help)
        tap(home, "Central de atendimento")
        // Robolectric records started intents instead of launching them; this takes the oldest, or
        // null if the tap started none.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:08000000000", dial.dataString)
    }
}
