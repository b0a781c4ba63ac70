/*
 * Drives an expandable filter panel. Each group shows one header row and exactly one child row,
 * and that child row hosts a RecyclerView whose layout and child adapter depend on the group type:
 * color, size, price, department or category. The child adapters get a listener built per group by
 * getFilterChildListener. Any selection redraws the panel and passes the type, the whole group
 * list, the chosen child and a level to the outer OnSelectFiltersListener. Selection state lives
 * on the shared FilterViewModelChild objects, which the clean methods reset.
 */
package com.cysario.appcea.ui.adapter.filter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.filter.FilterViewModelChild
import com.cysario.appcea.domian.model.filter.FilterViewModelGroup
import com.cysario.appcea.ui.adapter.GridDecoration
import com.cysario.appcea.util.ColumnQty
import com.cysario.appcea.util.CustomDividerItemDecoration
import com.cysario.appcea.util.GeneralUtils

import ela.cea.app.common.util.extension.isNullOrEmpty

class FilterGroupAdapter(
    val context: Context,
    val listener: OnSelectFiltersListener) : BaseExpandableListAdapter() {

    /**
     * Groups in display order; the expandable list's group positions index into this list. It is
     * changed only through substituteGroups.
     */
    private var list : MutableList<FilterViewModelGroup> = arrayListOf()

    /**
     * Returns the live backing list, not a copy, so any change a caller makes shows up in what the
     * adapter draws.
     */
    fun getList() = list

    fun setList(list: List<FilterViewModelGroup>){
        substituteGroups(list)
    }

    /**
     * Each call builds a new listener, and each callback maps to a type constant. Only the
     * category callback carries a level; the others fall back to the default of -1.
     */
    private fun getFilterChildListener(groupPosition: Int) : OnSelectFilterChildListener{
        return object : OnSelectFilterChildListener{
            override fun onSelectFilterColor(fvmChild: FilterViewModelChild) {
                onFilterSelected(FilterViewModelGroup.TYPE_COLOR, groupPosition, fvmChild)
            }

            override fun onSelectFilterSize(fvmChild: FilterViewModelChild) {
                onFilterSelected(FilterViewModelGroup.TYPE_SIZE, groupPosition, fvmChild)
            }

            override fun onSelectFilterPrice(fvmChild: FilterViewModelChild) {
                onFilterSelected(FilterViewModelGroup.TYPE_PRICE, groupPosition, fvmChild)
            }

            override fun onSelectFilterCategory(level: Int, fvmChild: FilterViewModelChild) {
                onFilterSelected(FilterViewModelGroup.TYPE_CATEGORY, groupPosition, fvmChild, level)
            }

            override fun onSelectFilterDepartment(fvmChild: FilterViewModelChild) {
                onFilterSelected(FilterViewModelGroup.TYPE_DEPARTMENT, groupPosition, fvmChild)
            }
        }
    }

    /**
     * The redraw runs first so that a header such as category, whose enabled look depends on
     * department selections, is up to date before the outer listener reacts.
     */
    private fun onFilterSelected(type: String, groupPosition: Int, fvmChild: FilterViewModelChild, level: Int = -1){
        notifyDataSetChanged()
        listener.onSelectFilters(type, list, fvmChild, level)
    }

    /**
     * The cast throws if the RecyclerView's layout params are not MarginLayoutParams. Reassigning
     * the params makes the view apply the new margin.
     */
    private fun setMarginStart(rvFilter: RecyclerView, margin: Int){
        val marginParams = rvFilter.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.marginStart = margin
            rvFilter.layoutParams = marginParams
    }

    /**
     * Each group gets its own child view type, so a recycled child row is offered back only to the
     * same group. getChildTypeCount returns the group count to match.
     */
    override fun getChildType(groupPosition: Int, childPosition: Int): Int {
        return groupPosition
    }

    override fun getGroupCount(): Int {
        return list.size
    }

    override fun getChildTypeCount(): Int {
        return list.size
    }

    /**
     * Every group has exactly one child row, the whole option grid or list, so childPosition is
     * always 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return list[groupPosition]
    }

    /**
     * Child data is read straight from the group in getChildView, never through getChild.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return null
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Header rows are recycled through the Holder kept in the view's tag, so the view lookups run
     * once per inflated row.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var myConvertView = convertView
        var itemHolder: Holder? = null
        val group: FilterViewModelGroup = getGroup(groupPosition) as FilterViewModelGroup
        if (myConvertView == null) {
            myConvertView = LayoutInflater.from(context).inflate(R.layout.item_list_group_filter, null)
            itemHolder = Holder(myConvertView)
            myConvertView.tag = itemHolder
        } else {
            itemHolder = myConvertView.tag as Holder
        }
        itemHolder.txtGroupHeader.text = group.label
        itemHolder.txtSubItemText.text = group.description

        // The category group is only enabled once some department is selected
        var shouldDefaultDisplay = false
        if (group.type.equals(FilterViewModelGroup.TYPE_CATEGORY, true)) {
            // The lookup uses the first department group only. If there is no department group, or
            // none of its values is selected, the result is null or empty and the category header
            // stays disabled.
            val deptChildList = list.firstOrNull {
                it.type.equals(FilterViewModelGroup.TYPE_DEPARTMENT, true)
            }?.values?.filter {
                it.selected
            }
            shouldDefaultDisplay = !deptChildList.isNullOrEmpty()
        }

        // A header is enabled for a category group with a selected department, or for any other
        // group with at least one value. For example, a price group with zero values turns grey
        // with no arrow, and so does a category group that has values while no department is
        // selected.
        if (shouldDefaultDisplay || (!group.values.isNullOrEmpty() && !group.type.equals(
                FilterViewModelGroup.TYPE_CATEGORY,
                true
            ))
        ) {
            itemHolder.txtGroupHeader.setTextColor(ContextCompat.getColor(context, R.color.darkText))
            itemHolder.txtSubItemText.setTextColor(ContextCompat.getColor(context, R.color.text_chose))

            itemHolder.imgOpen.visibility = View.VISIBLE
            if (isExpanded) {
                itemHolder.imgOpen.setImageResource(R.drawable.ic_fechar_categoria)
            } else {
                itemHolder.imgOpen.setImageResource(R.drawable.ic_abrir_categorias)
            }
        } else {
            // The disabled look uses a fixed opaque grey instead of a color resource.
            itemHolder.txtGroupHeader.setTextColor(Color.argb(255, 117, 117, 117))
            itemHolder.txtSubItemText.setTextColor(Color.argb(255, 117, 117, 117))
            itemHolder.imgOpen.visibility = View.GONE
        }
        return myConvertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * On the first fill every group is taken as given. After that, only groups whose type is
     * already present are replaced. For example, [color, size] merged with [size', price] gives
     * [color, size']: the price group is dropped and color is kept. If two groups share a type,
     * both are replaced. No redraw is triggered here.
     */
    private fun substituteGroups(newList: List<FilterViewModelGroup>){
        if(list.isNullOrEmpty()){
            list.addAll(newList)
        }else{
            newList.forEach { group ->
                list.indices.forEach { i ->
                    if(group.type == this.list[i].type){
                        this.list[i] = group
                    }
                }
            }
        }
    }

    /**
     * convertView is ignored and a new row is inflated every time. Because the RecyclerView is
     * always new, the item decorations added below never pile up on a reused view.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_child_filter, null)
        val rvFilter : RecyclerView = view.findViewById(R.id.rv_filter)
        // The column count is computed for every group type but is only used by the color branch.
        val colorQty = ColumnQty(context, R.layout.item_child_filter_colors)
        val group = list[groupPosition]

        // This linear layout is the default. The color and size branches replace it, while price,
        // department and category keep it.
        rvFilter.layoutManager = LinearLayoutManager(context)
        rvFilter.isNestedScrollingEnabled = false
        when {
            group.type.equals(FilterViewModelGroup.TYPE_COLOR, true) -> {
                setMarginStart(rvFilter,0)
                rvFilter.addItemDecoration(
                    GridDecoration(context)
                )
                // The number of color columns comes from ColumnQty, measured against the color
                // item layout.
                rvFilter.layoutManager = GridLayoutManager(context, colorQty.calculateNoOfColumns())
                rvFilter.adapter = FilterChildColorAdapter(
                    group.values,
                    context,
                    getFilterChildListener(groupPosition))
            }

            group.type.equals(FilterViewModelGroup.TYPE_SIZE, true) -> {
                setMarginStart(rvFilter,0)
                // Size labels flow as wrapping chips, with equal horizontal and vertical spacing
                // taken from tag_item_space.
                rvFilter.layoutManager = ChipsLayoutManager.newBuilder(context).build()
                rvFilter.addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelOffset(R.dimen.tag_item_space),
                    context.resources.getDimensionPixelOffset(R.dimen.tag_item_space)))
                rvFilter.adapter =
                    FilterChildSizeAdapter(group.values, context, getFilterChildListener(groupPosition))
            }
            group.type.equals(FilterViewModelGroup.TYPE_PRICE, true) -> {
                // Price, department and category lists are indented by 16dp; the color and size
                // lists sit flush.
                setMarginStart(rvFilter, GeneralUtils.convertDipToPixels(context,16f))
                rvFilter.addItemDecoration(
                    CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                rvFilter.adapter = FilterChildPriceAdapter(
                    group.values,
                    context,
                    getFilterChildListener(groupPosition))
            }

            // Department and category share FilterChildDepartmentAdapter and both pass group.type.
            // Category adds a trailing 0. A group whose type matches no branch gets no adapter and
            // shows an empty row.
            group.type.equals(FilterViewModelGroup.TYPE_DEPARTMENT, true) -> {
                setMarginStart(rvFilter, GeneralUtils.convertDipToPixels(context,16f))
                rvFilter.addItemDecoration(
                    CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                rvFilter.adapter = FilterChildDepartmentAdapter(
                    group.type,
                    group.values,
                    context,
                    getFilterChildListener(groupPosition))
            }

            group.type.equals(FilterViewModelGroup.TYPE_CATEGORY, true) -> {
                setMarginStart(rvFilter, GeneralUtils.convertDipToPixels(context,16f))
                rvFilter.addItemDecoration(
                    CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                rvFilter.adapter = FilterChildDepartmentAdapter(
                    group.type,
                    group.values,
                    context,
                    getFilterChildListener(groupPosition),
                    0)
            }
        }
        return view
    }

    class GroupTexts(var groupName: String,
                     var description: String)

    /**
     * Clears every child in every group and redraws. The child adapters rebuilt by the redraw read
     * the same objects, so they show nothing selected. The outer listener is not called.
     */
    fun clean(){
        list.forEach {  group ->
            group.values.forEach { child ->
                child.selected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The type is matched ignoring case. An unknown type clears nothing but still redraws.
     */
    fun clean(type: String){
        list.filter {
            it.type.equals(type, true)
        }.forEach { group ->
            group.values.forEach {  child ->
                child.selected = false
            }
        }
        notifyDataSetChanged()
    }

    inner class Holder(itemView: View) {
        var txtGroupHeader: TextView = itemView.findViewById(R.id.txt_item_group_filter_name)
        var txtSubItemText: TextView = itemView.findViewById(R.id.txt_item_group_filter_description)
        var imgOpen: ImageView = itemView.findViewById(R.id.iv_open_close_group_filter)
    }

    /**
     * One callback per filter kind. Only category also reports a level.
     */
    interface OnSelectFilterChildListener {
        fun onSelectFilterColor(fvmChild: FilterViewModelChild)
        fun onSelectFilterSize(fvmChild: FilterViewModelChild)
        fun onSelectFilterPrice(fvmChild: FilterViewModelChild)
        fun onSelectFilterCategory(level: Int, fvmChild: FilterViewModelChild)
        fun onSelectFilterDepartment(fvmChild: FilterViewModelChild)

    }
    /**
     * level is -1 unless the selection came from the category group.
     */
    interface OnSelectFiltersListener {
        fun onSelectFilters(typeGroup: String,
                            groupList: List<FilterViewModelGroup>,
                            fvmChild: FilterViewModelChild,
                            level: Int = -1)
    }
}
