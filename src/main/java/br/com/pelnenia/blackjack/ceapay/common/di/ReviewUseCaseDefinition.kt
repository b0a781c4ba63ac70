/*
 * Koin definition that binds ReviewUseCase to ReviewUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase.ReviewUseCase
import br.com.pelnenia.blackjack.ceapay.common.review.domain.useCase.ReviewUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewUseCaseDefinition : Function2<Scope, ParametersHolder, ReviewUseCase> {

    /**
     * The single dependency is resolved from the scope by type; if it is not registered, Koin
     * throws a resolution exception when this runs.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ReviewUseCase = ReviewUseCaseImpl(
        scope.get()
    )
}
