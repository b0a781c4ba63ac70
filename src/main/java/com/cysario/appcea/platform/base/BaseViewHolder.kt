/*
 * Wraps a RecyclerView row so that a click on its view reports the row's adapter position and its
 * current item to an optional listener, while subclasses draw the item in bind.
 */
package com.cysario.appcea.platform.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(private val ctx: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var item: T? = null
    var itemClickListener: ItemClickListener<T>? = null

    constructor(ctx: Context, itemView: View, listener: BaseViewHolder.ItemClickListener<T>) : this(ctx, itemView) {
        itemClickListener = listener
    }

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // The base class never assigns item, so the listener gets null unless a subclass sets it.
        itemClickListener?.onItemListClick(view, adapterPosition, item)
    }

    abstract fun bind(item: T)

    interface ItemClickListener<T> {
        fun onItemListClick(v: View, position: Int, item: T?)
    }
}
