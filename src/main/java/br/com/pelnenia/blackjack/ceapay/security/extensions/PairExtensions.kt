/*
 * Boolean pair tests: both true, neither true, or only the first true.
 */
package br.com.pelnenia.blackjack.ceapay.security.extensions

val Pair<Boolean,Boolean>.both: Boolean
    get() = first && second

val Pair<Boolean,Boolean>.neither: Boolean
    get() = !first && !second

val Pair<Boolean,Boolean>.onlyFirst: Boolean
    get() = first && !second
