/*
 * Shows department or category options as a single-choice list. A selected entry expands into a
 * nested list of its subcategories, built recursively with this same adapter one level deeper.
 * Selection is stored on the child models: a click clears every sibling, toggles the clicked one,
 * redraws the list, and reports to the listener according to type. level defaults to -1 and grows
 * by one per nesting; it is passed to onSelectFilterCategory.
 */
package com.cysario.appcea.ui.adapter.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.filter.FilterViewModelChild
import com.cysario.appcea.domian.model.filter.FilterViewModelGroup
import com.cysario.appcea.util.CustomDividerItemDecoration
import ela.cea.app.common.util.extension.isNullOrEmpty

class FilterChildDepartmentAdapter(var type: String?,
                                   var list: List<FilterViewModelChild>,
                                   var context: Context,
                                   private var onSelectChild: FilterGroupAdapter.OnSelectFilterChildListener,
                                   var level: Int = -1) : RecyclerView.Adapter<FilterChildDepartmentAdapter.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = list[position]
        holder.btnDepartment.text = child.label

        if (child.selected) {
            holder.btnDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0)
        } else {
            holder.btnDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_not_selected, 0)
        }

        // Blocked children still show their check icon but cannot be clicked. Setting null removes
        // a listener left over from a recycled row.
        if (!child.blocked) {
            holder.btnDepartment.setOnClickListener {
                val currentSelected = child.selected

                // Single selection: clear every sibling, then toggle the clicked one
                for (childParent in list) {
                    childParent.selected = false
                }

                // currentSelected was read before the clearing loop, so clicking the selected
                // entry leaves nothing selected, while clicking another entry moves the selection
                // to it.
                if (!currentSelected) {
                    child.selected = true
                }

                // A full rebind is needed because sibling icons changed and the clicked row may
                // expand or collapse.
                notifyDataSetChanged()

                // For any other type the selection changes, but no listener is called.
                if (type == FilterViewModelGroup.TYPE_DEPARTMENT) {
                    onSelectChild.onSelectFilterDepartment(child)
                } else if (type == FilterViewModelGroup.TYPE_CATEGORY) {
                    onSelectChild.onSelectFilterCategory(level, child)
                }
            }
        } else {
            holder.btnDepartment.setOnClickListener(null)
        }

        // isNullOrEmpty here is the extension imported from the common util package.
        if (child.selected && !child.subcategories.isNullOrEmpty()) {
            holder.vDivider.visibility = View.VISIBLE

            holder.rvSubcategories.layoutManager = LinearLayoutManager(context)
            // The count check keeps a recycled nested list from stacking another divider on each
            // bind.
            if (holder.rvSubcategories.itemDecorationCount == 0) {
                holder.rvSubcategories.addItemDecoration(CustomDividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            }
            // A fresh adapter is built on every bind. For example, a top-level adapter with the
            // default level -1 creates its nested list at level 0, and a selected child there
            // opens level 1.
            holder.rvSubcategories.adapter = FilterChildDepartmentAdapter(type, child.subcategories,context, onSelectChild, level+1)
        } else {
            // Clearing the adapter drops nested rows that belonged to the item previously bound to
            // this holder.
            holder.rvSubcategories.adapter = null
            holder.vDivider.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_child_filter_department, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnDepartment: Button = itemView.findViewById(R.id.btn_department)

        val vDivider: View = itemView.findViewById(R.id.vItemDepartmentDivider)

        val rvSubcategories: RecyclerView = itemView.findViewById(R.id.rvItemDepartment)

    }
}
