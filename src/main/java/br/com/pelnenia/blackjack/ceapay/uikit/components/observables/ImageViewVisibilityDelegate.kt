/*
 * Property delegate that maps a nullable Boolean onto an ImageView's visibility. Only true shows
 * the view; false and null both give GONE, never INVISIBLE.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.ImageView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImageViewVisibilityDelegate(
    private val imageView: ImageView
) : ReadWriteProperty<View, Boolean?> {

    private var value: Boolean? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Boolean? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Boolean?) {
        this.value = value

        imageView.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
