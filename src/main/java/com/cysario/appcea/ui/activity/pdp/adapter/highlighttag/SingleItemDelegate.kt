package com.cysario.appcea.ui.activity.pdp.adapter.highlighttag

import com.cysario.appcea.ui.activity.pdp.adapter.notifySingleItemChanged
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for an adapter that shows at most one item; only real changes
 * are passed on to the adapter together with whether the item was and is present.
 */
class SingleItemDelegate<T>(
    initialValue: T,
    private val adapter: RecyclerView.Adapter<*>,
    private val isPayloadEnabled: Boolean
) : ObservableProperty<T>(initialValue) {
    /**
     * Equal values return false, so the property keeps its old value. Otherwise the adapter is notified and the value stored;
     * hadItem and hasItem treat null as no item.
     */
    override fun beforeChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ): Boolean = (oldValue != newValue)
        .takeIf { it }
        ?.let { changed ->
            val (hadItem, hasItem) = (oldValue != null) to (newValue != null)
            adapter.notifySingleItemChanged(hadItem, hasItem, isPayloadEnabled, newValue)
            changed
        }
        ?: false
}
