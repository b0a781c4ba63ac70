/*
 * Lists the outcomes that a polling round can report to its observers.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.pooling.viewModel

enum class PollingResult {
    MOVE_ON, ERROR, BLOCK, FINISH, BACK_TO_BIOMETRICS
}
