/*
 * Shows a list of filter groups as an expandable list in which each group header opens onto a
 * single child row holding a RecyclerView of that group's values. getChildView picks a chips, row
 * or category adapter by the kind of filter and caps the list height until the user expands it.
 * Child adapters report picks through getFilterChildListener, which attaches a stripped copy of
 * the group as the child's parent, redraws the list and forwards the pick to
 * OnSelectFiltersListener. The list mutators build a new list and assign it, so the list setter
 * redraws once per change.
 */
package com.cysario.appcea.ui.adapter.refinar

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemListGroupFilterBinding
import com.cysario.appcea.domian.model.genericFilter.GenericFilter
import com.cysario.appcea.util.ColumnQty
import com.cysario.appcea.util.CustomDividerItemDecoration
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.removeIfCompat

import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isNullOrEmpty

/**
 * Adapter for an ExpandableListView whose groups are the entries of list, each with exactly one
 * child row that renders every value of that group.
 */
@StabilityInferred(parameters = 0)
class RefinarGroupAdapter(private val context: Context, private val listener: OnSelectFiltersListener) :
    BaseExpandableListAdapter() {

    /**
     * Assigning a new list redraws every group and child row, so callers replace the whole list
     * rather than editing it in place.
     */
    var list: MutableList<GenericFilter> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {

        /**
         * Flips a group between its full height and the capped height, and sets the link text to
         * match the new state; the expanded flag lives on the filter, so it outlives recycled
         * views.
         */
        internal fun toggleExpansion(
            filter: GenericFilter,
            rvFilter: RecyclerView,
            txtView: TextView,
            adapter: RefinarGroupAdapter,
            view: View?
        ) {
            if (!filter.expanded) {
                rvFilter.layoutParams = rvFilter.layoutParams.apply { height = RelativeLayout.LayoutParams.WRAP_CONTENT }
                txtView.setText(R.string.see_less)
            } else {
                rvFilter.layoutParams = rvFilter.layoutParams.apply { height = GeneralUtils.convertDipToPixels(adapter.context, 250f) }
                txtView.setText(R.string.see_more)
            }

            // The flag flips after the layout change, so the branch above reads the state from
            // before the click.
            filter.expanded = !filter.expanded
        }

        // When nothing is selected, caps the list height and shows "see more" if it overflows
        internal fun updateHeightForSelection(
            filter: GenericFilter,
            rvFilter: RecyclerView,
            adapter: RefinarGroupAdapter,
            txtView: TextView
        ) {
            filter.values?.let {
                if (it.none { value -> value.selected }) {
                    // For example, if the 250 dp cap comes to 500 px and the list measured 620 px,
                    // the link shows and the height drops to 500 px; a 400 px list keeps its full
                    // height and hides the link.
                    if (rvFilter.height <= GeneralUtils.convertDipToPixels(adapter.context, 250f)) {
                        txtView.visibility = View.GONE
                        rvFilter.layoutParams = rvFilter.layoutParams.apply { height = RelativeLayout.LayoutParams.WRAP_CONTENT }
                    } else {
                        txtView.visibility = View.VISIBLE
                        rvFilter.layoutParams = rvFilter.layoutParams.apply { height = GeneralUtils.convertDipToPixels(adapter.context, 250f) }
                    }
                }
            }
        }
    }

    /**
     * Builds a listener bound to one group position, so a pick from any child adapter can be
     * traced back to its group in list.
     */
    private fun getFilterChildListener(groupPosition: Int): OnSelectFilterChildListener {
        return object : OnSelectFilterChildListener {
            override fun onSelectFilter(fvmChild: GenericFilter, level: Int) {
                with(fvmChild) {
                    // The selected child gets a parent that carries the group's own fields but
                    // none of its nested lists.
                    parent = simplifyParent(this@RefinarGroupAdapter.list[groupPosition])
                }
                onFilterSelected(groupPosition, fvmChild, level)
            }
        }
    }

    /**
     * Redraws all rows before notifying the outer listener, which receives -1 as level when none
     * is given.
     */
    private fun onFilterSelected(groupPosition: Int, fvmChild: GenericFilter, level: Int = -1) {
        notifyDataSetChanged()
        listener.onSelectFilters(groupPosition, fvmChild, level)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return null
    }

    // One child per group: the row that holds the group's whole value list.
    override fun getChildrenCount(groupPosition: Int): Int = 1

    /**
     * Always 0 here, because each group has a single child.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * All child rows share a single view type, which stays below getChildTypeCount however the
     * list changes.
     */
    override fun getChildType(groupPosition: Int, childPosition: Int): Int {
        return 0
    }

    override fun getChildTypeCount(): Int {
        return 1
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A new row is inflated on every call and convertView is not reused, so each call sets up
        // a new RecyclerView, adapter and item decoration.
        @SuppressLint("InflateParams") val rowView = LayoutInflater.from(context).inflate(R.layout.item_child_filter, null)
        val rvLinearLayout = rowView.findViewById<RecyclerView>(R.id.rv_filter)
        val columnQty = ColumnQty(context, R.layout.item_child_filter_colors)
        val txtSeeMore = rowView.findViewById<TextView>(R.id.tvItemChildSeeMore)

        list[groupPosition].let { filter ->
            if (!filter.values.isNullOrEmpty()) {
                // Default vertical layout; the chips branch replaces it with its own layout
                // manager.
                rvLinearLayout.layoutManager = LinearLayoutManager(context)
                rvLinearLayout.isNestedScrollingEnabled = false
                with(filter) {
                    // isFilter is checked first, so a group that is both a filter and a price uses
                    // the filter branch; a filter that is neither generic nor a list gets no
                    // adapter.
                    when {
                        isFilter -> {
                            when {
                                isGeneric() -> {
                                    setVisualAdapter(rvLinearLayout, columnQty, filter, groupPosition)
                                }
                                isList() -> {
                                    setRowAdapter(rvLinearLayout, filter, groupPosition)
                                }
                            }
                        }
                        isPrice -> setRowAdapter(rvLinearLayout, filter, groupPosition)
                        isDepartment() -> setCategoryAdapter(rvLinearLayout, filter, groupPosition)
                        // Categories pass level 0 to their adapter, while departments keep the
                        // default of -1.
                        isCategory() -> setCategoryAdapter(rvLinearLayout, filter, groupPosition, 0)
                    }
                }
                // The click handler captures this row's filter and views, so the expanded flag it
                // toggles belongs to this group.
                txtSeeMore.setOnClickListener { view: View? ->
                    toggleExpansion(
                        filter,
                        rvLinearLayout,
                        txtSeeMore,
                        this,
                        view
                    )
                }

                // Resets to full height before measuring. This keeps the params object,
                // including any start margin set by the set*Adapter helpers.
                rvLinearLayout.layoutParams = rvLinearLayout.layoutParams.apply {
                    width = RelativeLayout.LayoutParams.MATCH_PARENT
                    height = RelativeLayout.LayoutParams.WRAP_CONTENT
                }
                // Deferred until after layout, because the RecyclerView's height is only known
                // once it has been measured.
                rvLinearLayout.post {
                    updateHeightForSelection(
                        filter,
                        rvLinearLayout,
                        this,
                        txtSeeMore
                    )
                }
            }
        }

        return rowView
    }

    override fun getGroup(groupPosition: Int): Any {
        return list[groupPosition]
    }

    override fun getGroupCount(): Int {
        return list.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val group = getGroup(groupPosition) as GenericFilter
        val holder: ViewHolder
        // A recycled header view is reused only if it carries a ViewHolder tag; otherwise a new
        // header is inflated and tagged.
        val rowView: View = if (convertView == null || convertView.tag == null) {
            parent.inflateViewHolder(R.layout.item_list_group_filter).let { row ->
                holder = ViewHolder(row)
                row.tag = holder
                row
            }
        } else {
            holder = convertView.tag as ViewHolder

            convertView
        }
        holder.bind(group, isExpanded)
        return rowView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<GenericFilter>) {
        // Copies the current list and appends the new items, so the setter fires one redraw;
        // duplicates are not filtered out.
        val arr = this.list.toMutableList()
        arr.addAll(list)
        this.list = arr
    }

    fun removeCategories() {
        val updated = list.toMutableList()
        // Drops every category group from a copy of the list, then assigns the copy so the setter
        // redraws.
        updated.removeIfCompat { it.isCategory() }
        list = updated
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeFilters(filters: List<GenericFilter>) {
        val updated = list.toMutableList()
        // Matches groups by GenericFilter equality and assigns the result, which triggers one
        // redraw.
        updated.removeAll(filters)
        list = updated
    }

    /**
     * Category and department values are shown indented 16 dp, with dividers, and level is passed
     * through to the child adapter and back out with each pick.
     */
    private fun setCategoryAdapter(rvLinearLayout: RecyclerView, fvmGroup: GenericFilter, groupPosition: Int, level: Int = -1) {
        rvLinearLayout.apply {
            setMarginStart(GeneralUtils.convertDipToPixels(context, 16f))
            addItemDecoration(
                CustomDividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL
                )
            )
            adapter = RefinarChildCategoryAdapter(
                fvmGroup.values.orEmpty(),
                getFilterChildListener(groupPosition),
                level,
            )
        }
    }

    fun removeSpecs() {
        val updated = list.toMutableList()
        // Removes the price and spec filter groups and keeps the categories and departments.
        updated.removeIfCompat { it.isPrice || it.isFilter }
        list = updated
    }

    private fun setRowAdapter(rvLinearLayout: RecyclerView, fvmGroup: GenericFilter, groupPosition: Int) {
        rvLinearLayout.apply {
            setMarginStart(GeneralUtils.convertDipToPixels(context, 16f))
            addItemDecoration(
                CustomDividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL
                )
            )
            adapter = RefinarChildRowAdapter(
                fvmGroup.values.orEmpty(),
                context,
                getFilterChildListener(groupPosition),
                fvmGroup.multiSelectable
            )
        }
    }

    /**
     * The cast needs the RecyclerView's parent to supply MarginLayoutParams; with any other params
     * type it throws ClassCastException.
     */
    private fun RecyclerView.setMarginStart(px: Int) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = px
        layoutParams = params
    }

    private fun setVisualAdapter(
        rvLinearLayout: RecyclerView,
        columnQty: ColumnQty,
        fvmGroup: GenericFilter,
        groupPosition: Int
    ) {
        rvLinearLayout.apply {
            setMarginStart(0)
            // The chips layout replaces the LinearLayoutManager set in getChildView, and the
            // margin resets to 0 so the chips line up with the edge.
            layoutManager = ChipsLayoutManager.newBuilder(context).build()
            addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelOffset(R.dimen.tag_item_space), context.resources.getDimensionPixelOffset(R.dimen.tag_item_space)))
            adapter =
                RefinarChildVisualAdapter(fvmGroup.values.orEmpty(), context, getFilterChildListener(groupPosition))
        }
    }

    /**
     * Returns a clone of the group with values, filters and subcategories set to null, so the
     * parent attached to a child does not carry the whole filter tree.
     */
    private fun simplifyParent(parent: GenericFilter): GenericFilter {
        return GenericFilter.clone(parent).also {
            it.values = null
            it.filters = null
            it.subcategories = null
        }
    }

    interface OnSelectFilterChildListener {
        fun onSelectFilter(fvmChild: GenericFilter, level: Int = -1)
    }

    inner class ViewHolder(itemView: View) {
        private val binding = ItemListGroupFilterBinding.bind(itemView)
        val txtGroupHeader: TextView = binding.txtItemGroupFilterName
        val txtSubItemText: TextView = binding.txtItemGroupFilterDescription
        val imgOpen: ImageView = binding.ivOpenCloseGroupFilter

        fun bind(group: GenericFilter, isExpanded: Boolean) {
            with(group) {
                txtGroupHeader.text = this.label
                txtSubItemText.text = this.description
                txtGroupHeader.setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkText))
                txtSubItemText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_chose))
                imgOpen.visibility = View.VISIBLE
                // The icon follows the list's expanded state for this group, not the filter's
                // expanded flag used by the see-more link.
                if (isExpanded) {
                    imgOpen.setImageResource(R.drawable.ic_fechar_categoria)
                } else {
                    imgOpen.setImageResource(R.drawable.ic_abrir_categorias)
                }
            }
        }
    }

    /**
     * Receives the group position, the selected child with its parent already set, and the level
     * from the child adapter.
     */
    interface OnSelectFiltersListener {
        fun onSelectFilters(groupPosition: Int, fvmChild: GenericFilter, level: Int = -1)
    }
}
