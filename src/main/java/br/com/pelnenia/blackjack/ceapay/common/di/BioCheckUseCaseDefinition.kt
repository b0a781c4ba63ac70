/*
 * Koin definition that maps BioCheckUseCase to BioCheckUseCaseImpl, whose sole dependency comes
 * from the same scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase.BioCheckUseCase
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.domain.useCase.BioCheckUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BioCheckUseCaseDefinition : Function2<Scope, ParametersHolder, BioCheckUseCase> {

    /**
     * Each invocation constructs a fresh implementation; whether callers share one depends on how
     * this definition is registered.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BioCheckUseCase = BioCheckUseCaseImpl(
            scope.get()
    )
}
