/*
 * Two tests turn on the region_pilot feature and drive the ZIP-code bottom sheet on the main
 * screen against StandInServer. The first types an unknown CEP, then a known one, and checks that
 * the session keeps the formatted CEP. The second prepares a session that already has a CEP and a
 * bag, confirms the same CEP and checks the bag's order form id is unchanged. enableFeatures and
 * the session setup must run before the activity is built, because the screen reads them at start.
 */
package com.cysario.appcea.refactoring.feature.region

import android.view.View
import android.widget.EditText
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.refactoring.feature.card.CardJobsTest.Companion.enableFeatures
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet.ZipCodeBottomSheet
import com.cysario.appcea.ui.activity.Cart.CartJobsTest
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class RegionJobsTest {

    /**
     * With the region pilot on, the main screen asks a first visitor's CEP; one the server doesn't know is refused,
     * one it knows is kept by the session.
     */
    @Test
    fun mainScreenAsksTheCepAndKeepsIt() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Must run before the main screen is built so the screen sees the feature on.
        enableFeatures("region_pilot")
        SessionManager.getInstance(app).setFirstAccess()

        val main = Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app)).setup().get()
        // Looked up again on each call because the sheet may be added late or dismissed; null once
        // it is gone.
        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<ZipCodeBottomSheet>().firstOrNull()
        // The screen may open the sheet on its own; the pin is clicked only when it has not, so no
        // second sheet is opened.
        if (sheet() == null) main.findViewById<View>(R.id.pin_region).performClick()
        waitUntil { sheet()?.view != null }
        val error = sheet()!!.requireView().findViewById<View>(R.id.tv_error_cep)
        val send = sheet()!!.requireView().findViewById<View>(R.id.btnSendZip)
        assertFalse(error.isShown) // "CEP inválido" only after a CEP that no street has
        fun lookUp(cep: String, answered: () -> Boolean) {
            sheet()!!.requireView().findViewById<EditText>(R.id.et_region_cep).setText(cep)
            // Builds the expected request from the digits, e.g. "01310100" gives
            // ".../_postalCode/01310-100".
            val lookup = "GET mobile.store.example/b2c-ecommerce/api/v1/_checkout/_postalCode/" + cep.take(5) + "-" + cep.drop(5)
            // Waits for both the request and its effect on the sheet, since the view changes only
            // after the answer arrives.
            waitUntil { server.requests().contains(lookup) && answered() }
        }
        lookUp("99999999") { error.isShown }
        // An unknown CEP leaves the send button disabled as well as showing the error.
        assertFalse(send.isEnabled)
        lookUp("01310100") { send.isEnabled } // the server knows the CEP
        assertFalse(error.isShown)
        send.performClick()
        // Sending dismisses the sheet, so the fragment disappears from the manager.
        waitUntil { sheet() == null }

        // The session keeps the CEP in its hyphenated form, not the eight digits typed.
        assertEquals("01310-100", SessionManager.getInstance(app).regionCep)
    }

    /** A client who confirms the CEP the session already keeps keeps their bag too. */
    @Test
    fun confirmingTheKeptCepKeepsTheBag() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        enableFeatures("region_pilot")
        // A nanoTime suffix gives each run its own cart on the server, so carts from other tests
        // cannot mix in.
        val id = "of-region-" + System.nanoTime()
        server.cart(id).add(CartJobsTest.line("1001", "P", 1))
        SessionManager.getInstance(app).apply {
            setFirstAccess()
            regionCep = "01310-100"
            cart = CartModel().apply { orderFormId = id } // the bag made earlier
        }

        val main = Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app)).setup().get()
        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<ZipCodeBottomSheet>().firstOrNull()
        main.findViewById<View>(R.id.pin_region).performClick()
        waitUntil { sheet()?.view != null }
        sheet()!!.requireView().findViewById<EditText>(R.id.et_region_cep).setText("01310100")
        val send = sheet()!!.requireView().findViewById<View>(R.id.btnSendZip)
        // Send enables only once the lookup for the typed CEP has been answered.
        waitUntil { send.isEnabled }
        send.performClick()
        waitUntil { sheet() == null }

        // An unchanged orderFormId shows that confirming the same CEP did not replace the bag.
        assertEquals(id, SessionManager.getInstance(app).cart?.orderFormId)
    }
}
