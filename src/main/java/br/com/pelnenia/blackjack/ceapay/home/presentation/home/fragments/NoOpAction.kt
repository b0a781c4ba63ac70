/*
 * Callback with no effect, usable wherever a () -> Unit is required.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
