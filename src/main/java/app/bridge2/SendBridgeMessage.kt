/*
 * Holds one bridge message and its WebView so the message can be processed later as a suspend call
 * on the caller's dispatcher.
 */
package app.bridge2

import android.webkit.WebView
import tech.pritafen.eitri.android.service.model.BridgeMessageInput

internal class SendBridgeMessage(
    private val bridge: WebBridge,
    private val message: BridgeMessageInput,
    private val webView: WebView
) {
    suspend operator fun invoke() {
        bridge.processMessageAsync(message, webView)
    }
}
