package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * ObservableProperty stores the new value only when beforeChange returns true, so an equal value
 * is never stored and a real change is stored after notifySingleItemChanged.
 */
class PdpPickupInStoreShowDelegate(
    initialValue: Boolean,
    private val adapter: RecyclerView.Adapter<*>,
    private val isPayloadEnabled: Boolean = false
) :
    ObservableProperty<Boolean>(
        initialValue
    ) {

    // On a real change the adapter update for the old/new visibility is sent through notifySingleItemChanged
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
        (oldValue != newValue).takeIf { it }?.let { isChanged ->
            adapter.notifySingleItemChanged(oldValue, newValue, isPayloadEnabled, newValue)
            isChanged
        } ?: false
}
