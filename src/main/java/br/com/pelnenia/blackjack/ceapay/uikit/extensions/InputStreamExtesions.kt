/*
 * Reads a whole InputStream as text in the given charset, UTF-8 by default, and closes it
 * afterwards.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import java.io.InputStream
import java.nio.charset.Charset

fun InputStream.readTextAndClose(charset: Charset = Charsets.UTF_8): String {
    return bufferedReader(charset).use { it.readText() }
}
