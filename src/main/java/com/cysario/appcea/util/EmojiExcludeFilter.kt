/*
 * Rejects any inserted text containing a surrogate or other-symbol character: returning an empty
 * string drops the whole insertion, while null keeps the input unchanged.
 */
package com.cysario.appcea.util

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        for (index in start until end) {
            val type = Character.getType(source[index])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
        }
        return null
    }

}
