/*
 * Koin definition that supplies InvoiceDueDateUseCase as an InvoiceDueDateUseCaseImpl.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.useCase.InvoiceDueDateUseCase
import br.com.pelnenia.blackjack.ceapay.common.invoiceDueDate.domain.useCase.InvoiceDueDateUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoiceDueDateUseCaseDefinition : Function2<Scope, ParametersHolder, InvoiceDueDateUseCase> {

    /**
     * The only dependency is fetched from the scope by its inferred type; injection parameters are
     * ignored, so callers cannot pass values in through them.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): InvoiceDueDateUseCase = InvoiceDueDateUseCaseImpl(
            scope.get()
    )
}
