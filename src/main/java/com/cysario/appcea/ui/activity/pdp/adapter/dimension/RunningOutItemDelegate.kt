/*
 * A delegate that maps each change of a nullable property onto position 0 of an adapter holding
 * zero or one item. Setting the value inserts the row, clearing it removes the row, and replacing
 * it refreshes the row.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RunningOutItemDelegate<T>(
    initialValue: T,
    private val adapter: RecyclerView.Adapter<*>,
    private val isPayloadEnabled: Boolean
) :
    ObservableProperty<T>(initialValue) {

    // Keeps the adapter's single item in sync: inserted, removed or refreshed
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        // An equal assignment returns false, which keeps the old value and sends nothing. For
        // example, null to null does nothing, while null to a model inserts the row.
        return when {
            oldValue == newValue -> false
            oldValue != null && newValue != null && isPayloadEnabled -> {
                adapter.notifyItemChanged(0, newValue)
                true
            }
            oldValue != null && newValue != null -> {
                adapter.notifyItemChanged(0)
                true
            }
            oldValue != null -> {
                adapter.notifyItemRemoved(0)
                true
            }
            else -> {
                adapter.notifyItemInserted(0)
                true
            }
        }
    }
}
