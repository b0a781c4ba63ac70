/*
 * Converts dp and sp values to pixels and drops the fraction. The DisplayMetrics helpers use the
 * metrics passed in, while Int.dp and Float.dp read the system resources, not any app context.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

fun DisplayMetrics.getDimensionInDp(dimension: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, this).toInt()
}

fun DisplayMetrics.getDimensionInSP(dimension: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dimension, this).toInt()
}

val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.dp: Float get() = (this * Resources.getSystem().displayMetrics.density)
