/*
 * Wraps the single token string carried by a credentials response.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

data class CredentialsResponse(
        val token: String
)
