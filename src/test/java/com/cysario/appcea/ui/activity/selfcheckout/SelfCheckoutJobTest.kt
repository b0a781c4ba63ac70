package com.cysario.appcea.ui.activity.selfcheckout

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.cysario.appcea.ui.activity.BarcodeScannerActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.line
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.checkout.summary.CheckoutSummaryActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.pdp.PdpJobsTest
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerTest.Companion.camera
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartSelfCheckoutActivity
import com.cysario.appcea.ui.activity.success.SuccessCheckoutActivity
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * In a store, a new self-checkout cart is made and, empty, opens the scanner; the code it gives back is added.
 * (The first test opens the cart as PreSelfCheckoutActivity does once the location settings check passes.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class SelfCheckoutJobTest {

    /** The catalog's orders before the test: an order it places goes after it, so other tests see a user's orders as given. */
    private val orders = StandInServer.start().catalog().getAsJsonArray("orders").size()

    @After
    fun away() {
        StandInServer.start().catalog().getAsJsonArray("orders").apply { while (size() > orders) remove(size() - 1) }
        System.clearProperty("location")
        System.clearProperty("cea-native-lib.b")
        RemoteValues.clear()
        StandInServer.start().setPaymentsApproved(false)
        StandInServer.start().user("cliente@store.example").remove("phone") // the catalog's, without one
    }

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

        // The cart's action bar offers the scanner again for the next product.
        val scan = cart.findViewById<TextView>(R.id.barcode_selfcheckout)
        assertTrue(scan.isShown && scan.text.toString() == "Ler código de barras")
        scan.performClick()
        assertEquals(BarcodeScannerActivity::class.java.name, shadowOf(cart).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * The phone in a store makes that store's self-checkout active; opened there, the app's drawer item, past
     * the tutorial, opens the store cart, whose scanner reads a product label's barcode with the camera and opens that
     * product, whose buy button puts the chosen size into the store cart; its "Finalizar compra" opens the cart screen.
     */
    @Test
    fun scannedProductGoesIntoTheStoreCart() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The app in the foreground: this JVM's earlier screens were never stopped, so the process saw no start.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        RemoteValues.set("selfCheckout" to "true", "selfcheckout" to """{"enable":true}""")
        waitUntil { SessionFirebaseManager.getInstance(app).isFeatureSelfCheckoutEnabled }
        System.setProperty("location", "-23.5476,-46.6362") // in Loja Centro
        mainAfterFirstRun() // asks for location updates
        waitUntil { SessionManager.getInstance(app).selfCheckoutStoreActive?.name == "Loja Centro" }
        val main = mainAfterFirstRun()
        val drawer = main.findViewById<NavigationView>(R.id.nav_view_new).menu
        assertTrue(drawer.findItem(R.id.nav_selfCheckout).isVisible)
        drawer.performIdentifierAction(R.id.nav_selfCheckout, 0)
        val started = { screen: Class<*> -> generateSequence { shadowOf(app).nextStartedActivity }.find { it.component?.className == screen.name } }
        val pre = Robolectric.buildActivity(PreSelfCheckoutActivity::class.java, started(PreSelfCheckoutActivity::class.java)).setup().get()
        pre.findViewById<View>(R.id.btPreSelfCheckout).performClick() // "Começar", back from the tutorial it opened
        var opened: Intent? = null
        waitUntil { opened = started(CartSelfCheckoutActivity::class.java); opened != null }
        val cart = Robolectric.buildActivity(CartSelfCheckoutActivity::class.java, opened).setup().get()
        var asked: Intent? = null
        waitUntil { asked = shadowOf(cart).nextStartedActivityForResult?.intent; asked != null }

        // An 18-digit label: the product's 8-digit code (product 1001) at positions 6 to 13.
        camera("789000000010010001", "CODE_128") { Robolectric.buildActivity(BarcodeScannerActivity::class.java, asked).setup() }
        var pdp: Intent? = null
        waitUntil { pdp = started(PdpActivity::class.java); pdp != null }
        assertEquals("1001", pdp!!.getStringExtra(PdpActivity.EXTRA_PRODUCT_ID))

        val page = Robolectric.buildActivity(PdpActivity::class.java, pdp).setup().get()
        PdpJobsTest().run { click(page, "M"); waitUntil { page.viewModel.buyUiModel.value?.isEnabled == true }; clickId(page, "buttonBuy") }
        val id = SessionManager.getInstance(app).cart.orderFormId!! // the store cart made for this visit
        waitUntil { server.cart(id).any { it["id"].asString == "1001" && it["size"].asString == "M" } }
        // The added product's "Finalizar compra" ends in the cart screen (the bag, on a new order form).
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bt_dialogEndShopping) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_dialogEndShopping).performClick()
        val bag = Robolectric.buildActivity(CartActivity::class.java, started(CartActivity::class.java)).setup().get()
        waitUntil { bag.findViewById<View>(R.id.v_none).visibility == View.VISIBLE }
    }

    /** Camera and location refused at first, then granted in the phone's settings: "Começar" opens the store cart. */
    @Test
    fun permissionsGrantedAfterARefusalOpenTheStoreCart() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val pre = Robolectric.buildActivity(PreSelfCheckoutActivity::class.java, Intent(app, PreSelfCheckoutActivity::class.java)).setup().get()
        pre.findViewById<View>(R.id.btPreSelfCheckout).performClick()
        val asked = shadowOf(pre).lastRequestedPermission
        pre.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        ShadowLooper.idleMainLooper() // a tap's debounce ends before the next
        pre.findViewById<View>(R.id.btPreSelfCheckout).performClick()
        waitUntil { generateSequence { shadowOf(pre).nextStartedActivity }.any { it.component?.className == CartSelfCheckoutActivity::class.java.name } }
    }

    /**
     * Signed in, the store cart's "Finalizar pedido" opens the summary, whose finalize places the order
     * and opens the waiting screen, which says that it waits: the order's payment is still waiting. The screen's 5-minute
     * alarm asks again and starts the waiting screen once more, which brings back the one open (its launch mode, as the
     * device applies it); once payments are approved, that screen's next poll opens the one success screen.
     */
    @Test
    fun finalizedStoreOrderWaitsForItsPaymentThenSucceeds() {
        val server = StandInServer.start()
        server.user("cliente@store.example").addProperty("phone", "(11) 98765-4321") // a profile completed before
        LoginTest.signIn()
        System.setProperty("cea-native-lib.b", "app") // the app's client id (native value), for the order's client token
        val app = RuntimeEnvironment.getApplication()
        SessionManager.getInstance(app).selfCheckoutStoreActive = SelfCheckoutStoreViewModel().apply { name = "Loja Centro"; description = "101" }
        val id = "sc-finalize-" + System.nanoTime()
        server.cart(id).add(line("1001", "P", 1)) // scanned before; delivery and a bank slip chosen before
        server.checkout(id).addProperty("sla", "normal")
        server.checkout(id).add("payment", JsonObject().apply { addProperty("system", "6"); addProperty("name", "Boleto bancário") })
        SessionManager.getInstance(app).cartSelfCheckout = CartModel().apply { orderFormId = id }
        val cart = Robolectric.buildActivity(CartSelfCheckoutActivity::class.java, Intent(app, CartSelfCheckoutActivity::class.java)).setup().get()
        waitUntil { texts(cart).contains("Blusa Manga Curta Listrada") }
        cart.findViewById<View>(R.id.bt_cart).performClick() // "Finalizar pedido"
        val summary = PayScreens.next(CheckoutSummaryActivity::class.java)
        waitUntil { summary.findViewById<View>(R.id.btCheckoutSummmaryFinalize).isEnabled }
        summary.findViewById<View>(R.id.btCheckoutSummmaryFinalize).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = open(shadowOf(app).nextStartedActivity)
        val waiting = screen.get()
        assertTrue(texts(waiting).contains("Aguardando a confirmação do pagamento"))

        val order = server.catalog().getAsJsonArray("orders").last().asJsonObject["id"].asString
        waitUntil { "GET mobile.shop.example/self-checkout/_cart/_status/$order" in server.requests() }
        shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.operation!!.send() // 5 minutes on
        waitUntil { shadowOf(app).peekNextStartedActivity() != null } // the receiver's start, once the server answered it
        assertTrue(open(shadowOf(app).nextStartedActivity, screen).get() === waiting && !waiting.isFinishing)
        assertEquals(null, shadowOf(app).peekNextStartedActivity()) // still waiting, alone

        server.setPaymentsApproved(true)
        ShadowLooper.idleMainLooper(35, TimeUnit.SECONDS) // the screen's next poll
        PayScreens.next(SuccessCheckoutActivity::class.java)
    }

    /** The waiting screen [intent] starts, as the device opens it: a new one, or [open] again when its launch mode keeps one. */
    private fun open(intent: Intent, open: ActivityController<SelfCheckoutWaitingPaymentActivity>? = null): ActivityController<SelfCheckoutWaitingPaymentActivity> {
        assertEquals(SelfCheckoutWaitingPaymentActivity::class.java.name, intent.component?.className)
        val mode = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0).launchMode
        return if (open == null || mode == ActivityInfo.LAUNCH_MULTIPLE) Robolectric.buildActivity(SelfCheckoutWaitingPaymentActivity::class.java, intent).setup()
        else open.pause().newIntent(intent).resume()
    }
}
