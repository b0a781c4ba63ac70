/*
 * Property delegate that stores a nullable color Int and re-tints an ImageView through the
 * tintColor extension on every assignment.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.ImageView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.tintColor
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImageViewTintDelegate(
    private val imageView: ImageView
) : ReadWriteProperty<View, Int?> {

    private var value: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        this.value = value

        // Null is not skipped: it falls back to R.color.transparent, so each assignment always
        // reapplies a tint.
        imageView.tintColor(value ?: R.color.transparent)
    }
}
