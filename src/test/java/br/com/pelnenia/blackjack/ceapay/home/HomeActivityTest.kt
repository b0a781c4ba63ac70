package br.com.pelnenia.blackjack.ceapay.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayDeepLinkUtils
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity
import br.com.pelnenia.blackjack.ceapay.home.presentation.LimitsActivity
import org.robolectric.Shadows.shadowOf
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments.HomeFragment
import br.com.pelnenia.blackjack.ceapay.help.presentation.PhonesFragment
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.ProfileFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.services.fragments.ServicesFragment
import br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment.StatementsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** PAYCARD-1: HomeActivity from the router's intent, in the module CeAApplication starts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, as the stand-in server speaks
class HomeActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() {
            PayTestHost.set()
            standin.StandInServer.start()
        }
    }

    private fun open(intent: Intent): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(activity: HomeActivity, text: String): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            shown = texts(activity.window.decorView)
            if (shown.any { text in it }) break
            Thread.sleep(100)
        }
        return shown
    }

    @Test
    fun opensOnHomeTab() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(HomeFragment::class.java), shown.map { it.javaClass })
        assertEquals(R.id.nav_home, activity.findViewById<BottomNavigationView>(R.id.nvHome).selectedItemId)
    }

    /** PAYCARD-4: the INVOICE link opens the statements tab on the month's invoice and its postings. */
    @Test
    fun invoiceLinkOpensStatementsTab() {
        PayTestHost.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("DEEPLINK_EXTRA", CeaPayDeepLinkUtils.CeaPayDeepLinks.INVOICE)
        val activity = open(intent)
        assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is StatementsFragment)
        val shown = waitFor(activity, "CEA LOJA 101")
        assertTrue(shown.toString(), shown.any { "CEA LOJA 101" in it })
    }

}
