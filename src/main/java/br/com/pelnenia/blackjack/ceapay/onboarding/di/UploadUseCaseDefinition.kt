/*
 * Binds the UploadUseCase type to UploadUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.UploadRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.UploadUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.UploadUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Callers that ask Koin for UploadUseCase receive this implementation, built with the container's
 * UploadRepository.
 */
val UploadUseCaseDefinition: Definition<UploadUseCase> = {
    UploadUseCaseImpl(get<UploadRepository>())
}
