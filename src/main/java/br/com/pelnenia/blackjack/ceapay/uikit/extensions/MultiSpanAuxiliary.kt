/*
 * Groups one clickable text segment's text, span flags, color and click callback, each with a
 * default.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.graphics.Color
import android.text.Spannable

class MultiSpanAuxiliary(
    val clickableText: String = String.EMPTY,
    val spanType: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    val textColor: Int = Color.WHITE,
    val onClick: () -> Unit = {},
)
