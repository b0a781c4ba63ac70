/*
 * Gathers every feature module into one list, so the whole dependency graph can be loaded in a
 * single call.
 */
package br.com.pelnenia.blackjack.ceapay.app.di

import br.com.pelnenia.blackjack.ceapay.card.di.cardModule
import br.com.pelnenia.blackjack.ceapay.common.di.commonModule
import br.com.pelnenia.blackjack.ceapay.core.di.coreModule
import br.com.pelnenia.blackjack.ceapay.help.di.helpModule
import br.com.pelnenia.blackjack.ceapay.home.di.homeModule
import br.com.pelnenia.blackjack.ceapay.login.di.loginModule
import br.com.pelnenia.blackjack.ceapay.onboarding.di.onboardingModule
import br.com.pelnenia.blackjack.ceapay.onboarding.di.signatureModule
import br.com.pelnenia.blackjack.ceapay.profile.di.profileModule
import br.com.pelnenia.blackjack.ceapay.security.di.securityModule
import br.com.pelnenia.blackjack.ceapay.services.di.servicesModule
import br.com.pelnenia.blackjack.ceapay.statements.di.statementsModule

/**
 * Koin loads these modules in list order. appModule is also loaded on its own by IntroInitializer,
 * and signatureModule, though it comes from the onboarding package, is placed last.
 */
val allModules = listOf(
    appModule,
    cardModule,
    commonModule,
    coreModule,
    helpModule,
    homeModule,
    loginModule,
    onboardingModule,
    profileModule,
    securityModule,
    servicesModule,
    statementsModule,
    signatureModule
)
