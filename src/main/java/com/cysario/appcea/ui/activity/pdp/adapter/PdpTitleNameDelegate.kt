package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Equal names are vetoed before the adapter is notified; a new non-null name replacing another passes
 * visibility true on both sides.
 */
class PdpTitleNameDelegate(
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
