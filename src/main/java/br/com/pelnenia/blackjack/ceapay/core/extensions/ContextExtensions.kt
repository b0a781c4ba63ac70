/*
 * Context helpers that wrap ContextCompat and ResourcesCompat lookups for colours, colour state
 * lists, drawables and fonts, format string resources into spanned text, and hide the soft
 * keyboard. Each lookup forwards the resource id unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.core.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText

fun Context.getColorCompat(
    @ColorRes colorRes: Int
) = ContextCompat.getColor(this, colorRes)

/**
 * The color argument is a colour resource id, not a colour value.
 */
fun Context.getColorStateListCompat(color: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, color)

fun Context.getDrawableCompat(
    @DrawableRes drawableRes: Int
): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Context.getFontCompat(
    @FontRes font: Int
): Typeface? = ResourcesCompat.getFont(this, font)

fun Context.getSpannableTextFromResource(
    @StringRes reference: Int,
    params: Array<Any> = arrayOf()
): Spanned? = getString(reference, *params).getSpannableText()

fun Context.hideKeyboard() {
    try {
        // Only hide when some view currently has focus
        val view = (this as Activity).currentFocus
        view?.let { v ->
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags value 0 requests no extra hide conditions.
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
