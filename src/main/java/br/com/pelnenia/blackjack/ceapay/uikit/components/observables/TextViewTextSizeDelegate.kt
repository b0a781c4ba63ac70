/*
 * Property delegate that stores a nullable text size and applies it to a TextView. Null leaves the
 * current size unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewTextSizeDelegate(
    private val tv: TextView
) : ReadWriteProperty<View, Int?> {

    private var fontSize: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? {
        return fontSize
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        fontSize = value
        // The single-argument textSize setter uses scaled pixels, so a value of 16 becomes 16sp.
        fontSize?.let { tv.textSize = it.toFloat() }
    }
}
