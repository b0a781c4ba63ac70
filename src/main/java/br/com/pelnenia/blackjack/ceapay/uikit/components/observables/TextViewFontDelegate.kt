/*
 * Property delegate that stores a nullable font resource id and applies it to a TextView by
 * loading the typeface with ResourcesCompat.getFont.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewFontDelegate(
    private val tv: TextView
) : ReadWriteProperty<View, Int?> {
    private var font: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? {
        return font
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        font = value
        // Null keeps the current typeface, while an id with no matching font resource makes
        // getFont throw.
        font?.let { tv.typeface = ResourcesCompat.getFont(tv.context, it) }
    }
}
