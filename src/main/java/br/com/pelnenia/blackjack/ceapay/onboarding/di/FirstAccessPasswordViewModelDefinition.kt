/*
 * Gives Koin a recipe for building a FirstAccessPasswordViewModel around an OnBoardingUseCase,
 * which must already be registered when this definition is resolved.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.FirstAccessPasswordViewModel
import org.koin.core.definition.Definition

val FirstAccessPasswordViewModelDefinition: Definition<FirstAccessPasswordViewModel> = {
    FirstAccessPasswordViewModel(get<OnBoardingUseCase>())
}
