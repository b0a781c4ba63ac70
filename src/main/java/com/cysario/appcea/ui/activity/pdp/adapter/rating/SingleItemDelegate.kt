package com.cysario.appcea.ui.activity.pdp.adapter.rating

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for an adapter that shows at most one item: notifies the adapter
 * of insertion, change or removal of that item whenever the value changes.
 */
class SingleItemDelegate<T>(
    initialValue: T,
    private val adapter: RecyclerView.Adapter<*>,
    private val isPayloadEnabled: Boolean = false
) : ObservableProperty<T>(initialValue) {
    /**
     * beforeChange returning false for a value equal to the current one skips both storing and
     * notifying; null to null is therefore silent. All notifications target position 0.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean =
        (oldValue == newValue).not().also { hasChanged ->
            if (hasChanged) {
                when {
                    oldValue != null && newValue != null -> {
                        if (isPayloadEnabled) {
                            // When payloads are enabled, the new value itself is the payload
                            // handed to a partial rebind.
                            adapter.notifyItemChanged(0, newValue)
                        } else {
                            adapter.notifyItemChanged(0)
                        }
                    }

                    oldValue == null && newValue != null -> adapter.notifyItemInserted(0)

                    oldValue != null && newValue == null -> adapter.notifyItemRemoved(0)
                }
            }
        }
}
