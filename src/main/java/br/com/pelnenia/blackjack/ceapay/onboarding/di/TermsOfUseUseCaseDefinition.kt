/*
 * Binds the TermsOfUseUseCase type to TermsOfUseUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.repository.TermsOfUseRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase.TermsOfUseUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase.TermsOfUseUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Callers that ask Koin for TermsOfUseUseCase get this implementation, wired with whatever
 * TermsOfUseRepository the container resolves.
 */
val TermsOfUseUseCaseDefinition: Definition<TermsOfUseUseCase> = {
    TermsOfUseUseCaseImpl(get<TermsOfUseRepository>())
}
