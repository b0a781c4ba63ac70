/*
 * Builds the TermsOfUseAPI service for Koin by having Retrofit generate an implementation of that
 * interface from getRetrofit's instance.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.remote.TermsOfUseAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.definition.Definition

internal val termsOfUseAPIDefinition: Definition<TermsOfUseAPI> = {
    getRetrofit().create(TermsOfUseAPI::class.java)
}
