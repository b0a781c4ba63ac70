/*
 * Property delegate that stores a nullable String and sets it as a RadioButton's text on each
 * assignment. Reads return the stored value, which is null until the first assignment.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.RadioButton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RadioButtonStringDelegate(
    private val radioButton: RadioButton
) : ReadWriteProperty<View, String?> {
    private var value: String? = null

    override fun getValue(thisRef: View, property: KProperty<*>): String? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: String?) {
        this.value = value
        radioButton.text = value
    }
}
