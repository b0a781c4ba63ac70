/*
 * Builds GetAddressUseCaseImpl for the GetAddressUseCase interface, resolving two constructor
 * dependencies from the Koin scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCase
import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAddressUseCaseDefinition : Function2<Scope, ParametersHolder, GetAddressUseCase> {
    /**
     * Each scope.get() takes its type from the matching constructor position, so both types must
     * be registered for this to succeed.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GetAddressUseCase = GetAddressUseCaseImpl(
            scope.get(),
            scope.get()
    )
}
