/*
 * Property delegate that stores a nullable Drawable and places it at the end of a TextView through
 * the setDrawableEnd extension.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setDrawableEnd
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewDrawableEndDelegate(
    private val textView: TextView
) : ReadWriteProperty<View, Drawable?> {
    private var value: Drawable? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Drawable? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Drawable?) {
        this.value = value

        // Null is stored but not passed on, so setDrawableEnd is not called and a drawable set
        // earlier stays on the view.
        value?.let {
            textView.setDrawableEnd(it)
        }
    }
}
