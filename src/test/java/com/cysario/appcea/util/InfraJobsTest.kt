package com.cysario.appcea.util

import android.app.NotificationManager
import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import br.com.pelnenia.appb2c.analytics.module.AnalyticsModule
import br.com.pelnenia.appb2c.analytics.module.analyticsModule
import com.cysario.appcea.R
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.pushNotification.CeAFirebaseMessagingService
import com.cysario.appcea.refactoring.feature.region.data.RegionRepository
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.account.LoginTest
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.domain.storage.Cache
import ela.cea.app.common.exceptions.api.NotFoundException
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** Core infrastructure jobs that the screens' tests don't prove on their own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class InfraJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun noRemoteValues() = RemoteValues.clear()

    /** A Retrofit.kt client (the region's CEP lookup, of a code that is no CEP) turns the server's error answer into the app's API exception. */
    @Test
    fun adHocClientMapsErrorAnswers() {
        val region = GlobalContext.get().get<RegionRepository>()
        val error = runCatching { runBlocking { region.getPostalCode("9999") } }.exceptionOrNull()
        assertTrue(error.toString(), error is NotFoundException)
        assertEquals("unknown postal code", error!!.message)
    }

    /** A sign-in keeps the user's id (the GUID in the OAuth token) in the session and in the app's cache. */
    @Test
    fun signedInUserIdIsKeptInSessionAndCache() {
        LoginTest.signIn()
        val session = SessionManager.getInstance(app)
        val guid = String(Base64.getDecoder().decode(session.accessTokenV2.removePrefix("Bearer "))).split(":")[2]
        assertEquals(guid, session.token)
        assertEquals(guid, GlobalContext.get().get<Cache>().get<String>("key_user_token", String::class.java))
    }

    /** A new messaging token goes to the backend with the signed-in e-mail and the search API key. */
    @Test
    fun newPushTokenIsSentForTheSignedInUser() {
        LoginTest.signIn()
        RemoteValues.set("search" to """{"enable":true,"settings":{"apiKey":"search-key"}}""")
        ShadowLooper.idleMainLooper()
        Robolectric.buildService(CeAFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        waitUntil { StandInServer.start().pushTokens()["cliente@store.example"] == "fcm-token-1" }
    }

    /** The product page's favourites button reports its nav-bar click to the analytics trackers. */
    @Test
    fun navBarClickReachesTheTrackers() {
        val sent = mutableListOf<String>()
        val firebase = object : Tracker {
            override val type = Tracker.Type.FIREBASE
            override fun eventTracking(eventTracking: EventTracking) {
                sent += with(eventTracking) { "$eventCategory/$eventAction/$eventLabel" }
            }
        }
        // The app's analytics module anew, its Firebase tracker (the SDK's end) recording.
        loadKoinModules(listOf(analyticsModule, module { single<Tracker>(named(AnalyticsModule.FIREBASE_TRACKER)) { firebase } }))
        val pdp = Robolectric.buildActivity(PdpActivity::class.java, PdpActivity.newIntent(app, productId = "1001")).setup().get()
        waitUntil { pdp.binding.recyclerviewPdp.isShown }

        pdp.binding.toolbar.menu.performIdentifierAction(R.id.action_heart, 0)

        assertTrue(sent.toString(), "nav-bar/clicou/favoritos" in sent)
    }

    /** The app's start makes the notification channels of its pushes and of the self-checkout. */
    @Test
    fun startMakesTheNotificationChannels() {
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(channels.toString(), channels.containsAll(listOf(app.getString(R.string.sc_channel_id), app.getString(R.string.default_channel_id))))
    }
}
