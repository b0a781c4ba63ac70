package com.cysario.appcea.ui.activity.webview

import android.view.View
import android.webkit.WebView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.account.Settings
import com.cysario.appcea.ui.activity.findStore.FindStoreActivity
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The privacy policy from Settings opens in the app's web view, whose links to stores and products open the native screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class WebViewJobTest {

    @Test
    fun policyPageLoadsAndStoreAndProductLinksOpenNativeScreens() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.findViewById<View>(R.id.txt_privacy_policy).performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        val webView = page.findViewById<WebView>(R.id.webView)
        assertEquals("https://www.store.example/politica-de-privacidade?webview=true", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.store.example/lojas"))
        val stores = shadowOf(page).nextStartedActivity
        assertEquals(FindStoreActivity::class.java.name, stores.component!!.className)
        assertTrue(stores.getBooleanExtra("from_webview", false))

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.store.example/produto/1001"))
        assertEquals(PdpActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // Other pages of the site stay in the web view.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.store.example/trocas"))
    }
}
