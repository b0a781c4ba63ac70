package com.cysario.appcea.ui.activity.Orders

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The app's orders router (ordersModule) opens the native orders list while remote config leaves the web view off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class OrdersRouterTest {

    @Test
    fun routesToMyOrdersByDefault() {
        val router = GlobalContext.get().get<OrdersRouter>()
        val intent = router.getIntentToOrders(RuntimeEnvironment.getApplication(), backToHome = true)

        assertEquals(MyOrders::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("flagBackToHome", false))
    }
}
