package br.com.pelnenia.blackjack.ceapay.app

import br.com.pelnenia.blackjack.ceapay.app.data.model.AppEnvironment
import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.common.token.viewModel.ValidateUserTokenViewModel
import br.com.pelnenia.blackjack.ceapay.security.providers.UnicoSettingsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * PAY-1: CeAApplication.onCreate starts the payment module: its isolated Koin holds the module's
 * graph, and the capture settings the host gives reach the module's UnicoSettingsProvider.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox for every test that loads the native stand-ins
class CeaPayStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun nativeValues() {
            PayStandIns.set()
            System.setProperty("cea-native-lib.l", "host-info-from-host")
        }
    }

    @Test
    fun appStartBuildsTheModule() {
        RuntimeEnvironment.getApplication()
        val koin = CeaPayKoinHolder.koinApplication.koin

        assertEquals(AppEnvironment.APP_CEA, CeaPayInitializer.appEnvironment)
        assertEquals("host-info-from-host", koin.get<UnicoSettingsProvider>().unicoSettings.hostInfo)
        assertNotNull(koin.get<ValidateUserTokenViewModel>())
    }
}
