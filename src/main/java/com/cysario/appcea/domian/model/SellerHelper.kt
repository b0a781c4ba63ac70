/*
 * Builds the seller caption from a string resource and colors the seller name inside it; a null
 * name gives null.
 */
package com.cysario.appcea.domian.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.cysario.appcea.R

class SellerHelper {
    companion object {
        fun getSellerText(context: Context, sellerName: String?): SpannableString? {
            var spannableString: SpannableString? = null

            if (sellerName != null) {
                spannableString = SpannableString(context.resources.getString(R.string.sold_and_delivered_by, sellerName))
                // The span start assumes the formatted text ends with sellerName: for a
                // 4-character name in a 20-character text, it covers indices 16 to 20.
                // SPAN_INCLUSIVE_EXCLUSIVE extends the color to text inserted at its start but not
                // at its end.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkblue)),
                    spannableString.length - sellerName.length,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            return spannableString
        }
    }
}
