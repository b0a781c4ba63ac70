/*
 * Supplies the CreateUserRepository binding by wrapping a scope-resolved data source in
 * CreateUserDataRepository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.repository.CreateUserDataRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.CreateUserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateUserRepositoryDefinition : Function2<Scope, ParametersHolder, CreateUserRepository> {
    /**
     * The declared return type is the domain interface, so the data-layer class stays behind
     * CreateUserRepository; each call builds a new repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateUserRepository =
        CreateUserDataRepository(
            dataSource = scope.get()
        )
}
