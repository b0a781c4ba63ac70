/*
 * Property delegate that holds a nullable color Int for a View and applies it to an ImageView
 * through the tintColor extension.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.ImageView
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.tintColor
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImageViewColorDelegate(
    private val imageView: ImageView
) : ReadWriteProperty<View, Int?> {

    private var value: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        this.value = value

        // A null value is stored for reads but leaves the current tint untouched.
        value?.let {
            imageView.tintColor(it)
        }
    }
}
