/*
 * Constructs OnboardingExpressViewModel, resolving its onboarding use case, upload use case and
 * user data provider by type from the Koin container when the definition runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel
import org.koin.core.definition.Definition

internal val onboardingExpressViewModelDefinition: Definition<OnboardingExpressViewModel> = {
    OnboardingExpressViewModel(
        onBoardingUseCase = get(),
        uploadUseCase = get(),
        userDataProvider = get()
    )
}
