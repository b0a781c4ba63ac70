/*
 * Checks under Robolectric that Koin, built from the security and common modules, can resolve the
 * view model and three use cases the class comment names. The test sets system properties and
 * initialises CeaPayNativeLib for PRD. It then builds a Koin application on the Robolectric
 * application context and asserts each lookup.
 */
package br.com.pelnenia.blackjack.ceapay.common

import br.com.pelnenia.blackjack.ceapay.app.data.model.EnvironmentFlavor
import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCase
import br.com.pelnenia.blackjack.ceapay.common.di.commonModule
import br.com.pelnenia.blackjack.ceapay.common.sms.domain.usecase.SMSTokenUseCase
import br.com.pelnenia.blackjack.ceapay.common.token.viewModel.ValidateUserTokenViewModel
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase.BioCheckUseCase
import br.com.pelnenia.blackjack.ceapay.security.CeaPayNativeLib
import br.com.pelnenia.blackjack.ceapay.security.di.securityModule
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The module graph every payment screen resolves from: the token re-check view model of each
 * BaseActivity, and the identity check, SMS token and address chains.
 */
@RunWith(RobolectricTestRunner::class)
class CommonGraphTest {
    @Test
    fun screensResolveTheirDependencies() {
        // Each pair becomes a system property under the cea-pay-native-lib. prefix, set before the
        // init below runs.
        mapOf(
            "y" to "https://pay.example/", "aa" to "pay.example",
            "ee" to "sha256/" + "A".repeat(43) + "=", "ff" to "sha256/" + "B".repeat(43) + "="
        ).forEach { (f, v) -> System.setProperty("cea-pay-native-lib.$f", v) }
        // As CeaPayInitializer does first.
        CeaPayNativeLib.init(EnvironmentFlavor.PRD)
        // koinApplication builds a separate Koin instance without starting the global one, so
        // other tests' graphs in this JVM are untouched.
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(securityModule, commonModule)
        }.koin

        assertNotNull(koin.get<ValidateUserTokenViewModel>())
        assertNotNull(koin.get<BioCheckUseCase>())
        assertNotNull(koin.get<SMSTokenUseCase>())
        assertNotNull(koin.get<GetAddressUseCase>())
    }
}
