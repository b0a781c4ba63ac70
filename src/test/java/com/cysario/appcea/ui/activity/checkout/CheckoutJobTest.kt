package com.cysario.appcea.ui.activity.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.app.PayScreens
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.line
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.shownByScrolling
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.Cart.CheckoutAddress
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.ceaEvc.LoyaltyJobsTest
import com.cysario.appcea.ui.activity.checkout.checkoutDelivery.CheckoutDeliveryActivity
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.CheckoutPaymentActivity
import com.cysario.appcea.ui.activity.checkout.pix.CheckoutPixActivity
import com.cysario.appcea.ui.activity.checkout.summary.CheckoutSummaryActivity
import com.cysario.appcea.ui.activity.profile.EditAddress
import com.cysario.appcea.ui.activity.profile.EditProfileActivity
import com.cysario.appcea.ui.activity.success.SuccessCheckoutActivity
import com.cysario.appcea.util.SessionManager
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** Checkout from the cart through delivery and payment to the placed order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CheckoutJobTest {
    private val user = StandInServer.start().user("cliente@store.example")
    private val kept = user.deepCopy()
    /** The catalog's orders before the test: an order it places goes after it, so other tests see a user's orders as given. */
    private val orders = StandInServer.start().catalog().getAsJsonArray("orders").size()

    @After
    fun forgetClientCredentials() {
        StandInServer.start().catalog().getAsJsonArray("orders").apply { while (size() > orders) remove(size() - 1) }
        System.clearProperty("cea-native-lib.a")
        System.clearProperty("cea-native-lib.b")
        StandInServer.start().setPaymentsApproved(false)
        user.keySet().toList().forEach { user.remove(it) } // the server's user as it was: other tests sign her in
        kept.entrySet().forEach { user.add(it.key, it.value) }
    }

    /** Signed in, the cart's "finish", the profile completed, her address, the delivery, a bank slip, then the success screen with the slip's line. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun cartToSuccessWithBankSlip() {
        val server = StandInServer.start()
        LoginTest.signIn() // the catalog's client, whose profile has no phone yet
        clientCredentials()
        val app = RuntimeEnvironment.getApplication()
        val id = "of-checkout-" + System.nanoTime()
        server.cart(id).add(line("1001", "P", 1))
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.newInstance(app, true, id)).setup().get()
        waitUntil { cart.findViewById<RecyclerView>(R.id.rv_cartItems).adapter!!.itemCount > 0 }

        cart.findViewById<View>(R.id.bt_cart).performClick()
        val (summary, summaryScreen) = follow(cart, CheckoutSummaryActivity::class.java)
        val rows = summary.findViewById<RecyclerView>(R.id.rvCheckoutSummary)
        waitUntil { rows.adapter!!.itemCount == 3 && summary.findViewById<View>(R.id.vWarningActionView).isShown }
        summary.findViewById<View>(R.id.tvAction).performClick() // the warning: complete the profile
        val profile = PayScreens.next(EditProfileActivity::class.java, delivered = true)
        profile.findViewById<EditText>(R.id.edt_edit_profile_phone).setText("11987654321")
        profile.findViewById<EditText>(R.id.edt_edit_profile_date_birth).setText("10051990")
        profile.findViewById<View>(R.id.btn_edit_profile_continue).performClick()
        waitUntil { profile.isFinishing }

        row(rows, 0).performClick() // address
        summaryScreen.pause()
        val (addresses, _) = follow(summary, CheckoutAddress::class.java)
        waitUntil { texts(addresses).any { it.startsWith("Rua Augusta") } }
        // On a phone the address screen reads her address, "Adicionar novo endereço", then "Ir para entrega", unscrolled.
        shownInOrder(addresses.findViewById<RecyclerView>(R.id.rv_address).getChildAt(0),
            addresses.findViewById(R.id.btn_add_new_address), addresses.findViewById(R.id.btn_shipping_advance))
        addresses.findViewById<View>(R.id.btn_shipping_advance).performClick()
        val (delivery, _) = follow(addresses, CheckoutDeliveryActivity::class.java)
        waitUntil { texts(delivery).contains("Normal") && delivery.findViewById<ImageView>(R.id.iv1).drawable != null } // the item's picture too
        // On a phone the delivery screen shows its title in the action bar, then its options and its button, unscrolled.
        assertTrue(texts(delivery).toString(), texts(delivery).contains(delivery.getString(R.string.delivery_type)))
        for (shown in listOf(R.id.rvCheckoutDeliveryHome, R.id.btCheckoutDelivery).map { delivery.findViewById<View>(it) })
            assertTrue(delivery.resources.getResourceEntryName(shown.id), Rect().let { shown.getGlobalVisibleRect(it) && it.height() == shown.height })
        clickText(delivery, "Normal")
        waitUntil { server.checkout(id).has("sla") }
        delivery.findViewById<View>(R.id.btCheckoutDelivery).performClick()
        val (payment, _) = follow(delivery, CheckoutPaymentActivity::class.java)
        val methods = payment.findViewById<RecyclerView>(R.id.rvPaymentTypes)
        waitUntil { methods.adapter?.itemCount == 2 } // Pix, bank slip
        row(methods, 1).findViewById<View>(R.id.btnToogleBankSlip).performClick()
        payment.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { payment.isFinishing }
        summaryScreen.resume()
        waitUntil { summary.findViewById<View>(R.id.btCheckoutSummmaryFinalize).isEnabled }
        assertTrue(texts(summary).toString(), texts(summary).contains("Boleto")) // the summary names the payment chosen
        summary.findViewById<View>(R.id.btCheckoutSummmaryFinalize).performClick()
        val (success, _) = follow(summary, SuccessCheckoutActivity::class.java)

        val order = server.catalog().getAsJsonArray("orders").last().asJsonObject
        assertEquals("payment-pending", order["status"].asString) // a bank slip order waits for its payment
        assertTrue(texts(success).toString(), texts(success).contains(order["id"].asString))
        waitUntil { shownByScrolling(success.findViewById(R.id.tv_description_number)) } // the order number, on the screen
        assertTrue(texts(success).any { it.startsWith("34191") }) // the slip's line
    }

    /**
     * Pix chosen on the payment screen; the order goes to the payments API and the Pix screen shows its code,
     * then, once paid, the success screen (the payment's status comes over the payments websocket).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun pixOrderShowsItsCodeThenSuccessWhenPaid() {
        val server = StandInServer.start()
        user.addProperty("phone", "(11) 98765-4321") // a profile completed before
        LoginTest.signIn()
        clientCredentials()
        val app = RuntimeEnvironment.getApplication()
        val id = "of-pix-" + System.nanoTime()
        server.cart(id).add(line("2001", "M", 1))
        server.checkout(id).addProperty("email", "cliente@store.example") // the buyer and delivery chosen before
        server.checkout(id).addProperty("sla", "normal")
        SessionManager.getInstance(app).cart = CartModel().apply { orderFormId = id }
        val summaryScreen = Robolectric.buildActivity(CheckoutSummaryActivity::class.java, Intent(app, CheckoutSummaryActivity::class.java)).setup()
        val summary = summaryScreen.get()
        val rows = summary.findViewById<RecyclerView>(R.id.rvCheckoutSummary)
        waitUntil { rows.adapter!!.itemCount == 3 && SessionManager.getInstance(app).cart.totalizers != null }

        row(rows, 2).performClick() // payment
        summaryScreen.pause()
        val (payment, _) = follow(summary, CheckoutPaymentActivity::class.java)
        val methods = payment.findViewById<RecyclerView>(R.id.rvPaymentTypes)
        waitUntil { methods.adapter?.itemCount == 2 }
        row(methods, 0).findViewById<View>(R.id.btnToogleBankPix).performClick()
        payment.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { payment.isFinishing }
        summaryScreen.resume()
        waitUntil { summary.findViewById<View>(R.id.btCheckoutSummmaryFinalize).isEnabled }
        summary.findViewById<View>(R.id.btCheckoutSummmaryFinalize).performClick()
        val (pix, _) = follow(summary, CheckoutPixActivity::class.java)

        val code = SessionManager.getInstance(app).cart.pix!!.code
        assertTrue(code, code.startsWith("000201") && texts(pix).contains(code))
        // On a phone the code, "Copiar código Pix" and "Mostrar QR Code" show unscrolled, in that order; the last shows the QR code.
        shownInOrder(pix.findViewById(R.id.txt_pix_qrcode), pix.findViewById(R.id.bt_copy_qrcode), pix.findViewById(R.id.bt_show_qrcode))
        pix.findViewById<View>(R.id.bt_show_qrcode).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(pix.findViewById<ImageView>(R.id.img_qrcode).drawable != null)
        shownInOrder(pix.findViewById(R.id.img_qrcode), pix.findViewById(R.id.bt_show_qrcode))
        assertTrue(server.requests().any { it.startsWith("POST api.shop.example/digital-shop/v1/payments/$id/order") })
        assertEquals("payment-pending", server.catalog().getAsJsonArray("orders").last().asJsonObject["status"].asString)

        server.setPaymentsApproved(true) // the buyer pays; the screen asks every 5 s (its timer runs on the looper's clock)
        waitUntil {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shadowOf(pix).peekNextStartedActivity() != null
        }
        follow(pix, SuccessCheckoutActivity::class.java)
    }

    /**
     * A buyer whose profile has no phone reads on the summary what to complete, with "Finalizar compra" grey; the
     * warning's link, tapped, opens her profile, where she saves a phone; back on the summary, "Finalizar compra" is active.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun phoneSavedFromTheSummarysWarningEnablesFinalize() {
        val server = StandInServer.start()
        LoginTest.signIn() // the catalog's client, whose profile has no phone yet
        val app = RuntimeEnvironment.getApplication()
        val id = "of-profile-" + System.nanoTime()
        server.cart(id).add(line("1001", "P", 1))
        server.checkout(id).addProperty("email", "cliente@store.example") // delivery and a bank slip chosen before
        server.checkout(id).addProperty("sla", "normal")
        server.checkout(id).add("payment", JsonObject().apply { addProperty("system", "6"); addProperty("name", "Boleto bancário") })
        SessionManager.getInstance(app).cart = CartModel().apply { orderFormId = id }
        val summaryScreen = Robolectric.buildActivity(CheckoutSummaryActivity::class.java, Intent(app, CheckoutSummaryActivity::class.java)).setup()
        val summary = summaryScreen.get()
        val finalize = summary.findViewById<View>(R.id.btCheckoutSummmaryFinalize)
        waitUntil { summary.findViewById<RecyclerView>(R.id.rvCheckoutSummary).adapter!!.itemCount == 3 && summary.findViewById<View>(R.id.vWarningActionView).isShown }
        assertTrue(texts(summary).toString(), texts(summary).containsAll(listOf("Complete seu cadastro com nome, CPF e telefone para finalizar a compra.", "Completar cadastro")))
        assertTrue(!finalize.isEnabled)

        val link = summary.findViewById<View>(R.id.tvAction) // tapped as a finger does, where it shows
        val at = IntArray(2).also { link.getLocationInWindow(it) }
        LoyaltyJobsTest.tapAt(summary.window.decorView, at[0] + link.width / 2f, at[1] + link.height / 2f)
        summaryScreen.pause()
        val profile = PayScreens.next(EditProfileActivity::class.java, delivered = true)
        profile.findViewById<EditText>(R.id.edt_edit_profile_phone).setText("11987654321")
        profile.findViewById<EditText>(R.id.edt_edit_profile_date_birth).setText("10051990")
        profile.findViewById<View>(R.id.btn_edit_profile_continue).performClick()
        waitUntil { profile.isFinishing }
        summaryScreen.resume()
        waitUntil { finalize.isEnabled }
        assertTrue(!summary.findViewById<View>(R.id.vWarningActionView).isShown)
    }

    /** A user without addresses adds one from the summary's address step; the summary then delivers there. */
    @Test
    fun addressAddedAtCheckoutIsTheSummarysAddress() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        LoginTest.signIn("visitante@store.example") // no address of their own
        val id = "of-address-" + System.nanoTime()
        server.cart(id).add(line("2001", "P", 1))
        server.checkout(id).addProperty("email", "visitante@store.example")
        SessionManager.getInstance(app).cart = CartModel().apply { orderFormId = id }
        val summary = Robolectric.buildActivity(CheckoutSummaryActivity::class.java, Intent(app, CheckoutSummaryActivity::class.java)).setup().get()
        val rows = summary.findViewById<RecyclerView>(R.id.rvCheckoutSummary)
        waitUntil { rows.adapter!!.itemCount == 3 }

        row(rows, 0).performClick() // address
        val (addresses, _) = follow(summary, CheckoutAddress::class.java)
        val (edit, _) = follow(addresses, EditAddress::class.java) // none yet: straight to a new one
        edit.findViewById<EditText>(R.id.edt_register_address_postal_code).setText("01310-100")
        waitUntil { edit.findViewById<EditText>(R.id.edt_register_address_street).text.toString() == "Avenida Paulista" }
        edit.findViewById<EditText>(R.id.edt_register_address_receiver_name).setText("Ana Visitante")
        edit.findViewById<EditText>(R.id.edt_register_address_number).setText("1000")
        edit.findViewById<View>(R.id.btn_add_address).performClick()
        follow(edit, CheckoutDeliveryActivity::class.java)

        val again = Robolectric.buildActivity(CheckoutSummaryActivity::class.java, Intent(app, CheckoutSummaryActivity::class.java)).setup().get()
        waitUntil { texts(again).any { it.startsWith("Avenida Paulista, 1000") } }
        assertEquals("Ana Visitante", server.checkout(id).getAsJsonObject("address")["receiverName"].asString)
    }

    private fun clientCredentials() {
        System.setProperty("cea-native-lib.a", "Basic YXBwOnNlY3JldA==") // the app's client credentials (native values)
        System.setProperty("cea-native-lib.b", "app")
    }

    /** Each view whole on the screen, each below the one before. */
    private fun shownInOrder(vararg views: View) {
        val tops = views.map { v ->
            assertTrue(v.toString(), Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height })
            IntArray(2).also { v.getLocationOnScreen(it) }[1]
        }
        assertEquals(tops.sorted(), tops)
    }

    private fun row(rows: RecyclerView, position: Int): View {
        rows.scrollToPosition(position)
        waitUntil { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks the nearest clickable view around the visible text. */
    private fun clickText(activity: Activity, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(activity.window.decorView)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): Pair<T, ActivityController<T>> {
        var next = shadowOf(from).nextStartedActivity
        waitUntil {
            next = next ?: shadowOf(from).nextStartedActivity
            next != null
        }
        assertEquals(type.name, next.component!!.className)
        val controller = Robolectric.buildActivity(type, next).setup()
        return controller.get() to controller
    }
}
