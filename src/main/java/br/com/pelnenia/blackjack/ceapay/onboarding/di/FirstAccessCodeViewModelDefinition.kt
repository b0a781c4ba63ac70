/*
 * Gives Koin a recipe for building a FirstAccessCodeViewModel around an OnBoardingUseCase, which
 * must already be registered when this definition is resolved.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.FirstAccessCodeViewModel
import org.koin.core.definition.Definition

val FirstAccessCodeViewModelDefinition: Definition<FirstAccessCodeViewModel> = {
    FirstAccessCodeViewModel(get<OnBoardingUseCase>())
}
