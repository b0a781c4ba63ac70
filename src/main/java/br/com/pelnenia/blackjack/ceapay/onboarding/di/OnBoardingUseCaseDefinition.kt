/*
 * Wires OnBoardingUseCaseImpl to three scope-resolved collaborators, repository,
 * preferencesRepository and loginUseCase, and returns it as OnBoardingUseCase.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnBoardingUseCaseDefinition : Function2<Scope, ParametersHolder, OnBoardingUseCase> {
    /**
     * All three lookups must succeed for construction to finish; each scope.get() takes its type
     * from the matching constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnBoardingUseCase =
        OnBoardingUseCaseImpl(
            repository = scope.get(),
            preferencesRepository = scope.get(),
            loginUseCase = scope.get()
        )
}
