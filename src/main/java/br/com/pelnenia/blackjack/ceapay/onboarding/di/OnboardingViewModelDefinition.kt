/*
 * Constructs OnboardingViewModel, resolving both its onboarding and upload use cases by type from
 * the Koin container when the definition runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import org.koin.core.definition.Definition

internal val onboardingViewModelDefinition: Definition<OnboardingViewModel> = {
    OnboardingViewModel(
        onBoardingUseCase = get(),
        uploadUseCase = get()
    )
}
