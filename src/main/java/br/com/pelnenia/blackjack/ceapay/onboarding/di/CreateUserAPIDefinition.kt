/*
 * Builds the CreateUserAPI service for Koin by having Retrofit generate an implementation of that
 * interface from the instance getRetrofit returns.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.CreateUserAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.definition.Definition

internal val createUserAPIDefinition: Definition<CreateUserAPI> = {
    getRetrofit().create(CreateUserAPI::class.java)
}
