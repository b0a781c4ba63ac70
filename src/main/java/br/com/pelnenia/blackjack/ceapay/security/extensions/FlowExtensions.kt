/*
 * Collects a flow fully, returning its last value; empty flows throw.
 */
package br.com.pelnenia.blackjack.ceapay.security.extensions

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectResult(): T {
    var result: T? = null
    this.collect {
        result = it
    }
    return result ?: throw Exception()
}
