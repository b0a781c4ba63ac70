package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.a_2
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

    // On a real change the adapter update for the old/new visibility is handed to a_2.x, whose result is returned
    override fun beforeChange(property: KProperty<*>, oldValue: String?, newValue: String?): Boolean =
        (oldValue != newValue).takeIf { it }?.let { isChanged ->
            a_2.x(newValue != null, adapter, oldValue != null, isPayloadEnabled, newValue, isChanged)
        } ?: false
}
