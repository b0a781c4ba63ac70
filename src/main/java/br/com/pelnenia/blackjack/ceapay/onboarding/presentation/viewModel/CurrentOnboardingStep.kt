/*
 * Names the three onboarding steps, in order from first to third.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel

enum class CurrentOnboardingStep{
    FIRST, SECOND, THIRD
}
