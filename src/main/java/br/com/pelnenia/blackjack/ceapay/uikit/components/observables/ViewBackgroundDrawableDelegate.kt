/*
 * Stores an Int drawable resource id for a delegated property and, on each write, loads that
 * drawable through ResourcesCompat.getDrawable and sets it as the wrapped view's background. Reads
 * return the stored id, which is 0 until the first write.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that observes the background drawable resource property.
 */
class ViewBackgroundDrawableDelegate(
    private val view: View?
) : ReadWriteProperty<View, Int> {
    private var value = 0

    override operator fun getValue(thisRef: View, property: KProperty<*>): Int = this.value

    override operator fun setValue(thisRef: View, property: KProperty<*>, value: Int) {
        this.value = value
        view?.apply {
            // The drawable is loaded with a null theme, and a null view makes the write store the
            // id only.
            background = ResourcesCompat.getDrawable(resources, this@ViewBackgroundDrawableDelegate.value, null)
        }
    }
}
