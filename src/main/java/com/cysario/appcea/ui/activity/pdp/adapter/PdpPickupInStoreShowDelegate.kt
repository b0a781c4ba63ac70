package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.a_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * ObservableProperty stores the new value only when beforeChange returns true, so an equal value
 * is never stored and a_2.x's result decides a real change.
 */
class PdpPickupInStoreShowDelegate(
    initialValue: Boolean,
    private val adapter: RecyclerView.Adapter<*>,
    private val isPayloadEnabled: Boolean = false
) :
    ObservableProperty<Boolean>(
        initialValue
    ) {

    // On a real change the adapter update for the old/new visibility is handed to a_2.x, whose result is returned
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
        (oldValue != newValue).takeIf { it }?.let { isChanged ->
            a_2.x(newValue, adapter, oldValue, isPayloadEnabled, newValue, isChanged)
        } ?: false
}
