/*
 * Keeps one global deep-link handler; until it is reassigned, calls do nothing.
 */
package br.com.pelnenia.blackjack.ceapay.app.di

object DeeplinkCallbackHolder {
    var deeplinkCallback: (String?) -> Unit = {}
}
