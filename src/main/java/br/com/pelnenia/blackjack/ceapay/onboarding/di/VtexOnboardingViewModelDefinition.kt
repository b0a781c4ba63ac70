/*
 * Constructs VtexOnboardingViewModel for Koin, resolving its createUserUseCase argument by type
 * from the container at creation time.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexOnboardingViewModel
import org.koin.core.definition.Definition

internal val vtexOnboardingViewModelDefinition: Definition<VtexOnboardingViewModel> = {
    VtexOnboardingViewModel(
        createUserUseCase = get()
    )
}
