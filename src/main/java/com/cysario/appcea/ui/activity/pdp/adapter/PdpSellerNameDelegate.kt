package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Only nullness is passed as visibility: "A" to "B" gives old and new visibility true with
 * isChanged true, and null to "A" gives false then true.
 */
class PdpSellerNameDelegate(
    initialValue: String?,
    private val adapter: RecyclerView.Adapter<*>,
    private val isPayloadEnabled: Boolean = false
) :
    ObservableProperty<String?>(
        initialValue
    ) {

    // On a real change the adapter update for the old/new visibility is sent through notifySingleItemChanged
    override fun beforeChange(property: KProperty<*>, oldValue: String?, newValue: String?): Boolean =
        (oldValue != newValue).takeIf { it }?.let { isChanged ->
            adapter.notifySingleItemChanged(oldValue != null, newValue != null, isPayloadEnabled, newValue)
            isChanged
        } ?: false
}
