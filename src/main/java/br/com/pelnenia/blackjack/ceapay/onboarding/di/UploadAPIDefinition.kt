/*
 * Builds the UploadAPI service for Koin by having Retrofit generate an implementation of that
 * interface from getRetrofit's instance.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.remote.UploadAPI
import br.com.pelnenia.blackjack.ceapay.security.extensions.getRetrofit
import org.koin.core.definition.Definition

internal val uploadAPIDefinition: Definition<UploadAPI> = {
    getRetrofit().create(UploadAPI::class.java)
}
