/*
 * Enumerates the three field identifiers of onboarding step one.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model

enum class StepOneFields {
    NAME, BIRTHDATE, DOCUMENT_AND_INVITATION
}
