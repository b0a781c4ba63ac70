package com.cysario.appcea.ui.activity.Orders

import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.account.LoginTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** CART-5 / INFRA-4: the signed-in user's orders (OrderController, orders v4) listed natively, grouped by progress. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MyOrdersTest {

    @Test
    fun signedInUserSeesHerOrders() {
        LoginTest.signIn()
        val intent = GlobalContext.get().get<OrdersRouter>().getIntentToOrders(RuntimeEnvironment.getApplication(), backToHome = false)
        val orders = Robolectric.buildActivity(MyOrders::class.java, intent).setup().get()

        waitUntil { orders.findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount > 0 }
        val shown = texts(orders)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pedidos em andamento (1)", "v1000001", "INVOICED")))
        assertTrue(shown.toString(), shown.any { it.contains("39,99") })
    }
}
