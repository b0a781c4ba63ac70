/*
 * Loads onboarding and signature Koin modules, then initializes the common layer.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.common.di.CommonInitializer
import org.koin.core.context.loadKoinModules

object OnboardingInitializer {

    fun init() {
        // Koin must already be started, because this adds to the global context.
        loadKoinModules(
            listOf(
                onboardingModule,
                signatureModule,
            )
        )
        return Unit.also {
            CommonInitializer.init()
        }
    }
}
