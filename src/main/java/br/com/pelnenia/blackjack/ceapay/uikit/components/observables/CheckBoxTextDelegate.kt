/*
 * Property delegate that stores a CharSequence for a View and copies each assignment into a
 * CheckBox's label. Reads return the stored copy, which starts as String.EMPTY until the first
 * assignment.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.CheckBox
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CheckBoxTextDelegate(
    private val checkBox: CheckBox
) : ReadWriteProperty<View, CharSequence> {

    private var value: CharSequence = String.EMPTY

    override fun getValue(thisRef: View, property: KProperty<*>): CharSequence = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: CharSequence) {
        this.value = value
        checkBox.text = value
    }
}
