/*
 * Backs a String? property on a View with a TextInputLayout's hint. Each assignment stores the
 * value for the getter and sets it as the hint. With hideWhenEmpty on, a null or empty hint hides
 * the whole layout.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.observables

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class TextInputLayoutDelegate(
    private val textInputLayout: TextInputLayout?,
    private val hideWhenEmpty: Boolean = true
) : ReadWriteProperty<View, String?> {

    private var value: String? = null

    override fun getValue(thisRef: View, property: KProperty<*>): String? {
        return value
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: String?) {
        this.value = value
        textInputLayout?.apply {
            hint = value
            // The layout is made visible first, so with hideWhenEmpty off a layout hidden by an
            // earlier empty value reappears.
            visibility = View.VISIBLE
            if (hideWhenEmpty) visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
