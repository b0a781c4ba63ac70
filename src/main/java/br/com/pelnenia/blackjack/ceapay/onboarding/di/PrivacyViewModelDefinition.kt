/*
 * Constructs PrivacyViewModel for Koin, supplying its termsOfUseUseCase from the current scope.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.PrivacyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyViewModelDefinition : Function2<Scope, ParametersHolder, PrivacyViewModel> {
    /**
     * A new view model is created on every invocation; the use case type is inferred from the
     * parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrivacyViewModel =
        PrivacyViewModel(
            termsOfUseUseCase = scope.get()
        )
}
