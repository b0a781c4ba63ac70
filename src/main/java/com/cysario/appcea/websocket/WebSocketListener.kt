/*
 * Turns OkHttp websocket callbacks into SocketUpdate values on a bounded channel that consumers
 * read. Opening, each text message, closing and failure each produce one update. Closing is
 * reported as an Error carrying SocketAbortedException.
 */
package com.cysario.appcea.websocket

import com.cysario.appcea.util.Log
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket

class WebSocketListener : okhttp3.WebSocketListener() {

    companion object {
        private const val TAG = "WebSocketListener"
    }

    /**
     * Holds up to 10 pending updates; once it is full, further sends suspend until a reader drains
     * the channel.
     */
    val socketEventChannel = Channel<SocketUpdate>(10)

    private fun sendSocketUpdate(update: SocketUpdate) {
        // UNDISPATCHED starts the send on the calling OkHttp thread, so updates enter the channel
        // in callback order while there is room. When the buffer is full, the coroutine suspends
        // instead of blocking the callback.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            socketEventChannel.send(update)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.d(TAG, "WebSocket closing. Code: $code, reason: $reason")
        sendSocketUpdate(SocketUpdate.Error(SocketAbortedException()))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.w(TAG, "WebSocket failure.", t)
        sendSocketUpdate(SocketUpdate.Error(t))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.d(TAG, "WebSocket message received: $text")
        sendSocketUpdate(SocketUpdate.Message(message = text))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.d(TAG, "WebSocket openned. Response: $response")
        sendSocketUpdate(SocketUpdate.Openned)
    }
}
