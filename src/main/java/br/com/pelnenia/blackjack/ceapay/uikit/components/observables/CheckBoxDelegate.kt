/*
 * Property delegate that keeps a Boolean for a View and copies each assignment onto a CheckBox. It
 * also forwards every checked change of that box to the given listener. Reads return the stored
 * field, not checkBox.isChecked.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.CheckBox
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CheckBoxDelegate(
    private val checkBox: CheckBox,
    private val listener: (Boolean) -> Unit
) : ReadWriteProperty<View, Boolean> {
    private var value: Boolean = false

    init {
        checkBox.setOnCheckedChangeListener { _, b -> listener.invoke(b) }
    }

    override fun getValue(thisRef: View, property: KProperty<*>): Boolean = value
    override fun setValue(thisRef: View, property: KProperty<*>, value: Boolean) {
        this.value = value
        // When this changes the box's state, it also fires the listener registered in init.
        checkBox.isChecked = value
    }
}
