/*
 * Lists the two provider kinds, ADJUST and FIREBASE, that callers can name.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.events.enums

enum class ProvidersType {
    ADJUST,
    FIREBASE
}
