/*
 * Creates a new UploadResponseMapper with no dependencies, so the definition needs nothing from
 * the Koin container.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.model.UploadResponseMapper
import org.koin.core.definition.Definition

internal val uploadResponseMapperDefinition: Definition<UploadResponseMapper> = {
    UploadResponseMapper()
}
