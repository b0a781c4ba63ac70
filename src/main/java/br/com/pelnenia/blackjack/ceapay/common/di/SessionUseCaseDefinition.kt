/*
 * Provides SessionUseCase as a SessionUseCaseImpl, filling its two constructor dependencies from
 * the Koin scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase.SessionUseCase
import br.com.pelnenia.blackjack.ceapay.common.token.domain.usecase.SessionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionUseCaseDefinition : Function2<Scope, ParametersHolder, SessionUseCase> {

    /**
     * Resolution happens on every invocation, so both dependency types must be resolvable from
     * this scope whenever the use case is requested.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SessionUseCase = SessionUseCaseImpl(
            scope.get(),
            scope.get()
    )
}
