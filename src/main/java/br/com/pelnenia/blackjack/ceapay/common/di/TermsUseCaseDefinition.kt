/*
 * Koin definition that maps TermsUseCase to TermsUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase.TermsUseCase
import br.com.pelnenia.blackjack.ceapay.common.terms.domain.useCase.TermsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermsUseCaseDefinition : Function2<Scope, ParametersHolder, TermsUseCase> {

    /**
     * The one dependency is resolved from the scope by the inferred constructor type, and the
     * parameters holder is ignored.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TermsUseCase = TermsUseCaseImpl(
            scope.get()
    )
}
