/*
 * Keeps the full text apart from the text that is shown and, after each layout, replaces the shown
 * text with a shortened copy plus a styled tail when the line limit is exceeded. Attributes from
 * the EllipsizedTextView styleable set the tail's parts and colours. setText records new text as
 * the full text, except while the view is setting its own shortened copy.
 */
package com.cysario.appcea.ui.activity.pdp.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cysario.appcea.R

/**
 * A TextView that, when its text needs more lines than maxLines, cuts the text at the end of the
 * last line and closes it with the ellipsis (default "…") followed by the optional ellipsisText
 * ("ver mais", say), each in its own colour when one is given.
 */
class EllipsizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var ellipsis: String = DEFAULT_ELLIPSIS
    private var ellipsisColor: Int = NO_COLOR
    private var ellipsisText: String = ""
    private var ellipsisTextColor: Int = NO_COLOR
    private var fullText: CharSequence = ""
    /**
     * True only while onLayout sets the shortened text, so that text is not taken as the new full
     * text.
     */
    private var applying = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EllipsizedTextView, defStyleAttr, 0)
        try {
            a.getString(R.styleable.EllipsizedTextView_ellipsis)?.let { ellipsis = it }
            // Transparent doubles as "no colour", so a transparent colour attribute leaves that
            // part unstyled.
            ellipsisColor = a.getColor(R.styleable.EllipsizedTextView_ellipsisColor, NO_COLOR)
            ellipsisText = a.getString(R.styleable.EllipsizedTextView_ellipsisText).orEmpty()
            ellipsisTextColor = a.getColor(R.styleable.EllipsizedTextView_ellipsisTextColor, NO_COLOR)
        } finally {
            a.recycle()
        }
        // Text set in XML is captured here as the full text.
        fullText = text ?: ""
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!applying) fullText = text ?: ""
        super.setText(text, type)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val layout = layout ?: return
        val lines = maxLines
        // Nothing is cut when there is no line limit (zero or Int.MAX_VALUE) or when the text
        // already fits.
        if (lines <= 0 || lines == Int.MAX_VALUE || layout.lineCount <= lines) return
        val tail = buildTail()
        val lastLineEnd = layout.getLineEnd(lines - 1)
        // Starts at the end of the last allowed line and moves back one character at a time until
        // that line's text and the tail together fit the layout width.
        var cut = lastLineEnd
        val available = layout.width.toFloat()
        val lineStart = layout.getLineStart(lines - 1)
        // Shorten the last shown line until it and the tail fit its width.
        while (cut > lineStart &&
            paint.measureText(fullText, lineStart, cut) + paint.measureText(tail, 0, tail.length) > available
        ) {
            cut--
        }
        // Trailing whitespace before the tail is dropped.
        val shortened = SpannableStringBuilder(fullText.subSequence(0, cut).trimEnd()).append(tail)
        applying = true
        setText(shortened)
        applying = false
    }

    private fun buildTail(): CharSequence {
        val tail = SpannableStringBuilder(ellipsis)
        if (ellipsisColor != NO_COLOR) {
            tail.setSpan(ForegroundColorSpan(ellipsisColor), 0, tail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (ellipsisText.isNotEmpty()) {
            val start = tail.length
            tail.append(ellipsisText)
            if (ellipsisTextColor != NO_COLOR) {
                tail.setSpan(ForegroundColorSpan(ellipsisTextColor), start, tail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return tail
    }

    private companion object {
        const val DEFAULT_ELLIPSIS = "\u2026"
        const val NO_COLOR = Color.TRANSPARENT
    }
}
