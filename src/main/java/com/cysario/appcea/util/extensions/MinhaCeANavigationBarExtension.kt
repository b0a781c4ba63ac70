/*
 * Null or empty text gives null.
 */
package com.cysario.appcea.util.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import com.cysario.appcea.R

fun String?.toTextPromoter(context: Context): SpannableStringBuilder? {
    if (this.isNullOrEmpty()) return null
    return SpannableStringBuilder()
        .append(context.getString(R.string.minhacea_text_buying_with))
        .also {
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = it.length
            it.append(" ${this.uppercase()}")
            // start is taken before the space is appended, so the bold span covers the leading
            // space and the uppercased text.
            it.setSpan(boldSpan, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
}
