/*
 * Property delegate that stores a nullable color Int and sets it as a TextView's text color,
 * resolved through getColorCompat on the view's context.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewColorDelegate(
    private val textView: TextView
) : ReadWriteProperty<View, Int?> {

    private var value: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        this.value = value

        // Null is stored for reads but leaves the current text color unchanged.
        value?.let {
            textView.setTextColor(textView.context.getColorCompat(value))
        }
    }
}
