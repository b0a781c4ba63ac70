/*
 * Gives Koin a recipe for building an AddressViewModel, with its GetAddressUseCase looked up in
 * the container whenever the recipe runs.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.common.address.domain.usecase.address.GetAddressUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.viewmodel.AddressViewModel
import org.koin.core.definition.Definition

val AddressViewModelDefinition: Definition<AddressViewModel> = {
    AddressViewModel(get<GetAddressUseCase>())
}
