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

        val list = orders.findViewById<RecyclerView>(R.id.rvItems)
        waitUntil { list.adapter!!.itemCount == 2 } // the "in progress" heading, then the order
        assertTrue(texts(orders).toString(), texts(orders).contains("Pedidos em andamento (1)"))
        list.scrollToPosition(1)
        waitUntil { texts(orders).contains("v1000001") }
        assertTrue(texts(orders).toString(), texts(orders).contains("INVOICED"))
        assertTrue(texts(orders).toString(), texts(orders).any { it.contains("39,99") })
    }
}
