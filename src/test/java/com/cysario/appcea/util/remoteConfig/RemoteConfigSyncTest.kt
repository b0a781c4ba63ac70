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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Properties

/** The remote config the app fetches at its start is stored as feature flags, constants and project toggles, which the screens read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the app's other tests (native stand-ins load once)
class RemoteConfigSyncTest {

    companion object {
        /** Remote config served from before the app's process starts, so its start fetches it (RemoteConfigInitializer). */
        fun servedAtStart(vararg values: Pair<String, String>) {
            val file = File.createTempFile("remoteconfig", ".properties").apply { deleteOnExit() }
            file.outputStream().use { out -> Properties().apply { values.forEach { (k, v) -> setProperty(k, v) } }.store(out, null) }
            System.setProperty("remoteconfig.values", file.path)
        }

        @BeforeClass @JvmStatic
        fun served() = servedAtStart(
            "gamification" to "false", "selfCheckout" to "true", "selfCheckoutRadius" to "350", "qrcode" to """{"enable":true}""",
        )

        @AfterClass @JvmStatic
        fun noneServed() {
            System.clearProperty("remoteconfig.values")
        }
    }

    @Test
    fun startStoresFlagsAndTogglesThatScreensRead() {
        val app = RuntimeEnvironment.getApplication()
        ShadowLooper.idleMainLooper() // the fetch's completion, posted to the main thread as the app starts
        val flags = SessionFirebaseManager.getInstance(app)
        assertFalse(flags.isFeatureGamificationEnabled)
        assertTrue(flags.isFeatureSelfCheckoutEnabled)
        assertEquals(350f, flags.constantSelfCheckoutRadius)
        assertTrue(FeatureToggle(app).newInstance().getFeature("qrcode").enable)

        val main = MainActivityNewTest.mainAfterFirstRun()
        val navView = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view_new)
        assertTrue(navView.menu.findItem(R.id.nav_qrcode).isVisible)
    }
}
