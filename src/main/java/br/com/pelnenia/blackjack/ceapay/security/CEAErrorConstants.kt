/*
 * Holds the OAuth error code string that marks rejected login credentials.
 */
package br.com.pelnenia.blackjack.ceapay.security

object CEAErrorConstants {
    const val INVALID_CREDENTIALS = "invalid_grant"
}
