/*
 * Assembles CreateUserUseCaseImpl from two scope-resolved dependencies, createUserRepository and
 * cardPasswordEncrypt, and returns it typed as CreateUserUseCase.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.CreateUserUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.CreateUserUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateUserUseCaseDefinition : Function2<Scope, ParametersHolder, CreateUserUseCase> {
    /**
     * Each scope.get() resolves by the type of the named parameter it fills; if either has no
     * matching definition, Koin throws and nothing is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateUserUseCase =
        CreateUserUseCaseImpl(
            createUserRepository = scope.get(),
            cardPasswordEncrypt = scope.get()
        )
}
