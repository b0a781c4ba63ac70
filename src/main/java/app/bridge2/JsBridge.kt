package app.bridge2

import android.webkit.JavascriptInterface
import android.webkit.WebView
import tech.pritafen.eitri.android.service.model.BridgeUtils

/**
 * The object the mini-app page reaches as window.EitriAndroidBridge: each posted message
 * ({methodName, promiseId, args}) goes to the machine's WebBridge.
 */
class JsBridge(private val webView: WebView, private val webBridge: WebBridge) {

    @JavascriptInterface
    fun postMessage(message: String) {
        webBridge.processMessage(BridgeUtils.toBridgeMessageInput(message), webView)
    }
}
