/*
 * Binds the ReferralsUseCase type to ReferralsUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.ReferralsRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.ReferralsUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.ReferralsUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Callers that ask Koin for ReferralsUseCase get this implementation, wired with the container's
 * ReferralsRepository.
 */
val ReferralsUseCaseDefinition: Definition<ReferralsUseCase> = {
    ReferralsUseCaseImpl(get<ReferralsRepository>())
}
