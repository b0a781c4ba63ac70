/*
 * One test signs a client in, picks the drawer's payment item and keeps collecting the activities
 * the main screen starts until one belongs to the br.com.pelnenia.blackjack.ceapay package.
 * Afterwards it checks that the account-status request reached StandInServer.
 */
package com.cysario.appcea.refactoring.feature.ceapay

import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.card.CardJobsTest.Companion.signIn
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CeaPayJobsTest {

    /** A signed-in client who has a payment account is taken from the drawer's item straight into the payment module. */
    @Test
    fun clientWithAnAccountOpensThePaymentModule() {
        // The handle is kept to inspect the recorded requests at the end.
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        signIn("cliente@store.example", "Senha1234")
        SessionManager.getInstance(app).setFirstAccess()

        val main = Robolectric.buildActivity(MainActivityNew::class.java, MainActivityNew.newInstance(app)).setup().get()
        main.findViewById<NavigationView>(R.id.nav_view_new).menu.performIdentifierAction(R.id.nav_ceapay, 0)
        val opened = ArrayList<String>()
        waitUntil {
            // nextStartedActivity hands each started intent out only once, so every one is kept in
            // opened across polls; an intent with no component is recorded by its toString.
            shadowOf(main).nextStartedActivity?.let { opened.add(it.component?.className ?: it.toString()) }
            opened.any { it.startsWith("br.com.pelnenia.blackjack.ceapay.") }
        }
        // Requests are recorded as "METHOD host/path"; the status call must have happened along
        // the way to the module.
        assertTrue(server.requests().contains("GET api-ecom.shop.example/digital-shop/cea-pay/v1/status"))
    }
}
