/*
 * Attaches content to TextViews: compound drawables given as Drawables or resource ids, HTML
 * converted to styled text, and clickable ranges found by substring that can be coloured,
 * underlined or bold. The resource-id setDrawable resolves each id and passes the result to the
 * Drawable overload, which keeps any side that is not passed. setSpannableConfiguration reads the
 * text already on the view, so the text must be set before it is called.
 */
package ela.cea.app.common.util.extension

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat

import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs

fun TextView.setDrawable(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
    // Indexes 0 to 3 of compoundDrawables are left, top, right and bottom, and a null argument
    // reuses the drawable already there, so passing only end changes just that side. Each drawable
    // is sized to its intrinsic bounds.
    setCompoundDrawablesWithIntrinsicBounds(
        start ?: compoundDrawables[0],
        top ?: compoundDrawables[1],
        end ?: compoundDrawables[2],
        bottom ?: compoundDrawables[3]
    )
}

fun TextView.setHtmlCompat(
    html: String,
    flag: Int = HtmlCompat.FROM_HTML_MODE_LEGACY,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
) {
    // Below API 24 the overload that takes a flag is unavailable, so flag is ignored there and
    // legacy parsing applies.
    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, flag, imageGetter, tagHandler)
    } else {
        @Suppress("DEPRECATION") Html.fromHtml(html, imageGetter, tagHandler)
    }
    text = spanned
}

fun TextView.setSpannableConfiguration(patterns: List<TextViewSpannableConfigs>) {
    val spannable = SpannableString(this.text)
    patterns.forEach {
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Resets the selection to 0, which clears the highlight LinkMovementMethod leaves
                // on the tapped range. It then hands the matched pattern text to the config's
                // action.
                Selection.setSelection((widget as TextView).text as Spannable, 0)
                widget.invalidate()
                it.action?.invoke(it.pattern)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link colour and underline, and the lines after it
                // override them. Underline always follows isUnderlined.
                super.updateDrawState(ds)
                it.color?.let { color ->
                    ds.color = this@setSpannableConfiguration.context.getColorCompat(color.toInt())
                }
                ds.isUnderlineText = it.isUnderlined
            }
        }

        // Only the first occurrence is found, searching from index 0, so two configs with the same
        // pattern style the same range. For the text "Read terms" and the pattern "terms", the
        // span covers 5 to 10.
        val startIndexOfPatter = this.text.toString().indexOf(it.pattern, 0)

        spannable.setSpan(
            clickSpan,
            startIndexOfPatter,
            startIndexOfPatter + it.pattern.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (it.isBold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndexOfPatter,
                startIndexOfPatter + it.pattern.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Without LinkMovementMethod, taps never reach ClickableSpan.onClick. The SPANNABLE buffer
    // keeps the text castable to Spannable, which onClick relies on.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannable, TextView.BufferType.SPANNABLE)
}

fun TextView.setDrawable(
    @DrawableRes start: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes end: Int? = null,
    @DrawableRes bottom: Int? = null
) {
    setDrawable(
        start?.let { AppCompatResources.getDrawable(context, start) },
        top?.let { AppCompatResources.getDrawable(context, top) },
        end?.let { AppCompatResources.getDrawable(context, end) },
        bottom?.let { AppCompatResources.getDrawable(context, bottom) }
    )
}
