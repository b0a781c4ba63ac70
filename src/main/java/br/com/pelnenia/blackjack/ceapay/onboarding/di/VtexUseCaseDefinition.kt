/*
 * Binds the VtexUseCase type to VtexUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.VtexRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.VtexUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.VtexUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Callers that ask Koin for VtexUseCase receive this implementation, built with the container's
 * VtexRepository.
 */
val VtexUseCaseDefinition: Definition<VtexUseCase> = {
    VtexUseCaseImpl(get<VtexRepository>())
}
