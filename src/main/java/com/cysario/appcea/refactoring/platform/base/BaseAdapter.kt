package com.cysario.appcea.refactoring.platform.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater

/**
 * A one-layout list: each row inflates layoutResourceId and is filled by function with its holder,
 * its item and its view. setItems replaces the whole list.
 */
open class BaseAdapter<T>(
    @LayoutRes private val layoutResourceId: Int,
    private val function: (RecyclerView.ViewHolder, T?, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<T> = mutableListOf()
        private set

    fun setItems(list: MutableList<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        function(holder, items.getOrNull(position), holder.itemView)
    }

    override fun getItemCount(): Int = items.size
}
