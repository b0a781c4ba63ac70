package com.cysario.appcea.ui.activity.selfcheckout

import android.app.Activity
import android.content.Intent
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel
import com.cysario.appcea.ui.activity.BarcodeScannerActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartSelfCheckoutActivity
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * CART-6: in a store, a new self-checkout cart is made and, empty, opens the scanner; the code it gives back is added.
 * (PreSelfCheckoutActivity opens this cart once Play services' location settings check passes; there are no Play
 * services under Robolectric, so the test opens the cart as that screen does.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class SelfCheckoutJobTest {

    @Test
    fun scannedItemIsAddedToTheStoreCart() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        SessionManager.getInstance(app).selfCheckoutStoreActive =
            SelfCheckoutStoreViewModel().apply { name = "Loja Centro"; description = "101" } // as the store's geofence sets it
        val cart = Robolectric.buildActivity(CartSelfCheckoutActivity::class.java, Intent(app, CartSelfCheckoutActivity::class.java)).setup().get()

        var scanner: Intent? = null
        waitUntil { scanner = shadowOf(cart).nextStartedActivityForResult?.intent; scanner != null }
        assertEquals(BarcodeScannerActivity::class.java.name, scanner!!.component!!.className)
        shadowOf(cart).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("sku", "1001-P"))

        waitUntil { texts(cart).contains("Blusa Manga Curta Listrada") }
        val id = SessionManager.getInstance(app).cart.orderFormId!! // the store cart made for this visit
        assertTrue(id, server.requests().contains("POST mobile.shop.example/self-checkout/_cart/$id/_items"))
        assertEquals(1, server.cart(id).single()["quantity"].asInt)
    }
}
