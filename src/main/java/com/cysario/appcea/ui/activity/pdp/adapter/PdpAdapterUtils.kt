/*
 * Fills a TextView with the seller credit string and shows the seller's name bold and in the
 * tealish colour.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysario.appcea.R

fun TextView.setSellerText(sellerName: String) {
    val mainText = context.resources.getString(R.string.sold_and_delivered_by_pdp, sellerName)
    val mutSpannableString = SpannableString(mainText)

    // Both spans cover the last sellerName.length characters, so they hit the name only if the
    // formatted string ends with it. For example, a 20-character text with a 5-character name is
    // styled from 15 to 20.
    mutSpannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.tealish)),
        mutSpannableString.length - sellerName.length,
        mutSpannableString.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    mutSpannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        mutSpannableString.length - sellerName.length,
        mutSpannableString.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    text = mutSpannableString
}
