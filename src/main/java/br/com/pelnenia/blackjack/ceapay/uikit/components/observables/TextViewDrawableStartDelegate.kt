/*
 * Property delegate that takes a nullable drawable resource id, loads it with ResourcesCompat from
 * the TextView's resources, and sets it as the start drawable through setDrawableStart.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setDrawableStart
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewDrawableStartDelegate(
    private val textView: TextView
) : ReadWriteProperty<View, Int?> {
    private var value: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        this.value = value

        // Unlike the end-drawable delegate, null is not skipped here: it is passed on as a null
        // drawable.
        textView.setDrawableStart(
            value?.let {
                ResourcesCompat.getDrawable(textView.resources, it,null)
            }
        )
    }
}
