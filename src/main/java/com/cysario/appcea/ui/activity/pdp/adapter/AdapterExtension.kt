/*
 * Lets an adapter that holds at most one row, always at position 0, report its changes to
 * RecyclerView. A property delegate compares the old and new values, maps each to present or
 * absent, and passes both flags to notifySingleItemChanged, which chooses a remove, an insert or a
 * change.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun RecyclerView.Adapter<*>.notifySingleItemChanged(
    isOldValuePresent: Boolean,
    isNewValuePresent: Boolean,
    isPayloadEnabled: Boolean,
    payload: Any?
) {
    // When the value is absent both before and after, no branch matches, so no notification is
    // sent.
    when {
        isOldValuePresent && !isNewValuePresent -> notifyItemRemoved(0)
        isNewValuePresent && !isOldValuePresent -> notifyItemInserted(0)
        isNewValuePresent && isOldValuePresent -> {
            if (isPayloadEnabled) {
                notifyItemChanged(0, payload)
            } else {
                notifyItemChanged(0)
            }
        }
    }
}

// Delegate for adapters holding at most one item: notifies the adapter whenever the value changes
inline fun <T> RecyclerView.Adapter<*>.singleItemDelegate(
    initialValue: T,
    isPayloadEnabled: Boolean = false,
    crossinline valueTransformation: (old: T, new: T) -> Pair<Boolean, Boolean> = { old, new -> (old != null) to (new != null) }
): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
    // Returning false rejects the assignment, so setting an equal value twice notifies nothing.
    // When payloads are enabled, the new value itself becomes the payload.
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        val changed = oldValue != newValue
        return if (changed) {
            val (oldValuePresented, newValuePresented) = valueTransformation(oldValue, newValue)
            notifySingleItemChanged(oldValuePresented, newValuePresented, isPayloadEnabled, newValue)
            changed
        } else {
            changed
        }
    }
}
