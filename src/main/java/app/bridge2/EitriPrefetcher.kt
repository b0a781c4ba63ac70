package app.bridge2

import android.content.Context
import android.webkit.WebView

/**
 * Warms the WebView cache with a mini app's page by loading it in a WebView that is never shown.
 * Must run on the main thread.
 */
object EitriPrefetcher {
    fun prefetch(context: Context, url: String) {
        WebView(context.applicationContext).loadUrl(url)
    }
}
