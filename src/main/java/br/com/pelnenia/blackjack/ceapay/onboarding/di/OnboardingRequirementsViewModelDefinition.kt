/*
 * Constructs OnboardingRequirementsViewModel for Koin, resolving its securityProvider argument by
 * type from the container each time the definition runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.viewModel.OnboardingRequirementsViewModel
import org.koin.core.definition.Definition

internal val onboardingRequirementsViewModelDefinition: Definition<OnboardingRequirementsViewModel> = {
    OnboardingRequirementsViewModel(
        securityProvider = get()
    )
}
