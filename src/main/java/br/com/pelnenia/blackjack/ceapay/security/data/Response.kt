/*
 * Holds a result as either Success with data or Error with a Throwable.
 */
package br.com.pelnenia.blackjack.ceapay.security.data

sealed class Response<out T> {
    data class Success<out T>(val data: T): Response<T>()
    data class Error(val error: Throwable): Response<Nothing>()
}
