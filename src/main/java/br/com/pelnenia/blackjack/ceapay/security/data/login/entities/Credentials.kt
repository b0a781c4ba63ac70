/*
 * Immutable username and password pair, compared and copied by value.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

data class Credentials(val username: String, val password: String)
