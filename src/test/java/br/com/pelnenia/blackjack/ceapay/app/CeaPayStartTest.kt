package br.com.pelnenia.blackjack.ceapay.app

import android.app.Activity
import br.com.pelnenia.blackjack.ceapay.app.data.model.AppEnvironment
import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.common.token.viewModel.ValidateUserTokenViewModel
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.security.providers.UnicoSettingsProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.IActivityHandler
import com.cysario.appcea.ui.activity.Cart.CartJobsTest.Companion.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * CeAApplication.onCreate starts Adjust with the app's token and the payment module: its isolated
 * Koin holds the module's graph, the capture settings the host gives reach the module's UnicoSettingsProvider, and the
 * module's events reach Adjust.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox for every test that loads the native stand-ins
class CeaPayStartTest {
    companion object {
        private const val ADJUST_TOKEN = "a1b2c3d4e5f6"

        @BeforeClass @JvmStatic
        fun nativeValues() {
            PayStandIns.set()
            System.setProperty("cea-native-lib.l", "host-info-from-host")
            System.setProperty("cea-native-lib.u", ADJUST_TOKEN)
        }

        @AfterClass @JvmStatic
        fun noAdjustToken() {
            System.clearProperty("cea-native-lib.u")
        }
    }

    @Test
    fun appStartBuildsTheModule() {
        RuntimeEnvironment.getApplication()
        val koin = CeaPayKoinHolder.koinApplication.koin

        assertEquals(AppEnvironment.APP_CEA, CeaPayInitializer.appEnvironment)
        assertEquals("host-info-from-host", koin.get<UnicoSettingsProvider>().unicoSettings.hostInfo)
        assertNotNull(koin.get<ValidateUserTokenViewModel>())

        // The installed app holds INTERNET, so Adjust takes the app's configuration.
        val adjust = AdjustInstance::class.java.getDeclaredField("activityHandler").apply { isAccessible = true }
            .get(Adjust.getDefaultInstance()) as IActivityHandler
        assertEquals(ADJUST_TOKEN, adjust.adjustConfig.appToken)
        // A screen in front starts Adjust's session; a sign-in event of the module then reaches Adjust.
        Robolectric.buildActivity(Activity::class.java).setup()
        TagEventEnum.AF_LOGIN.simpleTrack(koin.get())
        waitUntil { adjust.activityState?.eventCount == 1 }
    }

    /** A version is checked against the version the host gave the module, part by part. */
    @Test
    fun versionCheckComparesWithTheHostsVersion() = with(VersionHelper) {
        CeaPayInitializer.versionName = "4.43.10"
        try {
            assertTrue("4.43.9".checkIfThisIsLastVersion())
            assertTrue("4.43.10".checkIfThisIsLastVersion())
            assertFalse("4.44.0".checkIfThisIsLastVersion())
        } finally {
            CeaPayInitializer.versionName = null
        }
    }
}
