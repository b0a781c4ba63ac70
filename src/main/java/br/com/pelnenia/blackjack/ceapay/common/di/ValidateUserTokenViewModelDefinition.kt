/*
 * Creates ValidateUserTokenViewModel for Koin, filling its two constructor arguments from the
 * scope.
 */
package br.com.pelnenia.blackjack.ceapay.common.di

import br.com.pelnenia.blackjack.ceapay.common.token.viewModel.ValidateUserTokenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidateUserTokenViewModelDefinition :
    Function2<Scope, ParametersHolder, ValidateUserTokenViewModel> {
    /**
     * Both arguments are looked up by type at call time, so the view model gets whatever instances
     * are registered for those types; injection parameters go unused.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ValidateUserTokenViewModel = ValidateUserTokenViewModel(
        scope.get(),
        scope.get()
    )
}
