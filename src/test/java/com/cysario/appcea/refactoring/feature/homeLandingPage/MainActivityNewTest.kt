package com.cysario.appcea.refactoring.feature.homeLandingPage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.andremion.counterfab.CounterFab
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.Cart.CartJobsTest
import com.cysario.appcea.util.IntentUtils
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import standin.StandInServer

/**
 * The main screen, from its intent after a first run, opens on home and shows the home page's sections;
 * a department's square opens its landing page; the cart button counts the bag's items when the live shop returns.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MainActivityNewTest {

    companion object {
        /** The main screen as the start opens it after a first run, with the stand-in server answering. */
        fun mainAfterFirstRun(): MainActivityNew {
            StandInServer.start()
            val app = RuntimeEnvironment.getApplication()
            SessionManager.getInstance(app).setFirstAccess()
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

    @Test
    fun departmentSquareOpensItsLandingPage() {
        val activity = mainAfterFirstRun()
        waitUntil { texts(activity).contains("Feminino") }
        var square: View = findText(activity.window.decorView, "Feminino")!!
        while (!square.hasOnClickListeners()) square = square.parent as View
        square.performClick()
        waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.dest_landing }
        // the department's page: its offers, without the home's departments
        waitUntil { texts(activity).contains("Ofertas") && !texts(activity).contains("Departamentos") }
        assertTrue(StandInServer.start().requests().contains("GET b2c.shop.example/content/v1/views/feminino"))
    }

    @Test
    fun cartButtonCountsTheBagsItemsWhenTheLiveShopReturns() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val id = "of-main-" + System.nanoTime()
        server.cart(id).add(CartJobsTest.line("1001", "P", 2))
        server.cart(id).add(CartJobsTest.line("2001", "M", 1))
        SessionManager.getInstance(app).cart = CartModel().apply { orderFormId = id } // the bag made earlier
        val activity = mainAfterFirstRun()
        val bag = activity.findViewById<CounterFab>(R.id.fab_bag)
        assertNotEquals(View.VISIBLE, bag.visibility)

        IntentUtils.startWebViewLive(activity, "https://www.store.example/live")
        val live = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(live.intent, Activity.RESULT_OK, null)
        waitUntil { bag.count == 3 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button slides in after a pause
        assertEquals(View.VISIBLE, bag.visibility)
    }

    /** A signed-in client with a name and no valid CPF is asked, on the main screen, to complete her registration. */
    @Test
    fun namedClientWithoutCpfIsAskedToCompleteTheRegistration() {
        val app = RuntimeEnvironment.getApplication()
        CartJobsTest.signIn(app)
        SessionManager.getInstance(app).setFirstAccess()
        val user = UserViewModel().apply { email = "cliente@store.example"; firstName = "Maria" } // handed on by the sign-in, no CPF
        Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app).putExtra("userViewModel", user)).setup()
        val title = app.getString(R.string.complete_registration_title)
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && findText(it.window!!.decorView, title) != null } }
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
