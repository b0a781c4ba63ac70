/*
 * Shows one clickable pickup-in-store row while show is true and no row while it is false.
 * Assigning show passes through its delegate, which calls notifySingleItemChanged on this adapter
 * before storing a changed value. Binding sets no data, so a row is only its layout plus the click
 * callback.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpPickupInStoreAdapter(private val onClick: () -> Unit) :
    RecyclerView.Adapter<PdpPickupInStoreAdapter.ViewHolder>() {
    /**
     * Assigning the value it already holds is vetoed without notifying the adapter.
     */
    var show by PdpPickupInStoreShowDelegate(false, this)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is attached once when the holder is created, so a recycled holder keeps
            // invoking the same onClick given to this adapter.
            itemView.setOnClickListener { onClick() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflateViewHolder(R.layout.item_pdp_pickup_in_store)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
       // For example, show = true gives 1 and show = false gives 0.
       return if (show) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends on the entry's position in PdpViewType, so reordering the entries
        // changes it.
        return PdpViewType.PICKUP_IN_STORE.ordinal
    }
}
