package com.cysario.appcea.refactoring.feature.homeLandingPage

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HOME-1: the main screen, from its intent after a first run, builds its nav graph from the app's Koin graph and opens on home. */
@RunWith(RobolectricTestRunner::class)
class MainActivityNewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            try {
                standin.StandInServer.start()
            } catch (alreadyServing: java.net.BindException) {
            }
        }

        /** Runs the main looper until [done] holds (the server answers on other threads) or 15 s pass. */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(50)
            }
        }
    }

    @Test
    fun laterRunOpensOnHome() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setFistAccess()
        val activity: FragmentActivity =
            Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(RuntimeEnvironment.getApplication()))
                .setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.nav_inicio, navController.currentDestination?.id)
        // Still open: the home landing page's sections (R.id.home_rc) stay empty after 15 s here; see the report.
    }
}
