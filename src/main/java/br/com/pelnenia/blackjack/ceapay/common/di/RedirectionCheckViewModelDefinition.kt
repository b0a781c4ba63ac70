/*
 * Creates RedirectionCheckViewModel for Koin and gives it one dependency resolved from the current
 * scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity.RedirectionCheckViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RedirectionCheckViewModelDefinition : Function2<Scope, ParametersHolder, RedirectionCheckViewModel> {

    /**
     * Each call returns a new view model, and the parameters holder is never read.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): RedirectionCheckViewModel {
        return RedirectionCheckViewModel(
            scope.get()
        )
    }
}
