/*
 * A ListAdapter that keeps its own mutable items list and changes it directly, with a matching
 * notify call for each change. getItemCount and onBindViewHolder read that list, not the submitted
 * copy. Each position is its own view type: getItemViewType returns the position, and
 * onCreateViewHolder reads that index of listItemTypes to pick a layout. So listItemTypes needs
 * one entry per item, which the subclass's setItemTypeLayoutForEachPosition fills when the list is
 * empty. For paging, a progress item can be appended and removed.
 */
package com.cysario.appcea.refactoring.platform.base

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ela.cea.app.common.base.BaseAdapterException
import ela.cea.app.common.base.BaseDiffUtil
import ela.cea.app.common.base.BaseViewHolder
import ela.cea.app.common.util.extension.inflateViewHolder

@Suppress("UNCHECKED_CAST")
abstract class BaseAdapterMultiType<T> :
    ListAdapter<T, BaseViewHolder<T>>(
        BaseDiffUtil()
    ) {

    var items: MutableList<T> = mutableListOf()
    private var isLoading = false
    var loadMoreListener: LoadMoreListener? = null

    interface LoadMoreListener {
        fun loadMore()
    }

    var progressItem: T? = null
    var canLoadMore = false
    private var firstPositionIndex: Int = 0
    /**
     * With firstPositionIndex at 0, addItemFirstPosition inserts at the top.
     */
    private val firstPosition: Int get() = firstPositionIndex
    /**
     * This is -1 when items is empty; read after an append, it is the new item's index.
     */
    private val lastPosition: Int get() = items.size - 1
    var listItemTypes: ArrayList<Pair<String, Int>> = ArrayList()
    private var listItemTypesAndViewHolders: ArrayList<Pair<String, Pair<Int, BaseViewHolder<T>>>> =
        ArrayList()

    companion object {
        const val VT_PROGRESS = 9999
    }

    private fun addItemList(item: T, insertFirstPosition: Boolean = false) {
        if (insertFirstPosition) {
            items.add(firstPosition, item)
            notifyItemInserted(firstPosition)
        } else {
            items.add(item)
            notifyItemInserted(lastPosition)
        }
    }

    fun addItemFirstPosition(item: T) {
        addItemList(item, true)
    }

    fun addItemLastPosition(item: T) {
        addItemList(item)
    }

    /**
     * The old size is saved before appending, so adding 3 items to 5 notifies positions 5 to 7. It
     * returns the live list.
     */
    fun addItems(customItems: List<T>): List<T> {
        val index = items.size
        items.addAll(customItems)
        notifyItemRangeInserted(index, customItems.size)
        return items
    }

    /**
     * The index must lie in 0..items.size, or addAll throws.
     */
    fun addItems(index: Int, customItems: List<T>): MutableList<T> {
        items.addAll(index, customItems)
        notifyItemRangeInserted(index, customItems.size)
        return items
    }

    /**
     * This finds the first element equal to item. If none is found, it throws
     * ItemNotFoundException carrying -1 and never runs block.
     */
    private fun indexOfAction(item: T, block: (Int) -> Unit) {
        val index = items.indexOf(item)
        if (index == -1) {
            throw BaseAdapterException.ItemNotFoundException(index)
        }
        block(index)
    }

    /**
     * The item is found by equals, so this only refreshes a position that already holds an equal
     * element.
     */
    fun setItem(item: T) {
        indexOfAction(item) {
            setItemList(it, item)
        }
    }

    private fun setItemList(index: Int, item: T) {
        items[index] = item
        notifyItemChanged(index)
    }

    fun deleteItem(item: T) {
        indexOfAction(item) {
            deleteItemList(it)
        }
    }

    /**
     * If the index is out of range, removeAt throws.
     */
    fun deleteItemList(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun addItemTypeAndViewHolders(type: String, itemAndVH: Pair<Int, BaseViewHolder<T>>) {
        listItemTypesAndViewHolders.add(Pair(type, itemAndVH))
    }

    fun addItemType(type: String, resLayout: Int) {
        listItemTypes.add(Pair(type, resLayout))
    }

    override fun getItemCount() = items.size

    /**
     * The subclass fills listItemTypes only while it is empty.
     */
    override fun getItemViewType(position: Int): Int {
        if (listItemTypes.size < 1) {
            setItemTypeLayoutForEachPosition()
        }
        return position
    }

    abstract fun setItemTypeLayoutForEachPosition()

    /**
     * Here viewType is an item position, so this throws when listItemTypes has fewer entries than
     * items.
     */
    fun getViewTypesOnCreateViewHolder(viewType: Int): Int {
        return listItemTypes[viewType].second
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // Past the end, getOrNull gives null, and the unchecked cast hands that null to bind.
        holder.bind(items.getOrNull(position) as T)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = parent.inflateViewHolder(getViewTypesOnCreateViewHolder(viewType))
        return BaseViewHolder(view)
    }

    /**
     * This resets items, copies the given list in, and runs response (for example, to register
     * types). Only then does it submit a snapshot copy.
     */
    fun setupList(
        list: MutableList<T>? = null,
        response: () -> Unit
    ) {
        items = mutableListOf()
        list?.let {
            items.addAll(it)
        }
        response()
        super.submitList(items.toList())
    }

    /**
     * This appends rather than replaces, so submitting the same list twice duplicates its items.
     */
    override fun submitList(list: List<T>?) {
        list?.let {
            items.addAll(it)
        }
        super.submitList(items.toList())
    }

    /**
     * isLoading stops the progress item from being added twice. The insert notify is deferred with
     * post on the RecyclerView.
     */
    fun setLoading(loading: Boolean, rvItems: RecyclerView) {
        if (loading) {
            if (!this.isLoading) {
                this.isLoading = true
                items.add(progressItem as T)
                rvItems.post {
                    notifyItemInserted(items.size - 1)
                }
            }
        } else if (items.isNotEmpty()) {
            this.isLoading = false


            // After removal, items.size equals the old last index. For example, 6 items with
            // progress at 5 leave size 5, so notifyItemRemoved(5) is called.
            if (items.getOrNull(items.size - 1) == progressItem) {
                items.removeAt(items.size - 1)
                notifyItemRemoved(items.size)
            }
        }
    }
}
