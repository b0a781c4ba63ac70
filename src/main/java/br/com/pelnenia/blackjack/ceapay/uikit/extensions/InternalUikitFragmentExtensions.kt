/*
 * Lazily reads typed values from a fragment's arguments Bundle in strict, nullable and defaulted
 * forms, and builds that Bundle when creating a fragment.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.argument(key: String): Lazy<T> = lazy {
    // This runs on first access, so arguments must be set by then, and a missing key or a wrong
    // type throws.
    val value = arguments?.get(key)
    if (value is T) {
        value
    } else {
        throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${T::class.java.canonicalName}")
    }
}

inline fun <reified T> Fragment.nullableArgument(key: String): Lazy<T?> = lazy {
    arguments?.get(key)?.let { if (it is T) it else null }
}

inline fun <reified T> Fragment.argument(key: String, crossinline default: () -> T): Lazy<T> = lazy {
    val value = arguments?.get(key)
    if (value is T) value else default()
}

inline fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T = this.apply {
    arguments = Bundle().apply(argsBuilder)
}
