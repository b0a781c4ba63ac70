/*
 * Stores a nullable color resource id and, when a non-null id is written, tints the view's current
 * background drawable with the resolved color. Writing null only clears the stored value and
 * leaves any earlier tint in place.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that observes background tint property.
 */
class ViewBackgroundTintDelegate(
    private val view: View
) : ReadWriteProperty<View, Int?> {
    private var value: Int? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Int? = this.value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Int?) {
        this.value = value
        value?.also {
            // Only the background present at write time is tinted; a view with no background is
            // skipped, and a background set later is not retinted.
            view.background?.setTint(view.context.getColorCompat(this@ViewBackgroundTintDelegate.value!!))
        }
    }
}
