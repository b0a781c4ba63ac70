/*
 * Produces header values: a random ten-digit key, and a salt taken from chosen characters of a
 * key, both passed to a caller's callback rather than returned.
 */
package br.com.pelnenia.blackjack.ceapay.security.util

import br.com.pelnenia.blackjack.ceapay.security.CeaPayNativeLib
import java.security.SecureRandom

object ApiHeadersHelper {

    private const val X_IV_KEY_RANDOM_MIN = 1000000000L
    private const val X_IV_KEY_RANDOM_MAX = 9999999999L
    internal const val KEY_X_IV_KEY = "x-iv-key"
    internal const val AUTHORIZATION = "Authorization"
    const val KEY_X_A_STR = "x-a-str"

    val PASS_IV = CeaPayNativeLib.cc()
    private val SALT_POSITION = CeaPayNativeLib.dd()

    private val secureRandom = SecureRandom()

    /**
     * nextDouble is in [0,1), so the value spans 1000000000 to 9999999998 and always has ten
     * digits; 0.5 gives 5499999999.
     */
    private val randomLongValue: Long
        get() = (secureRandom.nextDouble() * (X_IV_KEY_RANDOM_MAX - X_IV_KEY_RANDOM_MIN)).toLong() + X_IV_KEY_RANDOM_MIN

    /**
     * Builds the salt from the characters of [key] found at the native salt positions.
     */
    fun generateSalt(key: String, action: (String) -> Unit) {
        // Each position must be below key.length or indexing throws; key "abcdef" with positions
        // [0,2,4] yields "ace".
        action(
            key.toCharArray().let { array ->
                CharArray(SALT_POSITION.size).mapIndexed { index, _ ->
                    array[SALT_POSITION[index]]
                }.joinToString("").toCharArray()
            }.joinToString("")
        )
    }

    fun generateXIvKey(action: (String) -> Unit) {
        action(randomLongValue.toString())
    }

}
