/*
 * Gives Koin a recipe for building a TermsOfUseViewModel whose use case is resolved through the
 * TermsOfUseUseCase binding.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.di

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.terms.usecase.TermsOfUseUseCase
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.viewmodel.TermsOfUseViewModel
import org.koin.core.definition.Definition

val TermsOfUseViewModelDefinition: Definition<TermsOfUseViewModel> = {
    TermsOfUseViewModel(get<TermsOfUseUseCase>())
}
