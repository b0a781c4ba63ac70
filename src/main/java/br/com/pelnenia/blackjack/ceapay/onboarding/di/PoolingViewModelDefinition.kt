/*
 * Gives Koin a recipe for building a PoolingViewModel around an OnBoardingUseCase, which is looked
 * up in the container each time this runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase.OnBoardingUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel.PoolingViewModel
import org.koin.core.definition.Definition

val PoolingViewModelDefinition: Definition<PoolingViewModel> = {
    PoolingViewModel(get<OnBoardingUseCase>())
}
