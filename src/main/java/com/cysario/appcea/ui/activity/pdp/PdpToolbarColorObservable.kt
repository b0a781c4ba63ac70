/*
 * Boolean property delegate that tells the PDP activity to refresh its toolbar colors after an
 * assignment, but only when the value actually changes.
 */
package com.cysario.appcea.ui.activity.pdp

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PdpToolbarColorObservable(
    initialValue: Boolean,
    private val activity: PdpActivity
) : ObservableProperty<Boolean>(initialValue){
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        if (oldValue != newValue)
            activity.updateToolbarColors()
    }
}
