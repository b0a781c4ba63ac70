/*
 * Carries a user's full name for the login model.
 */
package br.com.pelnenia.blackjack.ceapay.security.domain.model.login

data class UserModel(val fullName: String)
