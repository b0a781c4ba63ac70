/*
 * Stores one Int and, on each write, applies it in pixels as equal left, top, right and bottom
 * padding of the wrapped view, replacing any per-side padding set before; reads return the stored
 * value, initially 0.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that observes padding property.
 */
class ViewPaddingDelegate(
    private val view: View?
) : ReadWriteProperty<View, Int> {
    private var value = 0

    override operator fun getValue(thisRef: View, property: KProperty<*>): Int = this.value

    override operator fun setValue(thisRef: View, property: KProperty<*>, value: Int) {
        this.value = value
        view?.setPadding(this.value, this.value, this.value, this.value)
    }
}
