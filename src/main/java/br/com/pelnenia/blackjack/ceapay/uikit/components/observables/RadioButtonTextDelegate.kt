/*
 * Property delegate that works like the String variant but is typed CharSequence, so styled text
 * such as spans reaches the RadioButton's label intact. Reads return the stored value, which
 * starts as null.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.RadioButton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RadioButtonTextDelegate(
    private val radioButton: RadioButton
) : ReadWriteProperty<View, CharSequence?> {

    private var value: CharSequence? = null

    override fun getValue(thisRef: View, property: KProperty<*>): CharSequence? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: CharSequence?) {
        this.value = value
        radioButton.text = value
    }
}
