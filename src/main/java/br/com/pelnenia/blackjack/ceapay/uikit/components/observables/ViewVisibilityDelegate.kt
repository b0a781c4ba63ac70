/*
 * Maps a Boolean property to the view's visibility: writing true shows the view, writing false
 * hides it as GONE, or as INVISIBLE when withInvisibility is set. Reads return the stored flag,
 * which starts false without touching the view until written.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that observes visibility property.
 */
class ViewVisibilityDelegate(
    private val view: View?,
    private val withInvisibility: Boolean = false
) : ReadWriteProperty<View, Boolean> {
    private var value = false

    override operator fun getValue(thisRef: View, property: KProperty<*>): Boolean = this.value

    override operator fun setValue(thisRef: View, property: KProperty<*>, value: Boolean) {
        this.value = value
        view?.apply {
            // INVISIBLE keeps the view's layout space while GONE releases it, so with this flag
            // neighbouring views do not move when it hides.
            if (withInvisibility) {
                visibility = if (this@ViewVisibilityDelegate.value) View.VISIBLE else View.INVISIBLE
            } else {
                visibility = if (this@ViewVisibilityDelegate.value) View.VISIBLE else View.GONE
            }
        }
    }
}
