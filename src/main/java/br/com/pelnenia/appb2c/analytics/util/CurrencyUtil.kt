/*
 * Keeps one currency code, BRL, the ISO 4217 code for Brazilian reals.
 */
package br.com.pelnenia.appb2c.analytics.util

object CurrencyUtil {
    const val CURRENCY = "BRL"
}
