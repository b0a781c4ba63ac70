/*
 * Enum for nullable card status codes; fromInt turns null into NULL and any unlisted number into
 * NONE.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.login.entities

enum class CardStatus(val status: Int?) {
    NULL(null),
    NONE(-1),
    UNBLOCKED(1),
    BLOCKED(2),
    BLOCKED_AFTER_TOO_MANY_TRIES(29);

    companion object {
        fun fromInt(value: Int?) = values().firstOrNull() { it.status == value } ?: NONE
    }
}
