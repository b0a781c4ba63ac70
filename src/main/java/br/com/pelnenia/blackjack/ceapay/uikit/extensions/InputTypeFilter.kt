package br.com.pelnenia.blackjack.ceapay.uikit.extensions

/**
 * Internal: the text-field filters in CEATextFieldExtensions.kt use these values.
 */
internal enum class InputTypeFilter {
    LETTERS,
    LETTERS_AND_DIGITS
}
