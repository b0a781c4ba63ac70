package com.cysario.appcea.refactoring.feature.homeLandingPage

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** HOME-1/HOME-2: the main screen, from its intent after a first run, opens on home and shows the home page's sections. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MainActivityNewTest {

    companion object {
        /** The main screen as the start opens it after a first run, with the stand-in server answering. */
        fun mainAfterFirstRun(): MainActivityNew {
            StandInServer.start()
            val app = RuntimeEnvironment.getApplication()
            SessionManager.getInstance(app).setFistAccess()
            return Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app)).setup().get()
        }
    }

    @Test
    fun homeTabShowsTheLandingPageSections() {
        val activity = mainAfterFirstRun()
        assertEquals(R.id.nav_inicio, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        // "squares": the departments, each a link to its landing page; then the offers carousel.
        waitUntil { texts(activity).contains("Departamentos") }
        assertTrue(texts(activity).toString(), texts(activity).contains("Feminino"))
        activity.findViewById<RecyclerView>(R.id.home_rc).scrollToPosition(1)
        waitUntil { texts(activity).contains("Ofertas") }
        assertTrue(texts(activity).toString(), texts(activity).contains("blusa manga curta listrada"))
    }
}
