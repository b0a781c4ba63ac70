/*
 * Property delegate that works like TextViewDelegate but takes a CharSequence, so styled text
 * keeps its spans. It follows the same rule of hiding an optional TextView when the text is null
 * or empty.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewDelegateWithCharSequence(
    private val textView: TextView?,
    private val hideWhenEmpty: Boolean = true
) : ReadWriteProperty<View, CharSequence?> {
    private var value: CharSequence? = null

    override fun getValue(thisRef: View, property: KProperty<*>): CharSequence? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: CharSequence?) {
        this.value = value
        textView?.apply {
            text = value
            visibility = View.VISIBLE
            if (hideWhenEmpty) {
                // With hideWhenEmpty true, null and an empty spannable both give GONE, and any
                // non-empty text gives VISIBLE.
                visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
