/*
 * Checks how the app reacts when the server rejects a signed-in user's calls. After StandInServer
 * expires or revokes that user's sessions, a call is answered with an error. The call comes either
 * from a real screen or is queued directly on the application's Volley queue. The tests then
 * follow the screen the app starts, or the status the error listener sees. Started activities are
 * read from shadows and built with Robolectric from the same intent, so each step runs the screen
 * the app asked for.
 */
package com.cysario.appcea.ui.activity.sessionExpired

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CAController
import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.texts
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.account.Login
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.presentation.AccessActivity
import com.cysario.appcea.ui.activity.profile.ListAddress
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.volley.CeaJsonObjectRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * A call answered 440 (the user's session ended on the server) opens SessionExpiredActivity,
 * which leads to Login; one answered 401 opens the access screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionExpiredTest {

    @Test
    fun endedSessionOpensSessionExpiredThenLogin() {
        LoginTest.signIn()
        // From here on, the address list's load on creation is the call that gets answered 440.
        StandInServer.start().expireSessions("cliente@store.example")

        val addresses = Robolectric.buildActivity(ListAddress::class.java).setup().get()
        waitUntil { shadowOf(addresses).peekNextStartedActivity() != null }
        // SessionExpiredActivity is built from the intent the address screen started, so it gets
        // whatever extras that start carried.
        val expired = Robolectric.buildActivity(SessionExpiredActivity::class.java, shadowOf(addresses).nextStartedActivity)
            .setup().get()
        expired.findViewById<View>(R.id.buttonLogin).performClick()

        assertEquals(Login::class.java.name, shadowOf(expired).nextStartedActivity.component!!.className)
    }

    /** A call that sets no session callback, answered 440, still reaches its error listener. */
    @Test
    fun endedSessionReachesTheErrorListenerOfACallWithoutItsCallback() {
        LoginTest.signIn()
        StandInServer.start().expireSessions("cliente@store.example")
        val app = RuntimeEnvironment.getApplication()
        // The controller only supplies the signed-in headers; the request itself is built without
        // any session callback.
        val controller = UserController()
        val url = CAController.baseUrl + CAController.useSensedia("/profile") + "/b2c-profile/api/v2/_profile/_address" // ListAddress asks it
        // Stays 0 until the error listener runs; waitUntil then polls for 440, read from the
        // error's network response.
        var status = 0
        CeAApplication.instance.volley!!.addToRequestQueue(object : CeaJsonObjectRequest(url,
                Response.Listener<JSONObject> {}, Response.ErrorListener { status = it.networkResponse.statusCode }) {
            override fun getHeaders() = controller.getCommonHeadersController(app)
        })
        waitUntil { status == 440 }
    }

    /** A signed-in call answered 401 (tokens the server revoked) ends the session and opens the access screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    fun refusedCallOpensTheAccessScreenWithItsButtons() {
        LoginTest.signIn()
        // From here on the server answers this user's calls with 401, which the listener from
        // makeErrorListener turns into a screen start.
        StandInServer.start().revokeSessions("cliente@store.example")
        val app = RuntimeEnvironment.getApplication()
        val controller = UserController() // the redirecting error listener of CAController, as a call asks for it
        val url = CAController.baseUrl + CAController.useSensedia(CAController.SENSEDIA_PROFILE_CONTEXT) + CAController.PATH_PROFILE_V2
        CeAApplication.instance.volley!!.addToRequestQueue(object : JsonObjectRequest(Method.GET, url, null,
                Response.Listener<JSONObject> {}, controller.makeErrorListener(app, url, null, true)) {
            override fun getHeaders() = controller.getCommonHeadersController(app)
        })
        // No activity is open in this test, so the start is read from the application's shadow.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AccessActivity::class.java.name, opened.component!!.className)
        assertEquals("", SessionManager.getInstance(app).token) // the session ended
        // Its banner (the stand-in's "access" banners), then its three buttons, each with its word, on the screen.
        val access = Robolectric.buildActivity(AccessActivity::class.java, opened).setup().get()
        // The banner text is loaded from the server, so the test waits for it before checking the
        // buttons.
        waitUntil { texts(access).contains("10% off no app") }
        for (id in listOf(R.id.btCreateAcount, R.id.btLogin, R.id.btLoginWithoutAccount)) {
            val button = access.findViewById<TextView>(id)
            // The assertion message is the button's resource name. getGlobalVisibleRect returns
            // true only when part of the view lies on the screen, whose size the Config qualifiers
            // fix at 411 by 891 dp in portrait.
            assertTrue(access.resources.getResourceEntryName(id), button.text.isNotEmpty() && button.isShown && button.getGlobalVisibleRect(Rect()))
        }
    }
}
