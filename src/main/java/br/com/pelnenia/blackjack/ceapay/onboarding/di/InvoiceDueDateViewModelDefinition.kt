/*
 * Constructs InvoiceDueDateViewModel for Koin, resolving its invoiceDueDateUseCase argument by
 * type from the container each time the definition runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.viewModel.InvoiceDueDateViewModel
import org.koin.core.definition.Definition

internal val invoiceDueDateViewModelDefinition: Definition<InvoiceDueDateViewModel> = {
    InvoiceDueDateViewModel(
        invoiceDueDateUseCase = get()
    )
}
