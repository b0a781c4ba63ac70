/*
 * Throwable wrapping an optional CEAError; errorMessage is empty when the error or its message is
 * null.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.error

data class CEAException(
    val msg: String = "",
    val ceaError: CEAError? = CEAError(),
    override val cause: Throwable? = null
) : Throwable(msg) {
    val errorMessage: String
        get() {
            return this.ceaError?.errorMessage ?: ""
        }
}
