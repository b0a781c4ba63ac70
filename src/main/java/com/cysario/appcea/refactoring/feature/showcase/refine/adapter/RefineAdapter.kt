/*
 * Drives one collapsible filter section in a RecyclerView: a header row, and when expanded a row
 * listing the filter's options plus, for long lists, a see-more footer. listItems holds the view
 * type of each row, and getItemCount derives the count from isExpanded and the list size. Header
 * taps feed headerAction, footer taps feed footerAction, and option changes feed
 * selectedItemsAction, which copies them into filterItems. getFilters writes that list back into
 * the Filter.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.refactoring.feature.showcase.refine.enums.FilterType
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem
import kotlin.properties.Delegates

/**
 * Options shown before see-more is tapped: 4 when the first option is of NORMAL type, 20 for any
 * other type.
 */
private const val INITIAL_SHOW_ITEMS = 4
private const val INITIAL_SHOW_ITEMS_LARGE = 20
private const val TYPE_ITEM = 1
private const val TYPE_HEADER = 0
private const val TYPE_FOOTER = 2

class RefineAdapter(
    val position: Int,
    private val filter: Filter,
    private val actionScrollToTop: (Int) -> Unit,
    private val startExpanded: Boolean,
    private val actionSelectedFilterItem: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Working copy of the options; edits land here and reach filter.values only through
     * getFilters.
     */
    private var filterItems = filter.values.toMutableList()
    private var seeMore: Boolean = false

    internal val listItems = mutableListOf<Int>()

    /**
     * Runs on every assignment, even when the value is unchanged. It adds or removes the item row
     * and, for large lists, the footer row, then redraws everything.
     */
    var isExpanded: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            listItems.add(TYPE_ITEM)
            if (isLargeStandardSize())
                listItems.add(TYPE_FOOTER)
        } else {
            listItems.remove(TYPE_ITEM)
            if (isLargeStandardSize())
                listItems.remove(TYPE_FOOTER)
        }
        notifyDataSetChanged()
    }

    init {
        setupList()
        // Runs after setupList, so the header is already at index 0 when the item row is appended.
        isExpanded = startExpanded
    }

    private fun getInitialShowItems(): Int = if (filterItems.firstOrNull()?.type == FilterType.NORMAL) {
        INITIAL_SHOW_ITEMS
    } else INITIAL_SHOW_ITEMS_LARGE

    /**
     * Must agree with listItems: only the header when collapsed; header, items and footer when
     * expanded and large. For example, 6 NORMAL options expanded gives 3.
     */
    private fun getItemSize(): Int = if (isExpanded) {
        if (isLargeStandardSize()) 3 else 2
    } else 1

    private fun getSelectedFilterItems() = filterItems.filter { filterItem -> filterItem.isSelected }

    private fun getShowFilters(): List<FilterItem> {
        val showFilters: List<FilterItem> = if (seeMore) filterItems else filterItems.take(getInitialShowItems())
        return showFilters
    }

    /**
     * True when the options exceed the initial limit, e.g. 5 NORMAL options (limit 4) or 21 of
     * another type (limit 20); only then does a footer row exist.
     */
    internal fun isLargeStandardSize(): Boolean =
        if (filterItems.firstOrNull()?.type == FilterType.NORMAL) {
            filterItems.size > INITIAL_SHOW_ITEMS
        } else filterItems.size > INITIAL_SHOW_ITEMS_LARGE

    private fun notifySelectedItems() = actionSelectedFilterItem.invoke()

    private fun setupList() {
        listItems.clear()
        listItems.add(TYPE_HEADER)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> RefineHeaderViewHolder.create(parent, ::headerAction)
            TYPE_ITEM -> RefineItemViewHolder.create(parent, ::selectedItemsAction)
            else -> RefineFooterViewHolder.create(parent, ::footerAction)
        }
    }

    override fun getItemCount(): Int = if (listItems.isNotEmpty()) {
        getItemSize()
    } else 0

    override fun getItemViewType(position: Int): Int = listItems[position]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filter = filter
        when (holder) {
            is RefineHeaderViewHolder -> holder.bind(isExpanded, filter.label, getSelectedFilterItems())
            is RefineItemViewHolder -> holder.bind(filter.multiSelectable, getShowFilters())
            is RefineFooterViewHolder -> holder.bind(seeMore)
        }
    }

    /*** Listener Callback ***/
    internal fun headerAction(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    internal fun footerAction(seeMore: Boolean) {
        this.seeMore = seeMore
        // Short lists already show every option, so toggling changes nothing. On collapse, the
        // parent is asked to scroll to this adapter's constructor position.
        if (filterItems.size > getInitialShowItems()) {
            notifyDataSetChanged()
            if (seeMore.not()) {
                actionScrollToTop(position)
            }
        }
    }

    internal fun selectedItemsAction(selectedFilterItems: List<FilterItem>) {
        //*** Update filter ***//
        for (selectedFilterItemValue in selectedFilterItems) {
            // Options are matched by value, and the incoming object replaces the stored one in
            // place.
            val foundPosition = filterItems.indexOfFirst { filterItemValue ->
                selectedFilterItemValue.value == filterItemValue.value
            }
            filterItems[foundPosition] = selectedFilterItemValue
        }
        // Index 0 is always the header, so rebinding it refreshes the selected-options subtitle.
        notifyItemChanged(0)
        notifySelectedItems()
    }

    /*** Public ***/
    fun clearAllItems() {
        filterItems.forEach { filterItem -> filterItem.isSelected = false }
        seeMore = false
        isExpanded = false
        notifyDataSetChanged()
    }

    fun isSelected(): Boolean = getSelectedFilterItems().isNotEmpty()

    fun getFilters(): Filter {
        filter.values = filterItems
        return filter
    }
}
