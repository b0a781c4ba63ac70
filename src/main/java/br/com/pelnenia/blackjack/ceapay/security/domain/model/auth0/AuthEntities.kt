/*
 * Saves a long string into PreferencesRepository as 100-character pieces and later rebuilds it.
 * The piece count is stored under one key, and each piece is stored under the prefix plus its
 * index.
 */
package br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0

import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

fun PreferencesRepository.getChunkedKey(numberOfPartsKey: String, keyPrefix: String): String {
    var chunkedKey = String.EMPTY
    // Concatenates the pieces from index 0 up to the stored count. A count of zero yields
    // String.EMPTY.
    getInt(numberOfPartsKey).let { numberOfParts ->
        repeat(numberOfParts) { part ->
            chunkedKey += getString("$keyPrefix$part")
        }
    }
    return chunkedKey
}

fun PreferencesRepository.savedChunkedKey(numberOfPartsKey: String, keyPrefix: String, value: String) {
    // For example, a 250-character value gives chunks of 100, 100 and 50, saved as prefix0 to
    // prefix2 with a count of 3.
    value.chunked(100).let { list ->
        putInt(numberOfPartsKey, list.size)
        list.forEachIndexed { index, chunk -> putString("$keyPrefix$index", chunk) }
    }
}
