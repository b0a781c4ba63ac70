/*
 * Provides TextView helpers for clickable link styling, text appearance, tinted start or end
 * compound drawables, and a currency mask.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.utils.CEAMoneyMaskWatcher

fun TextView.setupLinkAppearance(
	withText: CharSequence? = null
) = apply {
	// `LinkMovementMethod` makes link spans respond to taps. The link color is `primary_100`,
	// resolved with no theme.
	movementMethod = LinkMovementMethod()
	setLinkTextColor(
		ColorStateList.valueOf(
			ResourcesCompat.getColor(
				resources,
				R.color.primary_100,
				null
			)
		)
	)
	
	// A null `withText` keeps the current text.
	withText?.let(this::setText)
	
	show()
}

fun TextView.setTextAppearanceCompat(
	@StyleRes resId: Int
) {
	setTextAppearance(resId)
}

fun TextView.setDrawableStart(
	drawableResId: Int,
	tintColor: Int? = null,
): Unit = setDrawableStart(context?.let { it.getDrawableCompat(drawableResId) }?.apply {
	tintColor?.let {
		setTint(this@setDrawableStart.context.getColorCompat(tintColor))
	}
})

/**
 * Sets start only, clearing any top, end or bottom drawable.
 */
fun TextView.setDrawableStart(
	drawable: Drawable?
) = setCompoundDrawablesWithIntrinsicBounds(
	drawable,
	null,
	null,
	null
)

fun TextView?.setDrawableEnd(
	drawableResId: Int,
	tintColor: Int? = null,
) {
	// A null TextView is ignored.
	this?.let { textView ->
		textView.setDrawableEnd(AppCompatResources.getDrawable(textView.context, drawableResId)?.apply {
			tintColor?.let {
				setTint(textView.context.getColorCompat(tintColor))
			}
		})
	}
}

/**
 * Sets end only, clearing any start drawable, so calling `setDrawableStart` and then this leaves
 * just the end icon.
 */
fun TextView.setDrawableEnd(
	drawable: Drawable?
) = setCompoundDrawablesWithIntrinsicBounds(
	null,
	null,
	drawable,
	null
)

fun TextView.removeDrawables() =
	setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

/**
 * The watcher is already added to the view and is returned so the caller can remove it. Calling
 * this again adds a second watcher.
 */
fun TextView.insertCurrencyMask(
	currencyCode: String = String.REAL_COIN,
	fractionDigits: Int = 2,
	removeCurrencySymbol: Boolean = false
): TextWatcher = CEAMoneyMaskWatcher.insertMask(
	view = this,
	currencyCode = currencyCode,
	fractionDigits = fractionDigits,
	removeCurrencySymbol = removeCurrencySymbol
).also(this::addTextChangedListener)
