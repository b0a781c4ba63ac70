package br.com.pelnenia.blackjack.ceapay.uikit.extensions

/**
 * Private, so only this file can use these values.
 */
private enum class InputTypeFilter {
    LETTERS,
    LETTERS_AND_DIGITS
}
