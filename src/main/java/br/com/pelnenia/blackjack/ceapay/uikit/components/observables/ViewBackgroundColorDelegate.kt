/*
 * Keeps an Int color resource id for a delegated property and, on each write, resolves it through
 * the context's getColorCompat and paints the result as the wrapped view's background; reads
 * return the last stored id, which starts at 0.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that observes backgroundColor property.
 */
class ViewBackgroundColorDelegate(
    private val view: View?
) : ReadWriteProperty<View, Int> {
    private var value = 0

    override operator fun getValue(thisRef: View, property: KProperty<*>): Int = this.value

    override operator fun setValue(thisRef: View, property: KProperty<*>, value: Int) {
        this.value = value
        view?.apply {
            // The color is resolved only when written, so with a null view the id is still stored
            // but nothing changes on screen.
            setBackgroundColor(context.getColorCompat(this@ViewBackgroundColorDelegate.value))
        }
    }
}
