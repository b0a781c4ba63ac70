package br.com.pelnenia.blackjack.ceapay.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.click
import br.com.pelnenia.blackjack.ceapay.app.PayScreens.texts
import br.com.pelnenia.blackjack.ceapay.app.PayStandIns
import br.com.pelnenia.blackjack.ceapay.home.presentation.LimitsActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** PAYCARD-2/3/4: the module's home after sign-in: limits, the current invoice, the statements tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayHomeJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = PayStandIns.set()
    }


    /** The catalog's card: 2000 to buy, 185.97 owed on the open December invoice; 500 to withdraw. */
    @Test
    fun homeShowsLimitsAndCurrentInvoice() {
        val home = PayScreens.signIn()
        click(home, R.id.ivThirdMenu) // values are hidden until the eye is tapped
        waitUntil { texts(home.window.decorView).containsAll(listOf("Compras: R$ 1.814,03", "R$ 185,97")) }
        val shown = texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Saques: R$ 500,00", "R$ 185,97")))
        assertTrue(shown.toString(), shown.any { it.endsWith("10/12") })

        home.findViewById<View>(R.id.lvAvailableLimits).findViewById<View>(R.id.vClick).performClick()
        val limits = PayScreens.next(LimitsActivity::class.java)
        waitUntil { texts(limits.window.decorView).any { "1.814,03" in it } }
    }

    /** Each month the snapper settles on shows that month's invoice and its postings. */
    @Test
    fun statementsShowTheInvoiceOfTheChosenMonth() {
        val home = PayScreens.signIn()
        click(home, R.id.nav_invoice)
        val snapper = home.findViewById<RecyclerView>(R.id.rvSnapper)
        // The user swipes the month snapper; it settles on the month, in the server's order (Nov, Dec).
        fun swipeTo(position: Int) {
            waitUntil { snapper.scrollState == RecyclerView.SCROLL_STATE_IDLE && PayScreens.find<View>(home, R.id.statementPostings)?.isShown == true }
            snapper.smoothScrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        swipeTo(0)
        waitUntil { "R$ 210,50" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), "12/10" in texts(home.window.decorView))
        swipeTo(1)
        waitUntil { "R$ 185,97" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).toString(), "05/11" in texts(home.window.decorView))
    }
}
