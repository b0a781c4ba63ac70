package app.bridge2

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Warms the WebView cache with a mini app's page by loading it in a WebView that is never shown.
 * Must run on the main thread.
 */
object EitriPrefetcher {
    fun prefetch(context: Context, url: String) {
        val webView = WebView(context.applicationContext)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                view.webViewClient = WebViewClient()
                view.post { view.destroy() }
            }
        }
        webView.loadUrl(url)
    }
}
