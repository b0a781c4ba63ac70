package com.cysario.appcea.util.remoteConfig

import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.homeLandingPage.MainActivityNewTest
import com.cysario.appcea.util.SessionFirebaseManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Properties

/** INFRA-7: the remote config the app fetches at its start is stored as feature flags, constants and project toggles, which the screens read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class RemoteConfigSyncTest {

    companion object {
        // Served before the app's process starts, so its start fetches them (RemoteConfigInitializer).
        @BeforeClass @JvmStatic
        fun served() {
            val file = File.createTempFile("remoteconfig", ".properties").apply { deleteOnExit() }
            file.outputStream().use {
                Properties().apply {
                    setProperty("gamification", "false")
                    setProperty("selfCheckout", "true")
                    setProperty("selfCheckoutRadius", "350")
                    setProperty("qrcode", """{"enable":true}""")
                }.store(it, null)
            }
            System.setProperty("remoteconfig.values", file.path)
        }

        @AfterClass @JvmStatic
        fun noneServed() {
            System.clearProperty("remoteconfig.values")
        }
    }

    @Test
    fun startStoresFlagsAndTogglesThatScreensRead() {
        val app = RuntimeEnvironment.getApplication()
        val flags = SessionFirebaseManager.getInstance(app)
        assertFalse(flags.isFeatureGamificationEnabled)
        assertTrue(flags.isFeatureSelfCheckoutEnabled)
        assertEquals(350f, flags.constantSelfCheckoutRadius)
        println("DBG rc=" + com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("qrcode") + " hawk=" + com.orhanobut.hawk.Hawk.get<Any>("qrcode") + " menu=" + com.orhanobut.hawk.Hawk.get<Any>("menu_item"))
        assertTrue(FeatureToggle(app).newInstance().getFeature("qrcode").enable)

        val main = MainActivityNewTest.mainAfterFirstRun()
        val navView = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view_new)
        assertTrue(navView.menu.findItem(R.id.nav_qrcode).isVisible)
    }
}
