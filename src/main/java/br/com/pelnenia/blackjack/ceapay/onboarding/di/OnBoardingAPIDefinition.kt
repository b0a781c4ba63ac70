/*
 * Builds the OnBoardingAPI service for Koin by having Retrofit generate an implementation of that
 * interface from the instance getRetrofit returns.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.OnBoardingAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.definition.Definition

internal val onBoardingAPIDefinition: Definition<OnBoardingAPI> = {
    getRetrofit().create(OnBoardingAPI::class.java)
}
