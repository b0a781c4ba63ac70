/*
 * Backs a String? property on a View with a TextInputEditText. Each assignment stores the value
 * for the getter and writes it into the field's text. With hideWhenEmpty on, null or empty text
 * hides the field.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.observables

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class EditTextDelegate(
    private val inputEditText: TextInputEditText?,
    private val hideWhenEmpty: Boolean = true,
) : ReadWriteProperty<View, String?> {

    private var value: String? = null

    override fun getValue(thisRef: View, property: KProperty<*>): String? {
        return value
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: String?) {
        this.value = value
        inputEditText?.apply {
            setText(value)
            // The field is shown first, so with hideWhenEmpty off a field hidden earlier still
            // comes back.
            visibility = View.VISIBLE
            if (hideWhenEmpty) visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
