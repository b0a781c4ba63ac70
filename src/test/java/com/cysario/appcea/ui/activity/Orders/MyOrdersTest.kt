package com.cysario.appcea.ui.activity.Orders

import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.shownByScrolling
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import android.content.Intent
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest.Companion.mainAfterFirstRun
import com.google.android.material.navigation.NavigationView
import com.cysario.appcea.data.authV2.AccessTokenJobTest
import com.cysario.appcea.ui.activity.account.Login
import com.cysario.appcea.ui.activity.account.LoginTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The signed-in user's orders (OrderController, orders v4) listed natively, grouped by progress; one opens its detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MyOrdersTest {

    /** The signed-in user opens her orders from the drawer's "Meus pedidos" row, shown with its word. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun signedInUserSeesHerOrders() {
        LoginTest.signIn()
        val main = mainAfterFirstRun()
        main.findViewById<DrawerLayout>(R.id.drawer_layout_new).openDrawer(GravityCompat.START, false)
        ShadowLooper.idleMainLooper()
        val row = main.findViewById<NavigationView>(R.id.nav_view_new).getHeaderView(0).findViewById<ViewGroup>(R.id.ll_my_orders)
        assertTrue("${row.width}x${row.height}", row.isShown && row.height > 0)
        assertEquals(main.getString(R.string.my_orders).lowercase(), row.findViewById<TextView>(R.id.tv_my_orders).text.toString().lowercase())
        row.performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MyOrders::class.java.name }
        val orders = Robolectric.buildActivity(MyOrders::class.java, intent).setup().get()

        val list = orders.findViewById<RecyclerView>(R.id.rvItems)
        waitUntil { list.adapter!!.itemCount == 2 } // the "in progress" heading, then the order
        assertTrue(texts(orders).toString(), texts(orders).contains("Pedidos em andamento (1)"))
        list.scrollToPosition(1)
        waitUntil { texts(orders).contains("v1000001") }
        assertTrue(texts(orders).toString(), texts(orders).containsAll(listOf("PEDIDO FATURADO", "20/11/2026")))
        assertTrue(texts(orders).toString(), texts(orders).any { it.contains("54,89") }) // 39,99 and its delivery, 14,90

        // The order opens its detail: its date, its status in words, its delivery and where to.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rl_order).performClick()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("20/11/2026", "PEDIDO FATURADO", "Normal",
            "Rua Augusta, 100 - Consolação, São Paulo - 01304-000", "Blusa Manga Curta Listrada")))
        // On a phone its status and its total show, the total by scrolling down.
        val total = detail.findViewById<TextView>(R.id.tvTotal)
        waitUntil { total.height > 0 }
        assertTrue(total.text.toString(), total.text.contains("54,89"))
        for (id in listOf(R.id.tvStatus, R.id.tvTotal)) assertTrue(detail.resources.getResourceEntryName(id), shownByScrolling(detail.findViewById(id)))
        // Under "Forma de pagamento", the card it was placed with and its installments.
        val payment = detail.findViewById<RecyclerView>(R.id.rvPayment)
        waitUntil { payment.childCount == 1 }
        assertTrue(texts(detail).toString(), texts(detail).contains("**** 5454"))
        assertTrue(texts(detail).toString(), texts(detail).any { it.contains("em 2 vezes de") && it.endsWith("27,45 no cartão") })
        assertTrue(shownByScrolling(payment.getChildAt(0).findViewById(R.id.tvCondiction)))
        shadowOf(orders).clickMenuItem(android.R.id.home) // the action bar's up arrow goes back
        assertTrue(orders.isFinishing)
    }

    /** A buyer with no order is told she has none. */
    @Test
    fun buyerWithNoOrderIsToldSo() {
        LoginTest.signIn("visitante@store.example")
        val intent = GlobalContext.get().get<OrdersRouter>().getIntentToOrders(RuntimeEnvironment.getApplication(), backToHome = false)
        val orders = Robolectric.buildActivity(MyOrders::class.java, intent).setup().get()
        waitUntil { orders.findViewById<View>(R.id.rl_none).isShown }
        assertTrue(texts(orders).toString(), texts(orders).contains(orders.getString(R.string.my_orders_empty_title)))
    }

    /** Signed out, "My orders" asks for the login first, then lists the orders of the user who signed in. */
    @Test
    fun loginAskedForThenOrdersListed() {
        StandInServer.start()
        AccessTokenJobTest.setClientCredentials()
        LoginTest.awaitTheStartsContact()
        val intent = GlobalContext.get().get<OrdersRouter>().getIntentToOrders(RuntimeEnvironment.getApplication(), backToHome = false)
        val orders = Robolectric.buildActivity(MyOrders::class.java, intent).setup().get()
        val asked = shadowOf(orders).nextStartedActivityForResult
        val login = Robolectric.buildActivity(Login::class.java, Intent(asked.intent)).setup().get()
        login.findViewById<EditText>(R.id.edt_login_email).setText("cliente@store.example")
        login.findViewById<EditText>(R.id.edt_login_password).setText("Senha1234")
        login.findViewById<View>(R.id.btn_login_continue).performClick()
        waitUntil { login.isFinishing }
        shadowOf(orders).receiveResult(asked.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)

        waitUntil { orders.findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount == 2 }
        assertFalse(orders.isFinishing)
    }
}
