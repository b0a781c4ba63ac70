/*
 * Owns one websocket connection used to ask for the status of a single order. startSocket opens
 * the connection with a given listener and remembers the order id. checkStatus sends the JSON
 * status request over it. restartSocket closes the connection and reopens it with the remembered
 * listener and id. stopSocket closes it and shuts down the socket client's thread pool.
 */
package com.cysario.appcea.websocket

import com.google.gson.Gson
import com.cysario.appcea.util.Log
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

class WebSocketProvider {

    private var _webSocket: WebSocket? = null

    // Store socketListener to be able to restart websocket
    private var _webSocketListener: WebSocketListener? = null

    private val gson by lazy {
        Gson()
    }

    private var _orderId: String? = null

    /**
     * Serialized once, from the order id held at the first checkStatus, and reused afterwards. An
     * unset id serializes as an empty string.
     */
    private val requestMessage: String by lazy {
        val action = OrderAction(OrderAction.ORDER_STATUS_ACTION, _orderId ?: "")
        gson.toJson(action)
    }

    private val authOkHttpClient by KoinJavaComponent.inject<OkHttpClient>(
        OkHttpClient::class.java,
        named("authOkHttpClient")
    )
    /**
     * Copies the injected client's settings but sets 30-second read and connect timeouts and its
     * own Dispatcher. Because of that, shutting down this executor in stopSocket leaves the
     * injected client's threads alone.
     */
    private val socketOkHttpClient: OkHttpClient = authOkHttpClient.newBuilder()
        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        .dispatcher(Dispatcher())
        .build()

    fun startSocket(webSocketListener: WebSocketListener, orderId: String) {
        _orderId = orderId
        _webSocketListener = webSocketListener
        // The connection opens asynchronously; the listener is sent Openned only once it is
        // established.
        _webSocket = socketOkHttpClient.newWebSocket(
            Request.Builder().url(PIX_WEBSOCKET).build(),
            webSocketListener
        )
    }

    fun stopSocket() {
        // Close and shutdown socket
        pauseSocket(NORMAL_CLOSURE_STATUS, NORMAL_CLOSURE_REASON)

        // Release all other running threads
        val executorService = socketOkHttpClient.dispatcher.executorService
        executorService.apply {
            // Tasks already running finish, but the executor accepts no new ones.
            shutdown()
        }
    }

    fun checkStatus() {
        // When no socket is open, this does nothing.
        _webSocket?.send(requestMessage)
    }

    fun restartSocket() {
        // Both values are read before pauseSocket clears the listener field.
        val webSocketListener = _webSocketListener
        val orderId = _orderId
        pauseSocket(CLOSE_TO_RESTART_STATUS, CLOSE_TO_RESTART_REASON)
        // A reconnect happens only if startSocket has run before.
        if (webSocketListener != null && orderId != null) {
            startSocket(webSocketListener, orderId)
        }
    }

    private fun pauseSocket(closureCode: Int, closureReason: String) {
        try {
            // close throws IllegalArgumentException for an invalid code or an overlong reason, and
            // the fields then keep their values.
            _webSocket?.close(closureCode, closureReason)
            _webSocket = null
            _webSocketListener = null
        } catch (e: IllegalArgumentException) {
            Log.e("WebServiceProvider", "stopSocketError", e)
        } catch (e: ClosedSendChannelException) {
            Log.e("WebServiceProvider", "stopSocketError", e)
        } catch (e: ClosedReceiveChannelException) {
            Log.e("WebServiceProvider", "stopSocketError", e)
        }
    }

    companion object {
        private const val PIX_WEBSOCKET = "wss://api-websocket.shop.example/payments-websocket"
        private const val TIME_OUT = 30L
        /**
         * 1000 is the websocket close code for a normal closure.
         */
        private const val NORMAL_CLOSURE_STATUS = 1000
        private const val NORMAL_CLOSURE_REASON = "Stopping webSocket"
        private const val CLOSE_TO_RESTART_STATUS = 1010
        private const val CLOSE_TO_RESTART_REASON = "Pausing web socket to restart"
    }
}
