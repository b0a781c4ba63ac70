package com.cysario.appcea.eitri

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import com.cysario.appcea.ui.activity.presentation.start.StartActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatformTools
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import tech.pritafen.eitri.android.views.EitriAppLoaderActivity

/**
 * CORE-10: a mini-app link opens the mini-app through the app's EitriService; CORE-11: with the favourites mini-app
 * switched on in remote config, the migration opens it in place of the native favourites.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MiniAppRoutesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val koin = KoinPlatformTools.defaultContext().get()

    // The mini-app backend's settings (README, stand-ins), then the start's configure again with them.
    @Before
    fun backend() {
        StandInServer.start()
        mapOf(
            "envName" to "prod", "tag" to "prod", "configApi" to "https://localhost/eitri/config",
            "shareApi" to "https://localhost/eitri/share/%s", "analyticsApi" to "https://localhost/eitri/analytics"
        ).forEach { (k, v) -> System.setProperty("eitri.$k", v) }
        koin.get<EitriService>().configure(app)
    }

    @After
    fun noRemoteValues() = RemoteValues.clear()

    @Test
    fun runLinkOpensTheMiniApp() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("appcea://run/cea-favoritos")).setClass(app, StartActivity::class.java)
        Robolectric.buildActivity(StartActivity::class.java, link).setup()

        waitUntil { opened(shadowOf(app).nextStartedActivity) }
    }

    @Test
    fun favouritesOpenTheMiniAppWhenItIsOn() {
        RemoteValues.set("EITRI_FTS" to """{"enable":true,"settings":{"EITRI_ACCOUNT":false,"EITRI_WISHLIST":true}}""")
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        koin.get<MigrationAssistant>().startWishList(screen)

        waitUntil { opened(shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity) }
    }

    private fun opened(started: Intent?) = started?.component?.className == EitriAppLoaderActivity::class.java.name
}
