/*
 * Property delegate that writes a nullable String into an optional TextView and stores it for
 * reads. By default it hides the view when the text is null or empty.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewDelegate(
    private val textView: TextView?,
    private val hideWhenEmpty: Boolean = true
) : ReadWriteProperty<View, String?> {
    private var value: String? = null

    override fun getValue(thisRef: View, property: KProperty<*>): String? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: String?) {
        this.value = value
        textView?.apply {
            text = value
            // The view is reset to VISIBLE first, so a view hidden elsewhere shows again when
            // hideWhenEmpty is false.
            visibility = View.VISIBLE
            if (hideWhenEmpty) {
                // With hideWhenEmpty true, "a" gives VISIBLE, while null and an empty string both
                // give GONE.
                visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
