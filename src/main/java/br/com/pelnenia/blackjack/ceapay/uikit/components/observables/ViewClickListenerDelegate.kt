/*
 * Exposes a click callback as a delegated property: each write stores the lambda and installs a
 * new OnClickListener that calls the stored lambda with the wrapped view. Until the first write
 * the value is a no-op lambda and this delegate sets no listener.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that observes OnClick property.
 */
class ViewClickListenerDelegate<T : View>(
    private val view: T
) : ReadWriteProperty<View, ((T) -> Unit)> {
    private var value: ((T) -> Unit) = {}

    override fun getValue(thisRef: View, property: KProperty<*>): (T) -> Unit = this.value

    override fun setValue(thisRef: View, property: KProperty<*>, value: ((T) -> Unit)) {
        setValue(value)
    }

    private fun setValue(value: ((T) -> Unit)) {
        this.value = value

        // The listener reads the field when clicked, so it runs whatever lambda was stored last.
        view.setOnClickListener {
            this@ViewClickListenerDelegate.value(view)
        }
    }
}
