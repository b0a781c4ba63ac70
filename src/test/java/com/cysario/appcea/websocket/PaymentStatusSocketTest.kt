package com.cysario.appcea.websocket

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** The Pix screen's websocket asks for an order's status and hears the payment land. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class PaymentStatusSocketTest {

    @After
    fun unpaid() {
        StandInServer.start().setPaymentsApproved(false)
    }

    @Test
    fun orderStatusFollowsThePayment() {
        val server = StandInServer.start()
        val orderId = "v-socket-" + System.nanoTime() // a placed Pix order, not paid yet
        val order = JsonObject().apply {
            addProperty("id", orderId)
            addProperty("status", "payment-pending")
        }
        server.catalog().getAsJsonArray("orders").add(order)
        val provider = GlobalContext.get().get<WebSocketProvider>()
        val listener = WebSocketListener()
        provider.startSocket(listener, orderId)
        try {
            runBlocking {
                withTimeout(15_000) {
                    assertEquals(SocketUpdate.Openned, listener.socketEventChannel.receive())
                    provider.checkStatus()
                    assertEquals(OrderStatus("Received", orderId), status(listener.socketEventChannel.receive()))
                    server.setPaymentsApproved(true) // the buyer pays
                    provider.checkStatus()
                    assertEquals(OrderStatus("payment-approved", orderId), status(listener.socketEventChannel.receive()))
                }
            }
        } finally {
            provider.stopSocket()
            server.catalog().getAsJsonArray("orders").remove(order) // later tests list the server's orders
        }
    }

    private fun status(update: SocketUpdate) = Gson().fromJson((update as SocketUpdate.Message).message, OrderStatus::class.java)
}
