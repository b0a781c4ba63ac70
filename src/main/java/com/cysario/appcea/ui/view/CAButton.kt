/*
 * Builds the button label from a left and a right part joined by one space, with a bold span over
 * one part. The constructor reads the XML attributes once and calls setTitle only when at least
 * one part is given. The resource-id overloads resolve their strings and pass them to the String
 * version, which builds the label.
 */
package com.cysario.appcea.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton

import com.cysario.appcea.R

/**
 * The app's button. Its title has two parts, left and right: the right one is bold, or the left one
 * when invertedBold is set. The XML attributes leftTitle, rightTitle and invertedBold give the first title.
 */
class CAButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CAButton, 0, 0)
        val left = array.getString(R.styleable.CAButton_leftTitle)
        val right = array.getString(R.styleable.CAButton_rightTitle)
        val invertedBold = array.getBoolean(R.styleable.CAButton_invertedBold, false)
        // The three values are copied out first, because the typed array must not be read after
        // recycle.
        array.recycle()
        isAllCaps = false
        // A missing side becomes empty, so leftTitle alone gives just that text with no separator.
        if (left != null || right != null) setTitle(left.orEmpty(), right.orEmpty(), invertedBold)
    }

    fun setTitle(@StringRes left: Int, @StringRes right: Int) = setTitle(left, right, false)

    fun setTitle(@StringRes left: Int, @StringRes right: Int, invertedBold: Boolean) =
        setTitle(context.getString(left), context.getString(right), invertedBold)

    fun setTitle(left: String, right: String, invertedBold: Boolean = false) {
        val separator = if (left.isNotEmpty() && right.isNotEmpty()) " " else ""
        val title = SpannableString(left + separator + right)
        // With left "Add" and right "cart", the title is "Add cart" and the bold span runs from 4
        // to 8, or from 0 to 3 when inverted.
        val start = if (invertedBold) 0 else left.length + separator.length
        val end = if (invertedBold) left.length else title.length
        // An empty bold part gives end equal to start, and then no span is set.
        if (end > start) title.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = title
    }
}
