/*
 * Shows the size options of one filter group as selectable text labels. Tapping a label flips that
 * option's selected flag on the shared model object, redraws every row and reports the option to
 * the group adapter's listener.
 */
package com.cysario.appcea.ui.adapter.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysario.appcea.R
import com.cysario.appcea.domian.model.filter.FilterViewModelChild

class FilterChildSizeAdapter(var list: List<FilterViewModelChild>,
                             var context: Context,
                             var onSelectChild: FilterGroupAdapter.OnSelectFilterChildListener)
    : RecyclerView.Adapter<FilterChildSizeAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtSize: TextView = itemView.findViewById(R.id.txt_filter_sizes)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = list[position]
        holder.txtSize.text = child.label
        holder.txtSize.isSelected = child.selected

        // The model object is changed in place, and FilterGroupAdapter draws from the same object,
        // so both adapters see the new state. A second tap clears the selection.
        holder.txtSize.setOnClickListener {
            child.selected = !child.selected
            notifyDataSetChanged()
            onSelectChild.onSelectFilterSize(child)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.item_child_filter_sizes, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

}
