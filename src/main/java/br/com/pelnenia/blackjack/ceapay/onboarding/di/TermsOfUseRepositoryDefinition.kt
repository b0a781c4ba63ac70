/*
 * Provides TermsOfUseRepository by wrapping a scope-resolved TermsOfUseRemoteDataSource in
 * TermsOfUseDataRepository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.data.terms.repository.TermsOfUseDataRepository
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.repository.TermsOfUseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermsOfUseRepositoryDefinition : Function2<Scope, ParametersHolder, TermsOfUseRepository> {
    /**
     * The termsOfUseRemoteDataSource argument is resolved by its parameter type; the result is
     * exposed only as the domain interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TermsOfUseRepository =
        TermsOfUseDataRepository(
            termsOfUseRemoteDataSource = scope.get()
        )
}
