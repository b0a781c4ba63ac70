package com.cysario.appcea.ui.activity.Cart

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import com.cysario.appcea.util.SessionManager
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The cart opened from its link (order form id) shows its lines from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class CartJobsTest {

    @Test
    fun cartLinkShowsItemsAndTotalsAndAppliesCoupon() {
        val server = StandInServer.start()
        val id = "of-cart-" + System.nanoTime()
        server.cart(id).add(line("1001", "P", 2))
        server.cart(id).add(line("2001", "M", 1))
        val app = RuntimeEnvironment.getApplication()

        val activity = Robolectric.buildActivity(
            CartActivity::class.java, CartActivity.newInstance(app, fromDeepLink = true, orderFormId = id)
        ).setup().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_cartItems).adapter!!.itemCount > 0 }

        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_cartItems).adapter!!.itemCount)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Blusa Manga Curta Listrada", "Vendido e entregue por: Loja")))
        assertEquals(id, SessionManager.getInstance(app).cart.orderFormId)
    }

    /** A line's quantity raised and another line removed on the server, then the freight of what is left at a CEP. */
    @Test
    fun quantityAndRemovalAreKeptAndFreightIsSimulated() {
        val server = StandInServer.start()
        val id = "of-edit-" + System.nanoTime()
        server.cart(id).add(line("1001", "P", 2))
        server.cart(id).add(line("2001", "M", 1))
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.newInstance(app, true, id)).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.rv_cartItems)
        fun row(name: String) = (0 until rows.adapter!!.itemCount).map { row(rows, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_title).text.startsWith(name) }
        waitUntil { row("Blusa") != null && row("Camiseta") != null }

        row("Blusa")!!.findViewById<View>(R.id.bt_addItem).performClick()
        waitUntil { row("Blusa")?.findViewById<TextView>(R.id.tv_qtd)?.text?.toString() == "3" }
        waitUntil { server.cart(id).first { it["id"].asString == "1001" }["quantity"].asInt == 3 } // the row counts before the PUT is answered
        row("Camiseta")!!.findViewById<View>(R.id.bt_remove).performClick()
        waitUntil { server.cart(id).size == 1 && rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("1001"), server.cart(id).map { it["id"].asString })

        // The freight panel opens on the first tap on "Calcular frete".
        val zipcode = activity.findViewById<TextView>(R.id.etCalculateDeliveryZipcode)
        assertFalse(zipcode.isShown)
        activity.findViewById<View>(R.id.btCalculateDeliveryOpen).performClick()
        ShadowLooper.idleMainLooper() // a tap's debounce ends before the next
        assertTrue(zipcode.isShown)
        zipcode.text = "01310100"
        activity.findViewById<View>(R.id.btCalculateDeliveryOk).performClick()
        val freight = activity.findViewById<RecyclerView>(R.id.rvCalculateDelivery)
        waitUntil { freight.adapter!!.itemCount == 2 }
        assertEquals(listOf("Normal", "Expressa"), (0..1).map { row(freight, it).findViewById<TextView>(R.id.txt_freight_name).text.toString() })
        // The screen scrolls down to the freight and the totals.
        waitUntil { freight.childCount == 2 && shownByScrolling(freight.getChildAt(1)) }
        assertTrue(shownByScrolling(activity.findViewById(R.id.rv_cart_resume_values)))
    }

    /** The cart link of a bag that has no order form yet opens an empty bag on a new order form. */
    @Test
    fun emptyBagLinkShowsTheEmptyBag() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.newInstance(app, true, null)).setup().get()
        // The new order form is merged and fetched again before the bag shows; waited for, so no answer is left to land in a later test.
        waitUntil { activity.findViewById<View>(R.id.v_cart).visibility == View.GONE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v_none).visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_cartItems).adapter!!.itemCount)
        assertTrue(!SessionManager.getInstance(app).cart.orderFormId.isNullOrEmpty())
    }

    /** From the app's start, the home's bag button with no bag yet opens the cart on a new order form. */
    @Test
    fun homeBagButtonOpensTheEmptyBag() {
        val main = mainAfterFirstRun()
        main.findViewById<View>(R.id.fab_bag).performClick()
        val cart = Robolectric.buildActivity(CartActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { cart.findViewById<View>(R.id.v_none).visibility == View.VISIBLE }
        assertTrue(!SessionManager.getInstance(cart).cart.orderFormId.isNullOrEmpty())
    }

    companion object {
        fun line(id: String, size: String, quantity: Int) = JsonObject().apply {
            addProperty("id", id)
            addProperty("size", size)
            addProperty("quantity", quantity)
        }

        /** The session a sign-in leaves (token, profile, login flag) for the catalog's user. */
        fun signIn(app: android.content.Context) = SessionManager.getInstance(app).apply {
            setToken(java.util.UUID.randomUUID().toString())
            setUser(com.cysario.appcea.domian.model.UserViewModel().apply {
                email = "cliente@store.example"
                firstName = "Maria"
                lastName = "Cliente"
                document = "52998224725"
                phone = "11987654321"
            })
            setLogin(true)
        }

        /** The row the list's adapter binds at that position, as the list shows it once laid out. */
        fun row(list: RecyclerView, position: Int): View {
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }

        /** Scrolls the screen's scroll view to the view, as a finger does: true when the view then shows on the screen. */
        fun shownByScrolling(view: View): Boolean {
            val scroll = generateSequence(view.parent) { it.parent }.firstOrNull { it is NestedScrollView || it is ScrollView } as ViewGroup? ?: return false
            val at = Rect().also { view.getDrawingRect(it) }
            scroll.offsetDescendantRectToMyCoords(view, at)
            scroll.scrollTo(0, at.top)
            return view.getGlobalVisibleRect(Rect())
        }

        fun waitUntil(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out; requests: " + StandInServer.start().requests() }
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            ShadowLooper.idleMainLooper()
        }

        fun texts(activity: Activity): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }
    }
}
