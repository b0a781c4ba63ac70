package com.cysario.appcea.eitri

import android.app.Activity
import android.content.Intent
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.feature.RemoteValues
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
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
import tech.pritafen.eitri.android.views.EitriAppLoaderActivity

/**
 * With the favourites mini-app switched on in remote config, the migration opens it in place of the native
 * favourites (a mini-app link through the app's EitriService: StartTest.runLinkOpensTheMiniApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class MiniAppRoutesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val koin = KoinPlatformTools.defaultContext().get()

    // The start's configure (the pom's eitri.* settings) has run and exposed the app's bridge methods.
    @Before
    fun configured() = waitUntil { koin.get<EitriService>().mainEitriMachine.state.methodRouter.methods["internalNavigation_openProduct"] != null }

    @After
    fun noRemoteValues() = RemoteValues.clear()

    @Test
    fun favouritesOpenTheMiniAppWhenItIsOn() {
        RemoteValues.set("EITRI_FTS" to """{"enable":true,"settings":{"EITRI_ACCOUNT":false,"EITRI_WISHLIST":true}}""")
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        koin.get<MigrationAssistant>().startWishList(screen)

        waitUntil { opened(shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity) }
    }

    private fun opened(started: Intent?) = started?.component?.className == EitriAppLoaderActivity::class.java.name
}
