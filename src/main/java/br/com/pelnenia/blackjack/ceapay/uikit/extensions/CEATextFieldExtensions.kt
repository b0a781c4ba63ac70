/*
 * Builds InputFilters that drop disallowed characters from text entered into a CEATextField,
 * keeping letters and spaces, or letters, digits and spaces. onlyLetters and onlyLettersAndDigits
 * each replace the field's whole filter array with one such filter, so any filters set earlier are
 * discarded.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField

/**
 * Copies only accepted characters of the inserted range into sb; if all of them passed, it returns
 * null so the input is kept as typed, otherwise it returns the reduced text. For example, "ab1"
 * under LETTERS becomes "ab". Any other filter value appends nothing and leaves keepOriginal true,
 * so input passes unchanged.
 */
private fun filterInput(filter: InputTypeFilter): InputFilter {
    return InputFilter { source, start, end, _, _, _ ->
        var keepOriginal = true
        val sb = StringBuilder(end - start)
        for (i in start until end) {
            when (filter) {
                InputTypeFilter.LETTERS -> {
                    if (source[i].isLetter() || source[i].toString() == String.SPACE) {
                        sb.append(source[i])
                    } else keepOriginal = false
                }
                InputTypeFilter.LETTERS_AND_DIGITS -> {
                    if (source[i].isLetterOrDigit() || source[i].toString() == String.SPACE) {
                        sb.append(source[i])
                    } else keepOriginal = false
                }
                else -> {}
            }
        }
        if (keepOriginal) null else {
            // Styled input is returned wrapped in a SpannableString so the replacement stays
            // Spanned like the source.
            if (source is Spanned) {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, Int.ZERO)
                sp
            } else {
                sb
            }
        }
    }
}

fun CEATextField.onlyLetters() {
    filters = arrayOf(filterInput(InputTypeFilter.LETTERS))
}

fun CEATextField.onlyLettersAndDigits() {
    filters = arrayOf(filterInput(InputTypeFilter.LETTERS_AND_DIGITS))
}
