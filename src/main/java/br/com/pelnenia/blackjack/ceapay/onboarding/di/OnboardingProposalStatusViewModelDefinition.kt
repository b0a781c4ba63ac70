/*
 * Constructs OnboardingProposalStatusViewModel for Koin, resolving its onBoardingUseCase argument
 * by type from the container each time the definition runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels.OnboardingProposalStatusViewModel
import org.koin.core.definition.Definition

internal val onboardingProposalStatusViewModelDefinition: Definition<OnboardingProposalStatusViewModel> = {
    OnboardingProposalStatusViewModel(
        onBoardingUseCase = get()
    )
}
