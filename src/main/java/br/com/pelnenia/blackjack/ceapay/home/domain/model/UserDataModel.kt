/*
 * The string fields can be reassigned and default to empty, while user is read-only and defaults
 * to null.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

data class UserDataModel(
    var userName: String?="",
    var email: String?="",
    var cardNumber: String?="",
    val user: Int? = null,
)
