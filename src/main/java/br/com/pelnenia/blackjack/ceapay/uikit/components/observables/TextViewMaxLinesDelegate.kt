/*
 * Property delegate that stores a nullable line limit and applies it to a TextView's maxLines.
 * Null is kept for reads but leaves the current limit unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewMaxLinesDelegate(
    private val textView: TextView
) : ReadWriteProperty<View, Int?> {

    private var value: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        this.value = value

        value?.let {
            textView.maxLines = it
        }
    }
}
