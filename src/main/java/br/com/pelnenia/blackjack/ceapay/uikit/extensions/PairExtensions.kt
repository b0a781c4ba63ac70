/*
 * Combines two Boolean flags with and/or, and turns a pair of nullables into a non-null pair only
 * when both sides are set.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import kotlin.Pair

inline fun Pair<Boolean, Boolean>.both(): Boolean = first && second

inline fun Pair<Boolean, Boolean>.any(): Boolean = first || second

fun <T, Y> Pair<T?, Y?>.bothPresent(): Pair<T, Y>? {
	// These local copies let the null checks smart-cast the values for `first to second`.
	val first = first
	val second = second
	
	return if(first == null || second == null) null else first to second
}
