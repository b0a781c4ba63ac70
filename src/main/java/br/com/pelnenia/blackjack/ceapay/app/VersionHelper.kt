package br.com.pelnenia.blackjack.ceapay.app

import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DOT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THREE

/**
 * Compares dot-separated numeric versions part by part, from the leftmost part.
 */
object VersionHelper {

    // region Private Methods

    /**
     * Recursively check 2 lists of values.
     * It will verify if the first number is bigger than the first number on the other list.
     * If THAT verification is not the same:
     * - Return `true` if the first list is bigger than the other list.
     * - Return `false` otherwise.
     * @param local It is `FROM THE APPLICATION` list.
     * @param remote It is `FROM THE REMOTE` list.
     * @return The behavior is fully explained on the summary above.
     */
    private fun checkValues(local: List<Int>, remote: List<Int>): Boolean = when {

        // Case both lists have just one number:
        local.size == Int.ONE && remote.size == Int.ONE -> {
            // With one part left on each side, equal parts count as up to date, so equal versions
            // return true.
            local.first() >= remote.first()
        }

        // Case local demonstrate bigger value than remote, return true:
        local.first() > remote.first() -> true

        // If the remote has bigger value than local, return false:
        local.first() < remote.first() -> false

        // If BOTH list has the same value, execute the check for each item.
        // Return the value for it:
        else -> checkValues(local.drop(Int.ONE), remote.drop(Int.ONE))
    }

    /**
     * Splits the string and transform it to a [List] of [Int].
     * @return a [List] with at most 3 values.
     * @exception NumberFormatException if the pieces cannot be transformed as [Int].
     */
    private fun String.splitThree() = this
        .split(String.DOT)
        .map { it.toInt() }
        .take(Int.THREE)

    // endregion

    // region Public Methods

    /**
     * Applies THE WHOLE validation for the receiver version.
     * First the string is split to [List] and verified to have [Int.THREE] parts.
     * After that, it just delegates to [checkValues] and just return it from there.
     * @return Whether the current is newer or not.
     * @exception IllegalArgumentException if the version does not have three parts.
     */
    fun String.checkIfThisIsLastVersion(): Boolean {
        // Let's speed up this:
        if (isEmpty()) {
            // An empty version string counts as up to date and is never parsed.
            return true
        }

        // Now we can check our values:
        val remote = splitThree()
        val local = CeaPayInitializer.versionName.orEmpty().splitThree()

        if (remote.size != Int.THREE) {
            throw IllegalArgumentException("You probably should NOT be using this function!")
        }

        return checkValues(local, remote)
    }

    // endregion
}
