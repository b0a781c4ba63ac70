/*
 * Property delegate that stores a Boolean for a View and copies each assignment to a RadioButton's
 * checked state. Reads return the stored field, which starts false, not the button's current
 * state.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.RadioButton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RadioButtonDelegate(
    private val radioButton: RadioButton
) : ReadWriteProperty<View, Boolean> {
    private var value: Boolean = false

    override fun getValue(thisRef: View, property: KProperty<*>): Boolean = value
    override fun setValue(thisRef: View, property: KProperty<*>, value: Boolean) {
        this.value = value
        radioButton.isChecked = value
    }
}
