/*
 * Constructs VtexPasswordViewModel for Koin, resolving its vtexUseCase argument by type from the
 * container at creation time.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexPasswordViewModel
import org.koin.core.definition.Definition

internal val vtexPasswordViewModelDefinition: Definition<VtexPasswordViewModel> = {
    VtexPasswordViewModel(
        vtexUseCase = get()
    )
}
