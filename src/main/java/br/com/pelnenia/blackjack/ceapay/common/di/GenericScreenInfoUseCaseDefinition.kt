/*
 * Koin definition that answers requests for GenericScreenInfoUseCase with a new
 * GenericScreenInfoUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.info.data.remote.usecase.GenericScreenInfoUseCaseImpl
import br.com.pelnenia.blackjack.ceapay.common.info.domain.usecase.GenericScreenInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenericScreenInfoUseCaseDefinition : Function2<Scope, ParametersHolder, GenericScreenInfoUseCase> {

    /**
     * The single constructor argument is looked up in the scope by type, so changing that type's
     * registration changes the dependency this use case receives.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GenericScreenInfoUseCase =
        GenericScreenInfoUseCaseImpl(
            scope.get()
        )
}
