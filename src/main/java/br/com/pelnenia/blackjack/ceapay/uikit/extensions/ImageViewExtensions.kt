/*
 * Tints an ImageView by passing the color resource, through its context, to setColorFilter.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import android.widget.ImageView
import androidx.annotation.ColorRes

fun ImageView.tintColor(@ColorRes colorId: Int) {
    setColorFilter(this.context.getColorCompat(colorId))
}
