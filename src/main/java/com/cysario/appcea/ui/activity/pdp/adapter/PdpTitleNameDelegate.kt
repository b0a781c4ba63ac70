package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.a_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Equal names are vetoed before a_2.x runs; a new non-null name replacing another passes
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

    // On a real change the adapter update for the old/new visibility is handed to a_2.x, whose result is returned
    override fun beforeChange(property: KProperty<*>, oldValue: String?, newValue: String?): Boolean =
        (oldValue != newValue).takeIf { it }?.let { isChanged ->
            a_2.x(newValue != null, adapter, oldValue != null, isPayloadEnabled, newValue, isChanged)
        } ?: false
}
