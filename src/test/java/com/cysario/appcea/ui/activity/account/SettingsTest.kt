package com.cysario.appcea.ui.activity.account

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** Settings of a signed-in user logs out: the session ends, the server is told, the home screen opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    @Test
    fun logoutEndsSessionAndOpensHome() {
        LoginTest.signIn()
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        val logout = settings.findViewById<View>(R.id.rl_logout)
        assertEquals(View.VISIBLE, logout.visibility)

        val logouts = { StandInServer.start().requests().count { it.endsWith("/_profile/_logout") } }
        val before = logouts()
        logout.performClick()
        waitUntil { logouts() > before }

        assertFalse(SessionManager.getInstance(settings).isLoggedIn)
        assertEquals(MainActivityNew::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /** The fingerprint switch, once its question is confirmed, turns the fingerprint login on. */
    @Test
    fun fingerprintSwitchTurnsFingerprintLoginOn() {
        LoginTest.signIn()
        val session = SessionManager.getInstance(RuntimeEnvironment.getApplication())
        session.setHasFingerPrintInDevice(true) // what the login records on a device with a fingerprint sensor
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.findViewById<View>(R.id.settings_switch_finger).performClick()
        ShadowLooper.idleMainLooper()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(session.isFingerPrintLogin)
    }

    /** The terms of use and the privacy policy open in the app's web view, each page the site serves. */
    @Test
    fun termsAndPrivacyPagesOpen() {
        StandInServer.start()
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        for ((link, title) in listOf(R.id.txt_terms to "Termos de uso", R.id.txt_privacy_policy to "Política de privacidade")) {
            settings.findViewById<View>(link).performClick()
            val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            // Robolectric's WebView loads nothing: the page it was given is fetched as the WebView would.
            val url = URL(shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl).openConnection() as HttpURLConnection
            assertEquals(200, url.responseCode)
            assertTrue(url.inputStream.reader().readText().contains("<h1>$title</h1>"))
        }
    }

    /** "About the app" opens over Settings, with the app's version. */
    @Test
    fun aboutTheAppOpens() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.findViewById<View>(R.id.txt_support).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("4.43.1", settings.findViewById<TextView>(R.id.version).text.toString())
        assertFalse(settings.supportActionBar!!.isShowing) // the screen draws its own back button
    }
}
