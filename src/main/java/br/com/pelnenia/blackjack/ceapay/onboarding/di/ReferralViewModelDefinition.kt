/*
 * Constructs ReferralViewModel for Koin, resolving its single useCase argument by type from the
 * container at creation time.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.ReferralViewModel
import org.koin.core.definition.Definition

internal val referralViewModelDefinition: Definition<ReferralViewModel> = {
    ReferralViewModel(
        useCase = get()
    )
}
