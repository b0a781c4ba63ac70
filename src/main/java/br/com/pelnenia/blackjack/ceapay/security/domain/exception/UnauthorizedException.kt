/*
 * Throwable for unauthorized failures; its message defaults to null.
 */
package br.com.pelnenia.blackjack.ceapay.security.domain.exception

class UnauthorizedException(message: String? = null) : Throwable(
    message = message
) {
    companion object {
        const val UNAUTHORIZED_ERROR_CODE = 198
    }
}
