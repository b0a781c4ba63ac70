package com.cysario.appcea.platform.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter that keeps the items in `list` and sizes itself from it.
 */
abstract class BaseRecyclerAdapter<VH : BaseViewHolder<*>, C> : RecyclerView.Adapter<VH>() {

    var list: List<C> = mutableListOf()
        set(items) {
            field = items
            // The new list may differ in size, so every row is rebound.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return list.size
    }
}
