/*
 * Renders one level of a category tree as radio-style rows. A selected row that has subcategories
 * nests another instance of this adapter for them, so the tree opens recursively along the
 * selected path. A click clears selection on this level and one level below, toggles the clicked
 * row, redraws the level and reports the filter and its level to the shared listener.
 */
package com.cysario.appcea.ui.adapter.refinar

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.genericFilter.GenericFilter
import com.cysario.appcea.util.CustomDividerItemDecoration
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.isNullOrEmpty

class RefinarChildCategoryAdapter(
    var list: List<GenericFilter>,
    private var onSelectChild: RefinarGroupAdapter.OnSelectFilterChildListener,
    var level: Int = -1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryVH) {
            holder.bind(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryVH(parent.inflateViewHolder(R.layout.item_child_filter_department))
    }

    inner class CategoryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnDepartment: Button = itemView.findViewById(R.id.btn_department)
        val rvSubcategories: RecyclerView = itemView.findViewById(R.id.rvItemDepartment)
        val vDivider: View = itemView.findViewById(R.id.vItemDepartmentDivider)

        fun bind(fvmChild: GenericFilter) {
            btnDepartment.text = fvmChild.label
            val iconId = if (fvmChild.selected) R.drawable.ic_radio_selecionado else R.drawable.ic_radio
            btnDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)

            // Only an explicit false makes the row clickable, so null or true leaves it inert.
            // Passing null removes a listener left over from a recycled row.
            if (fvmChild.blocked == false) {
                btnDepartment.setOnClickListener { view ->
                    handleCategoryClick(fvmChild, this@RefinarChildCategoryAdapter, view)
                }
            } else {
                btnDepartment.setOnClickListener(null)
            }

            // Children are shown only for a row that is both selected and has a non-empty
            // subcategory list.
            if (fvmChild.selected.and(!fvmChild.subcategories.isNullOrEmpty())) {
                vDivider.visibility = View.VISIBLE
                rvSubcategories.layoutManager = LinearLayoutManager(itemView.context)

                // Holders are rebound many times, so the count check stops one divider decoration
                // from being added per bind.
                if (rvSubcategories.itemDecorationCount == 0) {
                    rvSubcategories.addItemDecoration(
                        CustomDividerItemDecoration(
                            itemView.context,
                            LinearLayoutManager.VERTICAL
                        )
                    )
                }
                // A fresh child adapter is built on each bind, sharing this listener and going one
                // level deeper. For example, a top adapter at the default -1 gives children level
                // 0 and grandchildren level 1.
                rvSubcategories.adapter = RefinarChildCategoryAdapter(
                    list = fvmChild.subcategories!!,
                    onSelectChild = this@RefinarChildCategoryAdapter.onSelectChild,
                    level = level + 1
                )
            } else {
                // Dropping the adapter keeps a recycled holder from still showing the nested list
                // of the row it held before.
                rvSubcategories.adapter = null
                vDivider.visibility = View.GONE
            }
        }

        private fun handleCategoryClick(
            filter: GenericFilter,
            adapter: RefinarChildCategoryAdapter,
            view: View
        ) {
            // This is captured before clearing. Clicking the already selected row leaves nothing
            // selected on this level, while clicking any other row selects just that one.
            val wasSelected = filter.selected

            // The reset reaches siblings and their direct subcategories only, so deeper
            // descendants keep their selected flags.
            adapter.list.forEach { category ->
                category.selected = false
                category.subcategories?.forEach { sub ->
                    sub.selected = false
                }
            }

            if (!wasSelected)
                filter.selected = true

            // A full refresh rebinds every row, which rebuilds or removes nested lists to match
            // the new selection.
            adapter.notifyDataSetChanged()
            // The listener is called on deselection too, so it must read filter.selected to tell
            // the two cases apart.
            adapter.onSelectChild.onSelectFilter(filter, adapter.level)
        }
    }
}
