/*
 * Enumerates the five field identifiers of onboarding step two.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.model

enum class StepTwoFields {
    SELFIE_ID, DOCUMENT_BACK_ID, DOCUMENT_FRONT_ID, DOCUMENT_TYPE, PROPOSAL_ID
}
