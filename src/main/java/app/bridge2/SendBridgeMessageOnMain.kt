/*
 * Runs a bridge message through SendBridgeMessage on the main dispatcher, because Android WebViews
 * must be used from the UI thread. The caller suspends until processing finishes.
 */
package app.bridge2

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.pritafen.eitri.android.service.model.BridgeMessageInput

internal class SendBridgeMessageOnMain(
    private val bridge: WebBridge,
    private val message: BridgeMessageInput,
    private val webView: WebView
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            SendBridgeMessage(bridge, message, webView).invoke()
        }
    }
}
