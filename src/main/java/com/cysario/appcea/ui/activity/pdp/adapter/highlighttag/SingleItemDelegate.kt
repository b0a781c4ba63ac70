package com.cysario.appcea.ui.activity.pdp.adapter.highlighttag

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.a_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for an adapter that shows at most one item; only real changes
 * are passed on to the adapter together with whether the item was and is present.
 */
class SingleItemDelegate<T>(
    initialValue: T,
    private val thisSingleItemDelegate: RecyclerView.Adapter<*>,
    private val isPayloadEnabled: Boolean
) : ObservableProperty<T>(initialValue) {
    /**
     * Equal values return false, so the property keeps its old value. Otherwise a_2.x decides;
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
            a_2.x(
                hasItem,
                thisSingleItemDelegate,
                hadItem,
                isPayloadEnabled,
                newValue,
                changed
            )
        }
        ?: false
}
