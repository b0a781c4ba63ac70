/*
 * Koin dependency graph for the signature feature: one shared repository backs the use case
 * bindings, which back a view model built on each request.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.repository.SignatureDataRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.repository.SignatureRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase.SignatureDeleteUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase.SignatureGetUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase.SignatureSaveUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.signature.usecase.SignatureUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.viewmodel.SignatureViewModel
import org.koin.dsl.module

val signatureModule = module {
    // single keeps one SignatureDataRepository for the Koin context, so every use case works on
    // the same repository.
    single<SignatureRepository> {
        SignatureDataRepository(
            context = get()
        )
    }
    // Each factory makes a new SignatureUseCaseImpl per injection, so save, delete and get receive
    // separate objects over that repository.
    factory<SignatureSaveUseCase> {
        SignatureUseCaseImpl(get())
    }
    factory<SignatureDeleteUseCase> {
        SignatureUseCaseImpl(get())
    }
    factory<SignatureGetUseCase> {
        SignatureUseCaseImpl(get())
    }
    // Each get() is resolved by its parameter's declared type.
    factory {
        SignatureViewModel(
            saveSignatureUseCase = get(),
            deleteSignatureUseCase = get(),
            getSignatureUseCase = get(),
            uploadUseCase = get()
        )
    }
}
