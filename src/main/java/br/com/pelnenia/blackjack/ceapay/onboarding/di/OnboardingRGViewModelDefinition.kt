/*
 * Gives Koin a recipe for an OnboardingRGViewModel that takes no constructor arguments and so
 * reads nothing from the container.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.viewModels.OnboardingRGViewModel
import org.koin.core.definition.Definition

val OnboardingRGViewModelDefinition: Definition<OnboardingRGViewModel> = {
    OnboardingRGViewModel()
}
