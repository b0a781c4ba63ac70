/*
 * Resolves the Retrofit instance registered in the given Koin scope.
 */
package br.com.pelnenia.blackjack.ceapay.security.extensions

import org.koin.core.scope.Scope
import retrofit2.Retrofit

fun Scope.getRetrofit(): Retrofit {
    return this.get<Retrofit>()
}
